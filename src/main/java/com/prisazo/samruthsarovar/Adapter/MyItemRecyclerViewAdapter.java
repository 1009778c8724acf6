/*
 * Shows a day's timetable periods as numbered cards with start and end time, staff, subject and a
 * room label, and tints each card by its position. onBindViewHolder first stores the period for
 * the row in the holder, then fills every field from that stored period. If the period can't be
 * fetched, every field shows a dash instead. The context is kept to resolve color resources, and
 * getItemCount reports the size of the list passed in.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.fragment.ItemFragment;
import com.prisazo.samruthsarovar.model.TimeTablePeriod;

import java.util.List;

public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {

    private final List<TimeTablePeriod> mValues;
    private final ItemFragment.OnListFragmentInteractionListener mListener;
    Context mContext;

    /**
     * The list is kept by reference, so getItemCount and binding see later changes to it once the
     * RecyclerView rebinds.
     */
    public MyItemRecyclerViewAdapter(List<TimeTablePeriod> items, ItemFragment.OnListFragmentInteractionListener listener, Context context) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_timetable, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Fetching the period is the only guarded step; an index the list cannot serve throws
        // here, and the catch writes placeholders rather than letting the bind fail.
        try {
            holder.timeTablePeriodOfDay = mValues.get(position);
        } catch (Exception e) {
            holder.mIdstart_time.setText("-");
            holder.mIdend_time.setText("-");
            holder.mIdteacher_name.setText("-");
            holder.mIdroom_number.setText("-");
            holder.mIdsubject_name.setText("-");
            holder.mSerialNumber.setText("-");
            // the placeholders stay: there is no period to show
            return;
        }
        holder.mIdstart_time.setText(holder.timeTablePeriodOfDay.getStart());
        holder.mIdend_time.setText(holder.timeTablePeriodOfDay.getEnd());
        holder.mIdteacher_name.setText(holder.timeTablePeriodOfDay.getStaff());
        // Every row shows the same room label; the period's own data isn't used for this field.
        holder.mIdroom_number.setText("R001");
        holder.mIdsubject_name.setText(holder.timeTablePeriodOfDay.getSubject());
        // Serial numbers are 1-based: position 0 shows "1" and position 9 shows "10".
        holder.mSerialNumber.setText(String.valueOf(position + 1));
        // Even rows cycle through four list colors and odd rows are white; e.g. position 10 gives
        // 2, so list_item2, and position 13 gives white. Positions are never negative, so every
        // remainder 0 to 7 is handled, and a recycled card has its color reset once its period
        // is fetched.
        switch (position % 8) {
            case 0:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                break;
            case 2:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                break;
            case 4:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                break;
            case 6:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                break;
            case 1:
            case 3:
            case 5:
            case 7:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Resolves all card views once at creation so binding reuses them across recycled rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mIdstart_time;
        public final TextView mIdend_time;
        public final TextView mIdteacher_name;
        public final TextView mIdroom_number;
        public final TextView mIdsubject_name;
        public final TextView mSerialNumber;
        /**
         * Holds the period from the holder's most recent bind; it is replaced on each successful
         * fetch.
         */
        private TimeTablePeriod timeTablePeriodOfDay;
        public final CardView mCardViewLayout;

        public ViewHolder(View view) {
            super(view);
            mIdstart_time = (TextView) view.findViewById(R.id.start_time);
            mSerialNumber = (TextView) view.findViewById(R.id.serialNo);
            mIdend_time = (TextView) view.findViewById(R.id.end_time);
            mIdteacher_name = (TextView) view.findViewById(R.id.teacher_name);
            mIdroom_number = (TextView) view.findViewById(R.id.room_number);
            mIdsubject_name = (TextView) view.findViewById(R.id.subject_name);
            mCardViewLayout = (CardView) view.findViewById(R.id.card_view);
        }
    }
}
