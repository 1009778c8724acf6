/*
 * Lists notice-board messages, each row showing a formatted message date and the message text.
 * When a filter string is set, the first case-insensitive match in the text is drawn in bold red,
 * and rows without a match show plain text. resetData swaps in a new list and filter but does not
 * notify the RecyclerView, so the rows change only when they are bound again.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.Message;
import com.prisazo.samruthsarovar.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SingleStudentNoticeboardListViewAdapter extends RecyclerView.Adapter<SingleStudentNoticeboardListViewAdapter.ViewHolder> {
    private List<Message> messages = null;
    String[] allMonth = null;
    private Context mContext = null;
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<>();
    private int row_index = -1;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();

    public SingleStudentNoticeboardListViewAdapter(Context mContext, List<Message> messages) {
        this.allMonth = allMonth;
        this.messages = messages;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_notification, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Text to highlight, replaced by resetData. It and the message are lowercased with Locale.US
     * on each bind, so matching ignores case without depending on the device locale.
     */
    String filter = "";

    // here we set the ids to our items to our views that can used in our Activity
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_parentPercentage, tv_parentworkingDays;
        private LinearLayout linearLayout_parentItems;
        private ImageView imagExpand;
        private TextView textView_Date, textView_inTime, textView_OutTime;
        private Context context;
        private TextView tvNotification;
        private TextView tvDate;
        AllStudent studentDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            tvNotification = (TextView) itemView.findViewById(R.id.tvNotification);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.layout_parent);


        }
    }

    @Override
    public void onBindViewHolder(SingleStudentNoticeboardListViewAdapter.ViewHolder holder, int position) {
        try {
            // Date text comes from DateUtil.FormatDateGetDataMessage.
            holder.tvDate.setText(DateUtil.FormatDateGetDataMessage(messages.get(position).getMessageDate()));

            // highlight the first occurrence of the filter text
            String longString = messages.get(position).getMessageDetails();
            // Indexes found in the lowercased copy are applied to the original text: filter "fee"
            // in "School Fee due" gives start 7 and end 10, highlighting "Fee". A message with
            // null details throws here and is only printed, so the row keeps its previous message
            // text.
            int start = longString.toLowerCase(Locale.US).indexOf(filter.toLowerCase(Locale.US));
            int end = start + filter.length();
            if(start != -1)
            {
                Spannable spanText = new SpannableString(longString);
                // A single empty state set matches every state, so the colour is red whether the
                // view is pressed, focused or idle.
                ColorStateList redColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
                // A null family keeps the view's font and a size of -1 leaves the text size
                // unchanged, so only bold style and the red colour are applied.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, redColor, null);
                // EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto text inserted at either
                // edge.
                spanText.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tvNotification.setText(spanText);
            }
            else
            {
                holder.tvNotification.setText(longString);
            }

            int i = position % 8;
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Empties the current list object in place before replacing the reference, so any other holder
     * of the old list sees it cleared. The caller must trigger a refresh, such as
     * notifyDataSetChanged, for the new data and filter to appear.
     */
    public void resetData(List<Message> messages, String filter) {
        this.messages.clear();
        this.messages = messages;
        this.filter = filter;
    }
}
