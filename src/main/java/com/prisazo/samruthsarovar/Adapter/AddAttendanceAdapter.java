/*
 * Shows a list of students as rows with a present/absent switch and keeps each row's status in a
 * map keyed by position. The constructor seeds that map from each AttendanceStatus status string.
 * It also shifts the static present/absent counters on either the school or the college attendance
 * activity, chosen by the stafftype preference. Binding reads the map to paint each row and hides
 * rows the current filter excludes. Clicking a row's expand button flips its status, adjusts the
 * counters and footer, and passes the serialized status list to the TotalListener.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.AddAttendanceActivity;
import com.prisazo.samruthsarovar.activity.AddCollegeAttendanceActivity;
import com.prisazo.samruthsarovar.listener.TotalListener;
import com.prisazo.samruthsarovar.model.AttendanceStatus;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAttendanceAdapter extends RecyclerView.Adapter<AddAttendanceAdapter.ViewHolder> {

    /**
     * Matches a name without whitespace ending in .jpg, .png, .gif or .bmp, with the extension
     * compared case-insensitively.
     */
    private static final String IMAGE_PATTERN =
            "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";

    private static final int UNSELECTED = -1;
    public static String ASSIGNMENTID = "assignmentid";
    public List<AttendanceStatus> attendanceStatus;
    DownloadManager downloadManager;
    /**
     * One entry is added per ViewHolder created, so these lists grow with the holders the
     * RecyclerView inflates, not with the number of rows.
     */
    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<>();
    final ArrayList<TextView> myAllAttendanceStatus = new ArrayList<>();
    private Context context;
    private Cursor cursorDraftAssignments;
    private int selectedItem = UNSELECTED;
    private Pattern pattern;
    private Matcher matcher;
    private RecyclerView recyclerView;
    private TotalListener attendanceListener;
    private View view = null;
    private String strFilterStudent = null;
    /**
     * Position to status, 1 for present and 0 for absent; showAttendanceStatus and removeAt assume
     * the keys run 0 to size-1 with no gaps.
     */
    private HashMap<Integer, Integer> listAttendanceStatus = new HashMap<Integer, Integer>();

    public AddAttendanceAdapter(RecyclerView recyclerView, Context context, List<AttendanceStatus> attendanceStatus, String strFilterStudent, TotalListener totalListener) {
        this.recyclerView = recyclerView;
        this.attendanceStatus = attendanceStatus;
        this.context = context;
        this.attendanceListener = totalListener;
        // The field has not been assigned at this point, so the statuses are seeded at
        // construction.
        if (this.strFilterStudent == null)
            initCheckStates();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field, so it always holds the most recently inflated row.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_addattendance, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The holder reads its own adapter position, so the position argument is not needed here.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return attendanceStatus.size();
    }

    public String getStudentName(int position) {
        return attendanceStatus.get(position).getAttendanceStudentName();
    }

    private void initCheckStates() {
        for (int i = 0; i < attendanceStatus.size(); i++) {
            // Only the exact string "1" counts as present; any other value, including an empty
            // one, seeds the row as absent.
            if (attendanceStatus.get(i).getAttendanceStatus().equals("1")) {
                listAttendanceStatus.put(i, 1);
                if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college"))
                    AddCollegeAttendanceActivity.setFooter();
                else
                    AddAttendanceActivity.setFooter();
            } else {
                listAttendanceStatus.put(i, 0);
                if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                    // Each absent row moves one student from the present count to the absent
                    // count, so those counters must already count every student as present before
                    // construction.
                    AddCollegeAttendanceActivity.presentStudent--;
                    AddCollegeAttendanceActivity.absentStudent++;
                    AddCollegeAttendanceActivity.setFooter();
                } else {
                    AddAttendanceActivity.presentStudent--;
                    AddAttendanceActivity.absentStudent++;
                    AddAttendanceActivity.setFooter();
                }
            }
        }
        // Runs once after the loop so the listener receives the full initial list.
        showAttendanceStatus();
    }

    private void showAttendanceStatus() {
        StringBuffer strListToString = new StringBuffer();
        // Indexes 0 to map size-1 in order, so output follows row order, e.g. rows "A" present and
        // "B" absent give "A-1,B-0".
        for (int i = 0; i < listAttendanceStatus.size(); i++) {
            strListToString.append(attendanceStatus.get(i).getAttendanceStudent() + "-" + String.valueOf(listAttendanceStatus.get(i)) + ",");
        }
        if (strListToString.length() >= 1) {
            // Drops the trailing comma; with no rows the listener gets null instead of an empty
            // string.
            strListToString.deleteCharAt(strListToString.lastIndexOf(","));
            attendanceListener.onTotalChanged(strListToString.toString(), listAttendanceStatus);
        } else {
            attendanceListener.onTotalChanged(null, listAttendanceStatus);
        }
    }

    public void filterList(String strFilterStudent) {
        this.strFilterStudent = strFilterStudent;
        notifyDataSetChanged();
    }

    /**
     * notifyItemRangeChanged rebinds the rows after the removed one, so their serial numbers shift
     * down by one; their statuses shift down with them in listAttendanceStatus.
     */
    public void removeAt(int position) {
        try {
            attendanceStatus.remove(position);
            // Shifts each later status down one key, e.g. {0:1,1:0,2:1} with row 1 removed becomes
            // {0:1,1:1} after the last key is dropped below.
            for (int i = position; i < attendanceStatus.size(); i++)
                listAttendanceStatus.put(i, listAttendanceStatus.get(i + 1));
            // After the removal the list size equals the old last index, so this deletes the
            // now-duplicated final key.
            listAttendanceStatus.remove(attendanceStatus.size());
            notifyItemRemoved(position);
            // Any exception from a bad position is caught and ignored, leaving the list and map as
            // far as they got.
            notifyItemRangeChanged(position, attendanceStatus.size());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public int getRollNumber(int position) {
        // Same one-based number shown in the serial number column by bind.
        return position + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout linearLayoutListview;
        private CardView cardViewAttendanceLayout;
        private LinearLayout linearChildLayout;
        private LinearLayout expandButton;
        private TextView textView_parentName;
        private TextView textView_studentRollNo;
        private TextView textViewSerialNumber;
        private TextView textView_attendanceStatus;
        private SwitchCompat switchCompat;
        private LinearLayout examLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            examLayout = itemView.findViewById(R.id.exam_layout);
            cardViewAttendanceLayout = itemView.findViewById(R.id.attendanceLayout);
            expandButton = itemView.findViewById(R.id.expand_button);
            textView_parentName = itemView.findViewById(R.id.tv_parentName);
            textView_studentRollNo = itemView.findViewById(R.id.tv_rollNumber);
            textViewSerialNumber = itemView.findViewById(R.id.tv_serialNumber);
            textView_attendanceStatus = itemView.findViewById(R.id.attendanceStatus);
            switchCompat = itemView.findViewById(R.id.switchButton);
            myAllSwitchButton.add(switchCompat);
            myAllAttendanceStatus.add(textView_attendanceStatus);
            // Only the expand button toggles attendance; the switch itself has no listener here.
            expandButton.setOnClickListener(this);
        }

        public void bind() {
            try {
                // Read from the holder rather than passed in, so it reflects the position at bind
                // time.
                int pos = getAdapterPosition();
                boolean isSelected = pos == selectedItem;
                AttendanceStatus exam = attendanceStatus.get(pos);
                textView_parentName.setText(exam.getAttendanceStudentName());
                textViewSerialNumber.setText(String.valueOf(pos + 1));
                textView_studentRollNo.setText(exam.getAttendanceStudent());
                // Unboxing throws if the map has no key for this position; the outer catch then
                // leaves the row partly bound.
                int status = listAttendanceStatus.get(pos);
                if (status == 1) {
                    switchCompat.setChecked(true);
                    textView_attendanceStatus.setText("Present");
                    examLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item2));
                    if (strFilterStudent != null) {
                        // "all" and "present" show present rows; "absent" collapses them to zero
                        // size so the list shows no gap.
                        if (strFilterStudent.equals("present") || strFilterStudent.equals("all")) {
                            setVisibility(true);
                        }
                        if (strFilterStudent.equals("absent")) {
                            examLayout.setVisibility(View.GONE);
                            examLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        }
                    } else
                        setVisibility(true);
                    // Re-sends the whole list to the listener on every bind of a present row, not
                    // on absent ones.
                    showAttendanceStatus();
                } else {
                    try {
                        textView_attendanceStatus.setText("Absent");
                        examLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item1));
                        switchCompat.setChecked(false);
                        if (strFilterStudent != null) {
                            // Mirror of the present branch: "present" hides absent rows, "absent"
                            // and "all" show them.
                            if (strFilterStudent.equals("present")) {
                                examLayout.setVisibility(View.GONE);
                                examLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                            } else if (strFilterStudent.equals("absent") || strFilterStudent.equals("all"))
                                setVisibility(true);
                        } else
                            setVisibility(true);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                // selectedItem is compared with the position, so the button only shows selected
                // for that one row.
                expandButton.setSelected(isSelected);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        public void setVisibility(boolean isVisible) {
            // Sizes the item itself, not examLayout, so a row hidden earlier by the filter is not
            // restored by this call.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

        @Override
        public void onClick(View v) {
            try {
                int position = getAdapterPosition();
                // Looks up the holder currently shown at this position, which for a visible
                // clicked row is this same holder.
                AddAttendanceAdapter.ViewHolder viewHolder = (AddAttendanceAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder.switchCompat.isChecked()) {
                    viewHolder.switchCompat.setChecked(false);
                    viewHolder.textView_attendanceStatus.setText("Absent");
                    // The background is set on this holder's examLayout while the switch and text
                    // go through the looked-up holder.
                    examLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item1));
                    // Present to absent: one student moves from the present count to the absent
                    // count, then the footer is redrawn, e.g. 30/0 becomes 29/1.
                    if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                        AddCollegeAttendanceActivity.presentStudent--;
                        AddCollegeAttendanceActivity.absentStudent++;
                        AddCollegeAttendanceActivity.setFooter();
                    } else {
                        AddAttendanceActivity.presentStudent--;
                        AddAttendanceActivity.absentStudent++;
                        AddAttendanceActivity.setFooter();
                    }
                    listAttendanceStatus.put(position, 0);
                } else {
                    // Absent to present reverses the counter move made above.
                    listAttendanceStatus.put(position, 1);
                    viewHolder.switchCompat.setChecked(true);
                    viewHolder.textView_attendanceStatus.setText("Present");
                    examLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item2));
                    if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                        AddCollegeAttendanceActivity.presentStudent++;
                        AddCollegeAttendanceActivity.absentStudent--;
                        AddCollegeAttendanceActivity.setFooter();
                    } else {
                        AddAttendanceActivity.presentStudent++;
                        AddAttendanceActivity.absentStudent--;
                        AddAttendanceActivity.setFooter();
                    }
                }
                // Sends the updated serialized list and map to the listener after either branch.
                showAttendanceStatus();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
