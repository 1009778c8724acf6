/*
 * Shows staff messages as rows with a formatted date and the message text, drawing the first
 * case-insensitive match of the current search string in bold red. onBindViewHolder reads the
 * message list and the filter field each time a row is bound. resetData replaces both together, so
 * a new search shows only in rows bound after it.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.Messagestaff;
import com.prisazo.samruthsarovar.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MessageCenterStaffAdapter extends RecyclerView.Adapter<MessageCenterStaffAdapter.ViewHolder> {
    String[] allMonth = null;
    private List<Messagestaff> messagestaff;
    private Context mContext = null;
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<>();
    private int row_index = -1;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    /**
     * Search text used for highlighting; resetData sets it at the same time as the filtered list,
     * so the highlight always refers to the search that produced that list.
     */
    String filter = "";


    /**
     * Constructor
     **/
    public MessageCenterStaffAdapter(Context context, ArrayList<Messagestaff> messageDataArrayList) {
        allMonth = allMonth;
        messagestaff = messageDataArrayList;
        mContext = context;
    }

    /**
     * CREATING VIEW HOLDER
     **/
    @Override
    public MessageCenterStaffAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification, parent, false);
        return new MessageCenterStaffAdapter.ViewHolder(itemView);
    }

    /**
     * SETTING DATA FOR RECYCLER VIEW
     **/
    @Override
    public void onBindViewHolder(final MessageCenterStaffAdapter.ViewHolder holder, final int position) {
        // Any exception while binding is only printed, and the row keeps whatever text its views
        // already held.
        try {
            holder.tvDate.setText(DateUtil.FormatDateGetDataMessage(messagestaff.get(position).getMessageDate()));
            String searchText = messagestaff.get(position).getMessageDetails();
            // Both sides are lowercased with Locale.US, so matching ignores case the same way on
            // every device; e.g. filter "Exam" in "Class exam today" gives startIndex 6 and
            // endIndex 10, highlighting "exam". Only the first occurrence is marked.
            int startIndex = searchText.toLowerCase(Locale.US).indexOf(filter.toLowerCase(Locale.US));
            int endIndex = startIndex + filter.length();
            if (startIndex != -1) {

                Spannable spannable = new SpannableString(searchText);
                // A ColorStateList with one empty state set matches every view state, so the
                // highlight stays red whether the row is pressed, selected or idle.
                ColorStateList redColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
                // A size of -1 keeps the text's existing size, and the null family keeps its
                // typeface family; only style and color change.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, redColor, null);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out of the
                // highlight.
                spannable.setSpan(highlightSpan,
                        startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvNotification.setText(spannable);

            } else {
                holder.tvNotification.setText(searchText);
            }


            int modelPostion = position % 8;


        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        return messagestaff.size();
    }


    /**
     * Looks up the row's views once at creation, so each bind only sets text on views it already
     * holds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotification, tvDate;
        private Context context;
        private TextView textView_inTime, textView_OutTime, textView_Date, textView_parentPercentage, tv_parentworkingDays;
        private ImageView imagExpand;
        AllStudent studentDetails;
        private LinearLayout linearLayout_parentItems;

        public ViewHolder(final View itemView) {
            super(itemView);
            context = itemView.getContext();
            tvNotification = (TextView) itemView.findViewById(R.id.tvNotification);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.layout_parent);

        }


    }

    /**
     * The current list is cleared before the reference is replaced, so the list handed in earlier
     * (through the constructor or a previous call) is emptied for anyone else holding it.
     * getItemCount then reports the size of filteredModelList.
     */
    public void resetData(final List<Messagestaff> filteredModelList, String searchString) {

        messagestaff.clear();
        messagestaff = filteredModelList;
        filter = searchString;


    }

}
