/*
 * Lists messages as RecyclerView rows and can highlight a search filter inside each message text.
 * For every row, onBindViewHolder works out today's and yesterday's date strings and labels the
 * message date as "Today", "Yesterday" or its formatted date. It shows the message type unless
 * that type is "0" or "1", and it colours the first match of the filter in bold red. The info icon
 * stores its row position as a tag. When tapped, it splits the message's recipient string and
 * passes it to sentToInfo, which shows an AlertDialog listing those recipients. The filter and the
 * dialog are adapter fields shared across all rows.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.Message;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AllMessageListAdapter extends RecyclerView.Adapter<AllMessageListAdapter.ViewHolder> {

    /**
     * Replaced by resetData. Every bind and getItemCount reads it.
     */
    private List<Message> messages;
    private Context mContext = null;
    String[] allMonth = null;
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<Integer, LinearLayout>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<Integer, ImageView>();
    private int row_index = -1;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    /**
     * The filter starts empty. indexOf("") returns 0, so with no filter the highlight branch runs
     * with a zero-length range from 0 to 0.
     */
    String filter = "";
    String messageDay = "";
    /**
     * Holds the most recently shown dialog so that its Cancel label can dismiss it.
     */
    DialogInterface dialog;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotification, tvDate, tvType;
        private ImageView tvInfo, imagExpand;
        private LinearLayout linearLayout_parentItems;
        private Context context;

        private TextView textView_inTime, textView_OutTime, textView_Date, textView_parentPercentage, tv_parentworkingDays;
        AllStudent studentDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            tvNotification = (TextView) itemView.findViewById(R.id.tvNotification);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            this.tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
            this.linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            // These start visible. onBindViewHolder then decides tvType's visibility for each row.
            tvInfo.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The old list object is cleared before the new one is stored. Nothing here notifies the
     * RecyclerView, so the caller must call notifyDataSetChanged.
     */
    public void resetData(List<Message> message, String filter) {
        messages.clear();
        this.messages = message;
        this.filter = filter;


    }

    public AllMessageListAdapter(Context mContext, List<Message> messages) {
        this.allMonth = allMonth;
        this.messages = messages;
        this.mContext = mContext;
    }

    @Override
    public AllMessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_message_list,
                parent, false);

        return new AllMessageListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AllMessageListAdapter.ViewHolder holder, final int position) {
        // Any exception while binding is caught and printed, which leaves that row partly filled.
        try {
            String dateTimeYesterday = "";
            String dateTimeTday = "";
            try {

                // Today is formatted with the 12-hour pattern, then parsed back and rewritten as
                // 24-hour "yyyy-MM-dd HH:mm:ss".
                DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a");
                DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Both dates are rebuilt on every bind, so a row bound after midnight compares
                // against the new day.
                dateTimeTday = inputFormat.format(new Date());
                dateTimeTday = outputFormat.format(inputFormat.parse(dateTimeTday));
                dateTimeYesterday = outputFormat.format(yesterday());
            } catch (ParseException e) {
                e.printStackTrace();
            }



            // Types "0" and "1" hide the label and clear its text. Any other type is shown through
            // StringUtil.ToTitleCase.
            if (messages.get(position).getMessageType().equalsIgnoreCase("0") || messages.get(position).getMessageType().equalsIgnoreCase("1")) {
                holder.tvType.setVisibility(View.GONE);
                holder.tvType.setText("");
            } else {
                holder.tvType.setVisibility(View.VISIBLE);
                holder.tvType.setText(StringUtil.ToTitleCase(messages.get(position).getMessageType()));
            }
            holder.tvInfo.setVisibility(View.VISIBLE);
            // The position is stored on the icon at every bind, so a recycled holder's listener
            // reads the current row and not the one it was first bound to.
            holder.tvInfo.setTag(position);

            String time = "";
            if (!DateUtil.FormatDateGetrequest(messages.get(position).getMessageDate()).equals("")) {
                time = DateUtil.FormatDateGetTimeMessage(messages.get(position).getMessageDate());

            }
            // Dates are compared as the strings DateUtil.FormatDateGetDataMessage returns. A match
            // on today gives "Today ", a match on yesterday gives "Yesterday ", and otherwise the
            // formatted date plus a space is used.
            if (DateUtil.FormatDateGetDataMessage(messages.get(position).getMessageDate()).equalsIgnoreCase(DateUtil.FormatDateGetDataMessage(dateTimeTday))) {
                holder.tvDate.setText("Today");
                time = "Today ";
            } else if (DateUtil.FormatDateGetDataMessage(messages.get(position).getMessageDate()).equalsIgnoreCase(DateUtil.FormatDateGetDataMessage(dateTimeYesterday))) {

                holder.tvDate.setText("yesterday");
                time = "Yesterday ";
            } else {
                time = DateUtil.FormatDateGetDataMessage(messages.get(position).getMessageDate()) + " ";
            }
            holder.tvDate.setText(time);


            holder.tvNotification.setText(messages.get(position).getMessageDetails());

            String messageDetails = messages.get(position).getMessageDetails();
            // The match ignores case under Locale.US. For example, filter "ex" in "Exam today"
            // gives startPos 0 and endPos 2, so "Ex" is styled.
            int startPos = messageDetails.toLowerCase(Locale.US).indexOf(filter.toLowerCase(Locale.US));
            int endPos = startPos + filter.length();

            // highlight the filter text in bold red when it occurs in the message
            if (startPos != -1)
            {
                Spannable spannable = new SpannableString(messageDetails);
                // A single empty state set matches every view state, so the text is red in all
                // states.
                ColorStateList redColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
                // A null family and a size of -1 keep the TextView's own font and size, and change
                // only the style and colour.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, redColor, null);
                spannable.setSpan(highlightSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvNotification.setText(spannable);
            } else {
                holder.tvNotification.setText(messageDetails);
            }


            holder.tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int messagePos = (Integer) view.getTag();
                    String sendTopMessagess = messages.get(messagePos).getMessageTo();
                    List<String> myList = new ArrayList<String>();
                    // A null recipient string becomes the single entry "All Student". Otherwise
                    // the string is split on commas without trimming, so "A, B" gives "A" and "
                    // B".
                    if (sendTopMessagess != null) {
                        try {


                            if (sendTopMessagess.contains(",")) {

                                myList = new ArrayList<String>(Arrays.asList(sendTopMessagess.split(",")));
                            }
                            else {
                                myList.add(sendTopMessagess);

                            }
                        }
                        catch (Exception ex) {
                            ex.getStackTrace();
                        }
                        // The cast holds because both branches produce a java.util.ArrayList.
                        sentToInfo((ArrayList<String>) myList);

                    }
                    else {
                        myList.add("All Student");
                        sentToInfo((ArrayList<String>) myList);
                    }

                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:"+e.getMessage());
        }
    }


    /**
     * Calendar rolls months and years over, so on 1 March this returns a time on the last day of
     * February.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Inflates layout_alertdailog_subcategories into a new dialog. MessageCenterSentToListAdapter
     * fills its ListView with the given recipients, and the constructor passes 1 as its third
     * argument. mContext must be able to show dialogs.
     */
    public void sentToInfo(ArrayList<String> sentToList) {
        try {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
            View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_alertdailog_subcategories, null, false);
            mBuilder.setView(mView);
            List<String> contactList = new ArrayList<String>();
            TextView mainCategoryName = (TextView) mView.findViewById(R.id.mainCategoryName);
            TextView cancel_alert_dailog = (TextView) mView.findViewById(R.id.cancel_alert_dailog);
            mainCategoryName.setText("Sent to");
            cancel_alert_dailog.setText("Cancel");
            ListView listView = (ListView) mView.findViewById(R.id.list_slidermenu);
            MessageCenterSentToListAdapter myAdapter = new MessageCenterSentToListAdapter(mContext, sentToList, 1);
            listView.setAdapter(myAdapter);

            cancel_alert_dailog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By the time Cancel can be tapped, the dialog field already holds the dialog
                    // shown below, because show() runs before any click.
                    dialog.dismiss();
                }
            });

            // show() builds and displays the dialog and returns it. Keeping it in the field lets
            // the Cancel listener dismiss it.
            dialog = mBuilder.show();
        } catch (Exception ex) {
            ex.getMessage();
            ex.getStackTrace();
        }
    }
}
