/*
 * Shows a student's test results as a RecyclerView list, with one expandable row per Result. The
 * header shows the exam date, the title-cased test name, the rounded percentage and a background
 * colour that repeats every eight rows. The collapsed child area holds a pie chart of subject
 * marks with the grade at its centre and min and max marks from the first test result. Below the
 * chart is a section with one progress bar per graded subject, whose length and colour come from
 * the grade letter. Every ViewHolder registers its child layout in a list shared by the adapter. A
 * tap on a row hides every other registered child layout and toggles its own.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.GradingSubject;
import com.prisazo.samruthsarovar.model.Result;
import com.prisazo.samruthsarovar.model.TestResult;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.StringUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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

public class SingleStudentReportCardListViewAdapter1 extends RecyclerView.Adapter<SingleStudentReportCardListViewAdapter1.ViewHolder> {

    private int row_index = -1;
    private Context mContext = null;

    /**
     * Gets one entry per ViewHolder created, not per bind, so each holder's child layout appears
     * once. The click handler compares entries by identity against the tapped holder's layout.
     */
    private final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<Integer, LinearLayout>();
    List<TestResult> testresult;
    List<Result> result;
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<Integer, ImageView>();
    String grade = null;

    /**
     * The list is kept as passed, not copied. Row count and every bind read from it by position.
     */
    public SingleStudentReportCardListViewAdapter1(Context context, List<Result> result) {
        this.result = result;
        this.mContext = context;
    }

    @Override
    public SingleStudentReportCardListViewAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false gives the row the parent's layout params while RecyclerView does the
        // attaching.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_single_student_reportcard, parent, false);

        return new SingleStudentReportCardListViewAdapter1.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SingleStudentReportCardListViewAdapter1.ViewHolder holder, final int position) {
        try {
            // per test result
            holder.tvDate.setText(DateUtil.FormatDateGetData(result.get(position).getExamDate()));
            // The name passes through StringUtil.ToTitleCase. Both this step and the date lookup
            // are inside the outer try, so a failure here ends the bind.
            holder.tv_testname.setText(StringUtil.ToTitleCase(result.get(position).getTestName()));

            final List<TestResult> testResult = result.get(position).getTestResult();
            // Read once and used twice: for the section's visibility just below and for the bar
            // loop further down.
            final List<GradingSubject> gradingSubjects = result.get(position).getGradingSubjects();
            // An empty list hides the subject section here, any other shows it again. A null list
            // reaches the bar loop below, whose exception hides the section there.
            if (gradingSubjects != null) {
                if (gradingSubjects.size() <= 0) {
                    holder.linearLayoutSubjectLayout.setVisibility(View.GONE);
                } else {
                    holder.linearLayoutSubjectLayout.setVisibility(View.VISIBLE);
                }
            }

            try {

                // Only the first test result supplies min and max. An empty list or a null min or
                // max throws here. The inner catch prints the error and binding continues.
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
                ArrayList<Entry> yvalues = new ArrayList<>();
                ArrayList<String> xValues = new ArrayList<>();

                // Results with a null subject are skipped, and each name is added with its mark so
                // labels and slices stay paired. A null or unparsable mark makes Float.parseFloat
                // throw, which skips the whole chart for this bind.
                for (int j = 0; j < testResult.size(); j++) {
                    if (testResult.get(j).getSubject() != null) {
                        xValues.add(testResult.get(j).getSubject());
                        yvalues.add(new Entry(Float.parseFloat(testResult.get(j).getResultSubjectMarks()), 25));
                    }
                }
                PieDataSet dataSet = new PieDataSet(yvalues, "");
                PieData data = new PieData(xValues, dataSet);
                // No fraction digits in the pattern, so slice labels are whole numbers with
                // grouping. For example, 72.4 shows as 72 and 1234.0 as 1,234.
                DecimalFormat format = new DecimalFormat("###,###,###");
                data.setValueFormatter(new DecimalRemover(format));

                holder.pieChart.setDescription("");
                holder.pieChart.getLegend().setEnabled(false);
                dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                dataSet.setSliceSpace(2f);
                dataSet.setValueTextSize(10f);

                holder.pieChart.setDragDecelerationFrictionCoef(1.99f);
                holder.pieChart.animateY(1000, Easing.EasingOption.EaseInOutCubic);

                // Slices show raw marks formatted by DecimalRemover instead of their share of the
                // total.
                holder.pieChart.setUsePercentValues(false);
                holder.pieChart.setDrawHoleEnabled(true);

                // The centre text is the Result's overall grade.
                holder.pieChart.setCenterText(result.get(position).getGrade());
                holder.pieChart.setCenterTextSize(25);
                holder.pieChart.setData(data);
                holder.pieChart.invalidate();

            } catch (Exception e) {
                e.getStackTrace();
                System.out.println("error:" + e.getMessage());
            }
            // Subject-wise grade bars; any failure hides the subject section
            try {
                    // Drop the bars added by an earlier bind of this recycled holder
                    holder.linearLayout_subjectGrade.removeAllViews();
                    // Each bar is a freshly inflated view holding the title-cased subject name. A
                    // null gradingSubjects throws on size() before any bar is added.
                    for (int i = 0; i < gradingSubjects.size() - 1; i++) {
                        LayoutInflater inflate = LayoutInflater.from(mContext);
                        View view = inflate.inflate(R.layout.resultlayout_barchart2, null, false);
                        ProgressBar bar = (ProgressBar) view.findViewById(R.id.progress);
                        TextView tvSubject = (TextView) view.findViewById(R.id.tvsubject);
                        tvSubject.setText(StringUtil.ToTitleCase(gradingSubjects.get(i).getSubject()));
                        int progressRun = 0;
                        // Grades map to progress in steps of 20: A gives 100, B 80, C 60, D 40 and
                        // E 20, each tinted with its own grade colour. Any other letter matches no
                        // case, so progress stays 0 and the drawable keeps its default colour. A
                        // null grade throws in the String switch, and the catch below hides the
                        // section.
                        switch (gradingSubjects.get(i).getGrade()) {
                            case "A":
                                progressRun = 100;
                                // SRC_IN keeps the drawable's shape and replaces its colour with
                                // the grade colour.
                                bar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeA), PorterDuff.Mode.SRC_IN);
                                break;
                            case "B":
                                progressRun = 80;
                                bar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeB), PorterDuff.Mode.SRC_IN);
                                break;
                            case "C":
                                progressRun = 60;
                                bar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeC), PorterDuff.Mode.SRC_IN);
                                break;
                            case "D":
                                progressRun = 40;
                                bar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeD), PorterDuff.Mode.SRC_IN);
                                break;
                            case "E":
                                progressRun = 20;
                                bar.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.gradeE), PorterDuff.Mode.SRC_IN);
                                break;


                        }
                        bar.setProgress(progressRun);
                        // Bars are appended in list order under the ones added earlier in this
                        // bind.
                        holder.linearLayout_subjectGrade.addView(view);


                    }

            } catch (Exception ex) {
                // This hiding lasts beyond the bind. Only a later bind whose grading list is
                // non-null and non-empty makes the section visible again.
                holder.linearLayoutSubjectLayout.setVisibility(View.GONE);
                ex.getMessage();
            }


            // The click listener reads the row number back from this tag. A recycled holder
            // starts collapsed.
            holder.linearLayout_childItems.setVisibility(View.GONE);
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
                        // child layout is toggled. All other registered layouts, on screen or not,
                        // are set to GONE.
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
     * Finds the row's views once per created holder and builds the child area from two inflated
     * blocks, which binds then refill.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tv_testname;
        private TextView textView_parentPercentage;
        private TextView resultminmarks;
        private TextView resultmaxmarks;
        private PieChart pieChart;
        private LinearLayout linearLayout_subjectGrade;
        private LinearLayout linearLayoutSubjectLayout;


        private LinearLayout linearLayout_childItems;
        private LinearLayout linearLayout_parentItems;

        private ImageView imagExpand;
        private HorizontalBarChart barChart;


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
            // Starts collapsed, and each bind collapses it again, so an expanded state never
            // carries over to a recycled row.
            linearLayout_childItems.setVisibility(View.GONE);


            //Set piecharts
            LayoutInflater inflater3 = LayoutInflater.from(context);
            // Inflated without a parent and added by hand. The chart and the min and max views are
            // found in this view, not in itemView.
            View view1 = inflater3.inflate(R.layout.pieactivity_main, null, false);


            pieChart = (PieChart) view1.findViewById(R.id.chart);
            resultminmarks = (TextView) view1.findViewById(R.id.result_min_marks);
            resultmaxmarks = (TextView) view1.findViewById(R.id.result_max_marks);

            linearLayout_childItems.addView(view1);

            // Set linearlayout for subject grade

            LayoutInflater inflate = LayoutInflater.from(context);
            // The second block goes below the chart. subjectGrade receives the per-subject bars at
            // bind time, and subjectLayout is the wrapper whose visibility shows or hides the
            // grade section.
            View view = inflate.inflate(R.layout.resultlayout_subjectgrade, null, false);
            linearLayout_subjectGrade = (LinearLayout) view.findViewById(R.id.subjectGrade);
            linearLayoutSubjectLayout = (LinearLayout) view.findViewById(R.id.subjectLayout);
            linearLayout_childItems.addView(view);

            // Registered once per holder, after both blocks are in place, so the click loop can
            // collapse it.
            myAllLinearLayout.add(linearLayout_childItems);


        }
    }

    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("A");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }


    /**
     * Formats slice values with the supplied DecimalFormat alone, replacing the inherited percent
     * formatting, so no percent sign is added.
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
