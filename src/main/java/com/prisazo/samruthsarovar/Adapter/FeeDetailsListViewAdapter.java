/*
 * Shows one student's fee history as a single scrolling list in which paid fees come first and due
 * fees follow, each row filling either a paid section or a due section of the same item layout.
 * The constructor and getItemCount both decide how many entries of each list count, treating a
 * list whose first entry has the type text "null" (in any case) as empty. onBindViewHolder maps a
 * row position onto one of the two lists, using the paid count as the split point, so the lists
 * and these counts have to stay in step.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.FeesDue;
import com.prisazo.samruthsarovar.model.FeesPaid;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeeDetailsListViewAdapter extends RecyclerView.Adapter<FeeDetailsListViewAdapter.ViewHolder> {

    String[] allMonth = null;
    private Context mContext = null;
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap();
    private int row_index = -1;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList();
    List<FeesDue> feeDue;
    List<FeesPaid> feePaid;
    /**
     * Number of rows each list contributes; it stays 0 when the list is null or its first entry's
     * type reads "null".
     */
    private int feeDueSize = 0;
    private int feePaidSize = 0;

    public FeeDetailsListViewAdapter(Context context, List<FeesDue> feeDues, List<FeesPaid> feePaids) {
        this.allMonth = this.allMonth;
        mContext = context;
        feeDue = feeDues;
        feePaid = feePaids;
        // A list counts only as a whole: if its first entry is a "null" placeholder, none of its
        // entries get rows, even if later entries hold real data.
        if (feePaids != null) {
            if (!feePaids.get(0).getFeesType().equalsIgnoreCase("null")) {
                feePaidSize = feePaids.size();
            }
        }
        if (feeDues != null) {
            if (!feeDues.get(0).getDueType().equalsIgnoreCase("null")) {
                feeDueSize = feeDues.size();
            }
        }
    }

    @Override
    public FeeDetailsListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout holding both a paid and a due section; attachToRoot is
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_fee_details, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(FeeDetailsListViewAdapter.ViewHolder holder, int position) {

        int color = (position % 2);
        // Paid fees come first, followed by the due fees
        if (position < feePaidSize) {
            // Positions below feePaidSize index feePaid directly, so with 3 paid fees positions 0
            // to 2 are paid rows.
            if (feePaid != null) {
                if (!feePaid.get(position).getFeesType().equalsIgnoreCase("null")) {


                    // Both sections' visibility is set on every bind because a recycled holder may
                    // last have shown the other kind of row.
                    holder.feepaidlayout.setVisibility(View.VISIBLE);
                    holder.feeduelayout.setVisibility(View.GONE);
                    holder.tvadmissionfee.setText(feePaid.get(position).getFeesType());
                    holder.tvFeeDate.setText(DateUtil.FormatDateGetData(feePaid.get(position).getPaidOn()));
                    holder.tvreceiptno.setText(feePaid.get(position).getReceiptNumber());
                    holder.tvfeeamount.setText("Rs. " + feePaid.get(position).getDue());
                    // The mode "dd" in any case is shown fully upper-cased as "DD"; every other
                    // mode is passed through StringUtil.ToTitleCase.
                    if (feePaid.get(position).getPaymentMode().equalsIgnoreCase("dd")) {
                        holder.tvpaymentmode.setText(feePaid.get(position).getPaymentMode().toUpperCase());
                    } else {
                        holder.tvpaymentmode.setText(StringUtil.ToTitleCase(feePaid.get(position).getPaymentMode()));
                    }
                    // The text "null", compared without regard to case, is shown as a dash, here
                    // and for the drawn-from bank below.
                    if (feePaid.get(position).getInstrumentNumber().equalsIgnoreCase("NUll")) {
                        holder.tvinstrumentationnumber.setText("-");
                    } else {
                        holder.tvinstrumentationnumber.setText(feePaid.get(position).getInstrumentNumber());
                    }
                    if (feePaid.get(position).getDrawnFrom().equalsIgnoreCase("NUll")) {
                        holder.tvmoneydrawnbank.setText("-");
                    } else {
                        holder.tvmoneydrawnbank.setText(feePaid.get(position).getDrawnFrom());
                    }
                    holder.tvinstrumentationdate.setText(DateUtil.FormatDateGetData(feePaid.get(position).getInstrumentDate()));
                }
            }
        } else {
            // Due rows follow the paid ones: with 3 paid and 2 due fees, position 4 gives
            // remainPosition 1, the second due fee.
            int remainPosition = position - feePaidSize;
            if (remainPosition < feeDueSize) {
                if (feeDue != null) {
                    // A due entry whose own type reads "null" leaves the holder's views as they
                    // were.
                    if (!feeDue.get(remainPosition).getDueType().equalsIgnoreCase("null")) {
                        holder.feeduelayout.setVisibility(View.VISIBLE);
                        holder.feepaidlayout.setVisibility(View.GONE);
                        holder.tvfeetypeduedetails.setText(feeDue.get(remainPosition).getDueType());
                        holder.tvFeeamountduedetails.setText("Rs. " + feeDue.get(remainPosition).getDueAmount());
                        holder.tvFeedueDate.setText(DateUtil.FormatDateGetData(feeDue.get(remainPosition).getDueDate()));
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // Recomputes the same total as feePaidSize plus feeDueSize from the current lists: 3 paid
        // and 2 due give 5, while a placeholder-only paid list with 2 due gives 2.
        int feeSize = 0;
        if (feePaid != null) {
            if (!feePaid.get(0).getFeesType().equalsIgnoreCase("null")) {
                feeSize = feePaid.size();
            }
        }
        if (feeDue != null) {
            if (!feeDue.get(0).getDueType().equalsIgnoreCase("null")) {
                feeSize = feeSize + feeDue.size();
            }
        }

        return feeSize;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView tvNotification;
        private TextView tvDate;
        private TextView textView_Date;
        private TextView textView_inTime;
        private TextView textView_OutTime;
        private TextView tv_parentworkingDays;
        private TextView textView_parentPercentage;
        private CardView linearLayout_parentItems;
        private ImageView imagExpand;
        AllStudent studentDetails;
        private LinearLayout feeduelayout;
        private LinearLayout feepaidlayout;
        private TextView tvadmissionfee;
        private TextView tvFeeDate;
        private TextView tvreceiptno;
        private TextView tvfeeamount;
        private TextView tvpaymentmode;
        private TextView tvinstrumentationnumber;
        private TextView tvinstrumentationdate;
        private TextView tvmoneydrawnbank;
        private TextView tvfeetypeduedetails;
        private TextView tvFeeamountduedetails;
        private TextView tvFeedueDate;

        /**
         * Resolves each row view once per inflated item against layout_fee_details, so binds only
         * set text and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            tvNotification = itemView.findViewById(R.id.tvNotification);
            tvDate = itemView.findViewById(R.id.tvDate);
            linearLayout_parentItems = itemView.findViewById(R.id.layout_parent);
            feepaidlayout = itemView.findViewById(R.id.feepaidlayout);
            feeduelayout = itemView.findViewById(R.id.feeduelayout);
            tvadmissionfee = itemView.findViewById(R.id.tvadmissionfee);
            tvFeeDate = itemView.findViewById(R.id.tvFeeDate);
            tvreceiptno = itemView.findViewById(R.id.tvreceiptno);
            tvfeeamount = itemView.findViewById(R.id.tvfeeamountdetails);
            tvpaymentmode = itemView.findViewById(R.id.tvpaymentmode);
            tvinstrumentationnumber = itemView.findViewById(R.id.tvinstrumentationnumber);
            tvinstrumentationdate = itemView.findViewById(R.id.tvinstrumentationdate);
            tvmoneydrawnbank = itemView.findViewById(R.id.tvmoneydrawnbank);
            tvfeetypeduedetails = itemView.findViewById(R.id.tvfeetypeduedetails);
            tvFeeamountduedetails = itemView.findViewById(R.id.tvFeeamountduedetails);
            tvFeedueDate = itemView.findViewById(R.id.tvFeedueDate);


        }


    }

}
