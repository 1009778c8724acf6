/*
 * Shows circulars as a list whose rows carry the circular name and its formatted start date on a
 * rotating background colour. Each row holds a hidden panel with the name and details. Tapping the
 * row toggles its own panel and hides every other registered panel, so at most one is open. The
 * panel text is set at bind time, so a tap loads nothing and only changes visibility.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.Circular;
import com.prisazo.samruthsarovar.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleStudentCircularNewListViewAdapter extends RecyclerView.Adapter<SingleStudentCircularNewListViewAdapter.ViewHolder> {
    private List<Circular> allCircular = null;
    private Context mContext = null;
    /**
     * Position-keyed maps of panels and expand icons, filled from onBindViewHolder until they hold
     * one entry per circular.
     */
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<>();
    /**
     * Every panel ever created, in holder creation order. Its size equals the number of holders
     * the RecyclerView has made, not the number of circulars.
     */
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    private int row_index = -1;

    public SingleStudentCircularNewListViewAdapter(Context mContext, List<Circular> allCircular) {
        this.allCircular = allCircular;
        this.mContext = mContext;
    }

    @Override
    public SingleStudentCircularNewListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_single_student_circular, parent, false);
        return new SingleStudentCircularNewListViewAdapter.ViewHolder(view);

    }

    // here we set the ids to our items to our views that can used in our Activity
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * tvcircular and tvcirculardetails point into the single child view added to the panel, so
         * binding sets the panel text directly.
         */
        private TextView textView_parentMonth, textView_parentCircularDate;
        private LinearLayout linearLayout_childItems, linearLayout_parentItems;
        private ImageView imagExpand;
        private TextView textView_Date, textView_inTime, textView_OutTime;
        private Context context;
        private TextView tvcircular;
        private TextView tvcirculardetails;
        AllStudent studentDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            textView_parentMonth = (TextView) itemView.findViewById(R.id.tv_parentMonth);
            textView_parentCircularDate = (TextView) itemView.findViewById(R.id.circular_date);
            linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            imagExpand = (ImageView) itemView.findViewById(R.id.imgexpand);
            // initially setting invisible
            linearLayout_childItems.setVisibility(View.GONE);      //like by deault close the child


            // Runs exactly once, so each panel gets one child view.
            for (int i = 0; i < 1; i++) {
                View childView = LayoutInflater.from(context).inflate(R.layout.layout_student_child_circular, null, false);
                tvcircular = (TextView) childView.findViewById(R.id.tvcircular);
                tvcirculardetails = (TextView) childView.findViewById(R.id.tvcirculardetails);


                //Added childView
                linearLayout_childItems.addView(childView);
                // Registered in holder creation order; the click handler finds the tapped holder's
                // own container in this list.
                myAllLinearLayout.add(linearLayout_childItems);
            }
        }
    }

    @Override
    public void onBindViewHolder(SingleStudentCircularNewListViewAdapter.ViewHolder holder, int position) {
        try {

            // The circular name appears both in the row header and inside the panel.
            holder.textView_parentMonth.setText(allCircular.get(position).getCircularName());
            // The start date goes through DateUtil.FormatDateGetData before it is displayed.
            holder.textView_parentCircularDate.setText(DateUtil.FormatDateGetData(allCircular.get(position).getCircularStartDate()));
            holder.tvcircular.setText(allCircular.get(position).getCircularName());
            holder.tvcirculardetails.setText(allCircular.get(position).getCircularDetails());


            // Even positions cycle through list_item1 to list_item4 and odd ones are white;
            // position 13 gives 13 % 8 = 5, which is white.
            switch (position % 8) {

                case 0:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;

                case 1:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;

                case 2:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;

                case 3:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;

                case 4:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;

                case 5:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;

            }


            // Entries are added only while the map is smaller than the list. With 3 circulars,
            // binds of positions 0, 1 and 2 fill it, and later binds of recycled holders leave
            // those entries as they are.
            if (allChildLayout.size() < allCircular.size()) {
                allChildLayout.put(position, holder.linearLayout_childItems);
                allExpandImageView.put(position, holder.imagExpand);
            }
            // Tags are reset on every bind because holders are recycled, and the click handler
            // reads the position from them. A recycled holder starts closed.
            holder.linearLayout_childItems.setVisibility(View.GONE);
            holder.linearLayout_childItems.setTag(position);
            holder.linearLayout_parentItems.setTag(position);

            //  setOnClickListener when we click the parent name, it will expand
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row_index = Integer.parseInt(v.getTag().toString());
                    // all the items in arraylist are set closed . so when click the item it will open or close
                    for (int i = 0; i < myAllLinearLayout.size(); i++) {

                        // Identity comparison picks out the tapped holder's panel. Its text was
                        // already set on bind, so opening only flips visibility.
                        if (myAllLinearLayout.get(i) == holder.linearLayout_childItems) {
                            if (myAllLinearLayout.get(i).getVisibility() == View.VISIBLE) {
                                holder.linearLayout_childItems.setVisibility(View.GONE);
                            } else {
                                holder.linearLayout_childItems.setVisibility(View.VISIBLE);
                            }
                        } else {
                            myAllLinearLayout.get(i).setVisibility(View.GONE);
                        }
                    }

                }
            });

        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return allCircular.size();
    }
}
