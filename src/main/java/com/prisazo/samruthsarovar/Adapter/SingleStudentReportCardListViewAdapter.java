/*
 * Shows a student's test results as a RecyclerView list, with one expandable row per Result. Each
 * row shows the exam date, the test name, the percentage rounded to a whole number, and a
 * background colour that repeats every eight rows. The row's child area holds a pie chart of
 * subject marks, with the overall grade as its centre text, and min and max marks taken from the
 * first test result. Every ViewHolder adds its child layout to one list shared by the adapter. A
 * tap on a row walks that list, hiding all other child layouts and toggling its own.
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
import com.prisazo.samruthsarovar.model.Result;
import com.prisazo.samruthsarovar.model.TestResult;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleStudentReportCardListViewAdapter extends RecyclerView.Adapter<SingleStudentReportCardListViewAdapter.ViewHolder> {

    private int row_index = -1;
    private Context mContext = null;

    /**
     * Grows by one entry each time a ViewHolder is created, not each time one is bound. It
     * therefore holds each holder's child layout once, however often holders are recycled. The
     * click handler compares these entries by identity against the tapped holder's own layout.
     */
    private final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<LinearLayout>();
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<Integer, LinearLayout>();
    List<TestResult> testresult;
    List<Result> result;
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<Integer, ImageView>();
    String grade = null;

    /**
     * The list is kept as passed, not copied. getItemCount and every bind read from it by
     * position.
     */
    public SingleStudentReportCardListViewAdapter(Context context, List<Result> result) {
        this.result = result;
        this.mContext = context;
    }

    @Override
    public SingleStudentReportCardListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_single_student_reportcard, parent, false);

        return new SingleStudentReportCardListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SingleStudentReportCardListViewAdapter.ViewHolder holder, final int position) {
        try {
            // per test result
            holder.tvDate.setText(DateUtil.FormatDateGetData(result.get(position).getExamDate()));
            holder.tv_testname.setText(result.get(position).getTestName());

            final List<TestResult> testResult = result.get(position).getTestResult();
            try {

                // Min and max come from the first test result only. An empty list throws
                // IndexOutOfBoundsException here, and a null min or max throws on toString. The
                // inner catch prints the error and the rest of the row still binds.
                if (testResult.get(0).getSubject() != null) {


                    holder.resultminmarks.setText("Min : " + testResult.get(0).getMinMarks().toString());
                    holder.resultmaxmarks.setText("Max : " + testResult.get(0).getMaxMarks().toString());

                }
            } catch (Exception ex) {
                ex.getStackTrace();
                System.out.println("error:" + ex.getMessage());
            }
            // Math.round gives the nearest whole number, so 72.4 shows as 72% and 72.5 as 73%.
            long percentage = Math.round(result.get(position).getPercentage());
            holder.textView_parentPercentage.setText(percentage + "%");
            // Cycle the background colour by position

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


            // One pie chart of subject marks per test result

            try {
                ArrayList<Entry> yvalues = new ArrayList<Entry>();
                ArrayList<String> xValues = new ArrayList<String>();

                // Only results with a non-null subject become slices. The name and the mark are
                // added together, so each label stays paired with its slice. A null or unparsable
                // mark makes Float.parseFloat throw, which skips the whole chart for this bind
                // while the click setup below still runs.
                for (int j = 0; j < testResult.size(); j++) {
                    System.out.println("dsfsdfsdf......." + testResult.get(j).getSubject());
                    if (testResult.get(j).getSubject() != null) {
                        xValues.add(testResult.get(j).getSubject());
                        yvalues.add(new Entry(Float.parseFloat(testResult.get(j).getResultSubjectMarks()), 25));
                    }
                }
                PieDataSet dataSet = new PieDataSet(yvalues, "");
                PieData data = new PieData(xValues, dataSet);
                // The pattern has no fraction digits, so slice labels are whole numbers with
                // grouping. For example, 72.4 is shown as 72 and 1234.0 as 1,234.
                DecimalFormat format = new DecimalFormat("###,###,###");
                data.setValueFormatter(new DecimalRemover(format));

                holder.pieChart.setDescription("");
                holder.pieChart.getLegend().setEnabled(false);
                dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                dataSet.setSliceSpace(2f);
                dataSet.setValueTextSize(10f);

                holder.pieChart.setDragDecelerationFrictionCoef(1.99f);
                holder.pieChart.animateY(1000, Easing.EasingOption.EaseInOutCubic);

                // With percent values off, each slice shows its raw mark through DecimalRemover
                // rather than its share of the total.
                holder.pieChart.setUsePercentValues(false);
                holder.pieChart.setDrawHoleEnabled(true);

                // The centre text is the Result's own grade, not anything computed from the
                // slices.
                holder.pieChart.setCenterText(result.get(position).getGrade());
                holder.pieChart.setCenterTextSize(25);
                holder.pieChart.setData(data);
                holder.pieChart.invalidate();

            } catch (Exception e) {
                e.getStackTrace();
                System.out.println("error:" + e.getMessage());
            }


            // The position is stored on the view so the listener reads the row number from the
            // tapped view.
            holder.linearLayout_parentItems.setTag(position);
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                /*
                Collapsing earlier Opened items, when opening new one
                Also managing onClick open and close
                 */

                    row_index = Integer.parseInt(v.getTag().toString());
                    // A click hides every registered child layout except this holder's own, and
                    // toggles this row's own child layout between shown and hidden.
                    for (int i = 0; i < myAllLinearLayout.size(); i++) {
                        // Because this is a reference comparison, only the tapped holder's own
                        // child layout is toggled. Every other registered layout, including those
                        // in recycled or off-screen holders, is set to GONE.
                        if (myAllLinearLayout.get(i) == holder.linearLayout_childItems) {
                            if ((myAllLinearLayout.get(i)).getVisibility() == v.VISIBLE) {
                                holder.linearLayout_childItems.setVisibility(v.GONE);
                            } else {

                                holder.linearLayout_childItems.setVisibility(v.VISIBLE);


                            }
                        } else {
                            (myAllLinearLayout.get(i)).setVisibility(v.GONE);

                        }
                    }

                }
            });


        } catch (Exception ex) {
            ex.getStackTrace();
            System.out.println("error:" + ex.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    /**
     * Looks up the row's views once per created holder and builds the expandable area, which later
     * binds only refill.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tv_testname;
        private TextView textView_parentPercentage;
        private TextView resultminmarks;
        private TextView resultmaxmarks;
        private PieChart pieChart;


        private LinearLayout linearLayout_childItems;
        private LinearLayout linearLayout_parentItems;

        private ImageView imagExpand;


        AllStudent studentDetails;

        private TextView textView_inTime;
        private TextView textView_OutTime;
        private TextView textView_subject;
        private TextView textView_Date;
        private TextView textView_subjectMarks;
        private Context context;

        public ViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            tv_testname = (TextView) itemView.findViewById(R.id.tv_testname);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            textView_parentPercentage = (TextView) itemView.findViewById(R.id.tv_parentPercentage);
            linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            imagExpand = (ImageView) itemView.findViewById(R.id.imgexpand);
            // The child area starts visible and onBindViewHolder never resets it. Rows therefore
            // appear expanded until tapped.
            linearLayout_childItems.setVisibility(View.VISIBLE);


            //Set piecharts
            LayoutInflater inflater3 = LayoutInflater.from(context);
            // Inflated with no parent and then added by hand. The chart and the min and max views
            // are found in this inflated view, not in itemView.
            View view1 = inflater3.inflate(R.layout.pieactivity_main, null, false);


            pieChart = (PieChart) view1.findViewById(R.id.chart);
            resultminmarks = (TextView) view1.findViewById(R.id.result_min_marks);
            resultmaxmarks = (TextView) view1.findViewById(R.id.result_max_marks);

            linearLayout_childItems.addView(view1);
            // Registers this holder's child layout for the collapse loop in the click listener.
            myAllLinearLayout.add(linearLayout_childItems);

        }
    }


    /**
     * Formats slice values with the supplied DecimalFormat alone, replacing the inherited percent
     * formatting, so no percent sign appears.
     */
    public class DecimalRemover extends PercentFormatter implements ValueFormatter {
        protected DecimalFormat mFormat;

        public DecimalRemover(DecimalFormat format) {
            this.mFormat = format;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
            return mFormat.format(value);
        }
    }
}
