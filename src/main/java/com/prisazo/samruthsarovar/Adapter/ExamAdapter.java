/*
 * Lists exams. Each row has a header with the name, date range and total marks, plus an expandable
 * table with one child row per subject. selectedItem holds the adapter position of the single
 * expanded row. onClick collapses the previously selected holder and expands the tapped one, and
 * bind restores each holder's expansion from selectedItem when rows are recycled. While a row
 * expands, the list scrolls to it. Exams whose end date has passed get the divider colour instead
 * of the repeating row palette.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.Assignment;
import com.prisazo.samruthsarovar.model.Exam;
import com.prisazo.samruthsarovar.model.ExamDetail;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.StringUtil;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ViewHolder> {


    public static String ASSIGNMENTID = "assignmentid";
    /**
     * Matches a whole string with no whitespace that ends in .jpg, .png, .gif or .bmp, in any
     * letter case.
     */
    private static final String IMAGE_PATTERN = "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    /**
     * No adapter position equals -1, so this value means no row is expanded.
     */
    private static final int UNSELECTED = -1;
    private Context mContext;
    private List<Assignment> assignments;
    private Cursor cursorDraftAssignments;
    private Matcher matcher;
    private Pattern pattern;
    DownloadManager downloadManager;
    public List<Exam> examDetails;
    /**
     * Shared by every holder. It is read in bind to restore expansion and written in onClick.
     */
    private int selectedItem = UNSELECTED;
    /**
     * Used to find the holder of the previously selected row and to scroll to a row as it expands.
     */
    private RecyclerView recyclerView;
    private String[] documents = new String[]{"ERG1A1.png", "daksha1.pdf"};
    private View itemView = null;
    /**
     * Colors indexed by subject row, with six colors repeated to twelve entries; a thirteenth
     * subject starts them over.
     */
    private int[] colorsSubject = {R.color.subject1_lavenderl, R.color.subject2_navajowhite, R.color.subject3_cornsilk,
            R.color.subject4_lightcyan,R.color.subject5,R.color.subject6_beige,
            R.color.subject1_lavenderl, R.color.subject2_navajowhite, R.color.subject3_cornsilk,
            R.color.subject4_lightcyan,R.color.subject5,R.color.subject6_beige};

    /**
     * Keeps the given list itself, so later changes to it show after the adapter is notified.
     */
    public ExamAdapter(final RecyclerView recyclerView, Context mContext, List<Exam> examDetails) {
        super();
        this.recyclerView = recyclerView;
        this.examDetails = examDetails;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_exam, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
          return examDetails.size();
    }


    public boolean validate(final String image) {
        matcher = pattern.matcher(image);
        return matcher.matches();
    }

    /**
     * Returns true if the named file exists under the AssignmentDocuments folder on external
     * storage.
     */
    private Boolean checkFileInSDCard(String fileName) {
        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SaiAngles/Media/AssignmentDocuments/" + fileName);
        return direct.exists();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

        LinearLayout linearLayoutListview,childLayout,linearChildLayout,layoutparent, expandButton,linearLayoutDocumnt,file_layout;
        ExpandableLayout expandableLayout;
        LinearLayout examLayout;
        private TextView tvAssignmentName;
        private TextView tvDraft;
        private TextView tvAssignmentDetails;
        private TextView tvsubject;
        private TextView tvteachername;
        private TextView tvassigndate;
        private TextView tv_exam_name,tv_exam_dates,tv_exam_total_marks,tv_exam_date,tv_exam_subject,tv_exam_start_time,tv_exam_end_time,tv_exam_duration,tv_exam_max_marks,tv_exam_min_marks;
        private TextView tvAssignmentDueDate;
        private ImageView imgDownload,imageViewDoc;
        private TextView tvClickToOpen;
        private TextView tvFileName;

        /**
         * Only the header views are looked up here. The views of each subject row are found in
         * bind, after that row is inflated.
         */
        public ViewHolder(final View itemView) {
            super(itemView);

            examLayout = itemView.findViewById(R.id.exam_layout);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            // Lets onExpansionUpdate scroll the list while this row opens.
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = itemView.findViewById(R.id.linearLayoutChildItem);
            linearChildLayout =   itemView.findViewById(R.id.linearLayoutChild);
            layoutparent = itemView.findViewById(R.id.layout_parent);
            expandButton = itemView.findViewById(R.id.expand_button);
            tv_exam_name = itemView.findViewById(R.id.tv_exam_name);
            tv_exam_dates = itemView.findViewById(R.id.tv_exam_dates);
            tv_exam_total_marks = itemView.findViewById(R.id.tv_exam_total_marks);

            // A tap anywhere on the header toggles this row.
            examLayout.setOnClickListener(this);
        }

        public void bind() {
            // The current adapter position is taken so that it can be compared with selectedItem.
            final int position = getAdapterPosition();
            final boolean isSelected = position == selectedItem;
            boolean past = false;

            try {
                // The end date must be yyyy-MM-dd. Any other format leaves dt1 null, and the exam
                // is then not marked as past.
                String date = examDetails.get(position).getEndDate();
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                Date dt1 = formatter1.parse(date, new ParsePosition(0));

                tv_exam_name.setText(StringUtil.ToTitleCase(examDetails.get(position).getExamName()));
                String dates = DateUtil.dateExamTimeTable(examDetails.get(position).getStartDate())+ " - " + DateUtil.dateExamTimeTable(examDetails.get(position).getEndDate());
                tv_exam_dates.setText(dates);
                tv_exam_total_marks.setText("Total Marks : "+examDetails.get(position).getMaxTotal());
                expandButton.setSelected(isSelected);
                expandableLayout.setExpanded(isSelected, false);
                // A date parsed without a time is midnight in the device's time zone. An exam
                // therefore counts as past from the start of its end day.
                past = dt1 != null && System.currentTimeMillis() > dt1.getTime();
                if (past) {
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listviewDivider));
                }

                // Drop rows added by an earlier bind of this recycled holder
                linearChildLayout.removeAllViews();
                List<ExamDetail> arralist= examDetails.get(position).getExamDetails();
                // Inflates one child view per subject. The tv_exam_* fields end up pointing at the
                // last child added.
                for (int i = 0; i < (arralist.size()); i++) {
                    ExamDetail examDetail = arralist.get(i);

                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_eapandable_listview_child_exam, null, false);
                    linearChildLayout.addView(view);

                    tv_exam_date = view.findViewById(R.id.tv_exam_date);
                    tv_exam_subject = view.findViewById(R.id.tv_exam_subject);
                    tv_exam_start_time = view.findViewById(R.id.tv_exam_start_time);
                    tv_exam_max_marks = view.findViewById(R.id.tv_exam_max_marks);
                    tv_exam_min_marks= view.findViewById(R.id.tv_exam_min_marks);

                    tv_exam_date.setText(DateUtil.dateExamTimeTable(examDetail.getExamDate()));
                    tv_exam_subject.setText(examDetail.getSubjectName());
                    tv_exam_start_time.setText(examDetail.getStartTime());
                    tv_exam_max_marks.setText(examDetail.getMaxMarks()+" (Max)");
                    tv_exam_min_marks.setText(examDetail.getMinMarks()+" (Min)");
                    // This colours the shared container, not the child, so the last subject
                    // decides the colour. With 3 subjects, i ends at 2 and the colour is
                    // subject3_cornsilk. From the 13th subject on, the colours start over at index
                    // 0.
                    linearChildLayout.setBackgroundColor(ContextCompat.getColor(mContext, colorsSubject[i % colorsSubject.length]));
                }
            } catch (Exception exp) {
                // If an exception stops the try block early, the child rows added so far stay.
                // Expansion and background are still set below.
                exp.getMessage();
            }

            // Repeated after the try block so that expansion matches selectedItem even when
            // binding failed early.
            expandButton.setSelected(isSelected);
            expandableLayout.setExpanded(isSelected, false);

            // The background cycles every 8 rows: positions 0, 2, 4 and 6 get list_item1 to
            // list_item4, and odd positions get white. For example, position 10 gives 10 % 8 = 2,
            // so list_item2. A past exam matches no case and keeps the colour set above.
            switch (past ? -1 : position % 8) {
                case 0:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 4:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 6:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
            }
        }

        @Override
        public void onClick(final View view) {
            // The lookup returns null when the old selected row is off screen. bind then sets that
            // row collapsed when it returns.
            final ViewHolder holder =
                    (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }

            final int position = getAdapterPosition();

            // Tapping the expanded row again has already collapsed it above, so the selection is
            // cleared. Any other tap expands this row and records it.
            if (position == selectedItem) {
                selectedItem = UNSELECTED;
            } else {
                expandButton.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
            }
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            // The list scrolls only while the row is expanding. A collapse leaves the scroll
            // position as it is.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
}
