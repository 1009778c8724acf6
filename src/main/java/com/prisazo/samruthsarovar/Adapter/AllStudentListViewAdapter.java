/*
 * Shows one row per student from a list held in a static field, with the name, roll number, UID,
 * father's phone and a present/absent mark. onBindViewHolder fills each row, colours it by
 * position, and attaches listeners. A tap on the phone number opens the dialer. A tap on the row
 * starts another screen, chosen by menuItem and the "stafftype" preference, and passes along the
 * standard and division given to the constructor. Because the list is static, the constructor and
 * resetData both change what every instance counts and binds.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.Admin_singleStudentAttendenceActivity;
import com.prisazo.samruthsarovar.activity.CollegeAttendenceActivity;
import com.prisazo.samruthsarovar.activity.StaffstudentprofileActivity;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists students with present/absent marks. In "Attendance" mode a row tap opens the
 * single-student attendance screen for that student.
 */
public class AllStudentListViewAdapter extends RecyclerView.Adapter<AllStudentListViewAdapter.ViewHolder> {
    /**
     * Static, so every instance of this adapter shares one list. Each constructor call replaces
     * the list any existing adapter reads.
     */
    private static List<AllStudent> allStudent = null;
    private AlertDialog.Builder alertDialog;
    DialogInterface dialog;
    private Context mContext = null;
    /**
     * Picks how the rows behave. "Attendance" and "Student Details" each start a screen on a row
     * tap, and any other value makes a row tap do nothing.
     */
    private String menuItem;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<LinearLayout>();
    static final String STUDENTID = "studentID";
    /**
     * Not used for display. It is passed unchanged as the "standard" extra to whichever screen a
     * row tap opens, and divisionName below goes the same way as "division".
     */
    private String standardName;
    private String divisionName;
    private Intent i;

    /**
     * The list reference is stored as given, with no copy. Later changes to the caller's list
     * appear on the next refresh.
     */
    public AllStudentListViewAdapter(
            Context mContext,
            List<AllStudent> allStudent,
            String menuItemString,
            String standard,
            String division) {
        this.allStudent = allStudent;
        this.mContext = mContext;
        this.menuItem = menuItemString;
        this.standardName = standard;
        this.divisionName = division;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_student, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Row backgrounds repeat every eight rows. For example, position 13 gives 13 % 8 = 5,
            // which selects white in the switch below.
            int intModuloPosition = position % 8;
            // The holder keeps the bound student, so later code in this bind reads from it instead
            // of indexing the list again.
            holder.studentDetails = allStudent.get(position);
            try {
                holder.textView_parentName.setText(holder.studentDetails.getStudentFirstName());
            } catch (Exception e) {
                holder.textView_parentName.setText(holder.studentDetails.getStudentFirstName());
                e.getStackTrace();
            }
            // Only 1 counts as present (green "P"). Any other value shows red "A".
            if (holder.studentDetails.getStudentAttendance() == 1) {
                holder.textView_attendenceStatus.setText("P");
                holder.textView_attendenceStatus.setTextColor(mContext.getResources().getColor(R.color.backgroundColorGreen));
            } else {
                holder.textView_attendenceStatus.setText("A");
                holder.textView_attendenceStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            // The serial-number view shows the roll number, and the roll-number view shows the
            // UID.
            holder.textView_serialNumber.setText(String.valueOf(holder.studentDetails.getStudentRollNumber()));
            holder.textView_studentRollNo.setText(holder.studentDetails.getStudentUid());
            holder.textViewPhoneNumber.setText(String.valueOf(holder.studentDetails.getStudentFatherPhone()));
            // The click listener reads the number back from this tag, so it dials whatever number
            // the row was last bound with.
            holder.textViewPhoneNumber.setTag(R.string.KEY_PHONE, holder.studentDetails.getStudentFatherPhone());
            holder.textViewPhoneNumber.setTag(R.string.KEY_PHONE, holder.studentDetails.getStudentFatherPhone());
            // Read back at click time and parsed as an index into the shared list.
            holder.linearLayout_parentItems.setTag(position);

            // Positions are never negative, so one of the eight cases always runs. Even positions
            // get list_item1 to list_item4 in turn, and odd positions get white.
            switch (intModuloPosition) {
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

            // A new listener is set on every bind and replaces the one from the holder's earlier
            // use.
            holder.textViewPhoneNumber.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {

                        // Row clicks are switched off while the dialer starts and back on after.
                        // If startActivity throws, the empty catch skips the re-enable.
                        holder.linearLayout_parentItems.setClickable(false);
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call. A null tag makes toString throw, and the catch below
                        // drops the tap.
                        Uri number = Uri.parse("tel:" + holder.textViewPhoneNumber.getTag(R.string.KEY_PHONE).toString());
                        Intent callIntend = new Intent(Intent.ACTION_DIAL, number);
                        mContext.startActivity(callIntend);

                        holder.linearLayout_parentItems.setClickable(true);
                    } catch (Exception e) {
                    }
                }
            });

            holder.textView_attendenceStatus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                }
            });
            // The student index comes from the tag set during bind, so it matches the shared list
            // only as it stood at the last bind.
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // Case-sensitive match, while the ViewHolder tests "Student Details" ignoring
                    // case. menuItem must not be null, since the ViewHolder constructor
                    // dereferences it outside any try.
                    if (menuItem.equals("Attendance")) {
                        // Staff type defaults to "school". Only "college", in any case, routes to
                        // the college screen.
                        if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                            // The college screen is opened for staff whose stored type is
                            // "college". Every other stored value opens the screen in the else
                            // branch.
                            Intent singleStudent = new Intent(mContext, CollegeAttendenceActivity.class);
                            singleStudent.putExtra("standard", standardName);
                            singleStudent.putExtra("division", divisionName);
                            // Both target activities receive the same four extras: standard,
                            // division, name and UID.
                            singleStudent.putExtra("studentName", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentFirstName());
                            singleStudent.putExtra("studentid", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentUid());
                            mContext.startActivity(singleStudent);
                        } else {
                            Intent singleStudent = new Intent(mContext, Admin_singleStudentAttendenceActivity.class);
                            singleStudent.putExtra("standard", standardName);
                            singleStudent.putExtra("division", divisionName);
                            singleStudent.putExtra("studentName", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentFirstName());
                            singleStudent.putExtra("studentid", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentUid());
                            mContext.startActivity(singleStudent);
                        }
                    } else if (menuItem.equals("Student Details")) {
                        // The profile screen gets menuItem as "categoryname" and the student's
                        // UID, but not the name that the attendance screens receive.
                        Intent profile = new Intent(mContext, StaffstudentprofileActivity.class);
                        profile.putExtra("categoryname", menuItem);
                        profile.putExtra("standard", standardName);
                        profile.putExtra("division", divisionName);
                        profile.putExtra("studentid", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentUid());
                        mContext.startActivity(profile);
                    }
                }
            });
        } catch (Exception e) {
            // If binding fails partway, for example when the position is past the end of the list,
            // the row keeps whatever was set before the throw. Only the message is printed.
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared static list, so it follows the latest constructor or
        // resetData call on any instance.
        return allStudent.size();
    }

    /**
     * Empties the current list first, unless it is the new one or none was built yet, then points
     * at the new one. A caller's old list is cleared too. Nothing is notified here, so the caller must refresh the
     * RecyclerView.
     */
    public static void resetData(List<AllStudent> students) {
        // Passing the list already held keeps its contents. Passing a different list empties the
        // old one first, so resetData(newList) leaves the earlier list with size 0.
        if (allStudent != null && allStudent != students)
            allStudent.clear();
        allStudent = students;
    }

    /**
     * The class is inner, not static, so each holder can reach its adapter's menuItem and Context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView textView_serialNumber;
        private TextView textView_parentName;
        private TextView textView_studentRollNo;
        private TextView textView_attendenceStatus;
        private LinearLayout linearLayout_childItems;
        private TextView textViewPhoneNumber;
        private LinearLayout linearLayout_parentItems;
        AllStudent studentDetails;


        public ViewHolder(View itemView) {
            super(itemView);
            // This keeps the row view's own Context. The bind code uses the adapter's mContext for
            // colours and for starting screens.
            this.context = itemView.getContext();
            this.textView_serialNumber = (TextView) itemView.findViewById(R.id.tv_serialNumber);
            this.textView_parentName = (TextView) itemView.findViewById(R.id.tv_parentName);
            this.textView_studentRollNo = (TextView) itemView.findViewById(R.id.tv_rollNumber);
            this.textView_attendenceStatus = (TextView) itemView.findViewById(R.id.tvAttendence);
            this.linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            this.textViewPhoneNumber = (TextView) itemView.findViewById(R.id.tv_parentPhonenumber);
            // This layout is the whole tappable row. It receives the alternating background and
            // the click that opens the per-student screen.
            this.linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.linearLayoutListview);
            // Inner, non-static class, so it reads the adapter's menuItem at creation time.
            if (menuItem.equalsIgnoreCase("Student Details")) {
                // Only the mark's visibility changes here. onBindViewHolder still sets its text
                // and colour, which stay unseen.
                this.textView_attendenceStatus.setVisibility(View.GONE);
            }
            // This adapter never makes the child area visible.
            this.linearLayout_childItems.setVisibility(View.GONE);

        }
    }
}
