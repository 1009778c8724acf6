/*
 * Shows a list of AllClas records as cards in a RecyclerView and sends taps on each card's two
 * buttons to different activities, chosen by the menuItem string fixed when the adapter is built.
 * Each bind colours the card from the record's colour string and draws the standard name as one or
 * more Picasso-loaded images. It also draws up to three division letters as images and fills a
 * count label whose meaning depends on menuItem. The row index is stored as a view tag at bind
 * time, and the click listeners read it back to pick the record whose standard, division and id go
 * into the Intent extras. The list is held by reference and can be swapped through resetData.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.AddAssignamentActivity;
import com.prisazo.samruthsarovar.activity.AddAttendanceActivity;
import com.prisazo.samruthsarovar.activity.AddCollegeAttendanceActivity;
import com.prisazo.samruthsarovar.activity.AddWorkdoneActivity;
import com.prisazo.samruthsarovar.activity.AllStudentDetailActivity;
import com.prisazo.samruthsarovar.activity.AssignmentActivity;
import com.prisazo.samruthsarovar.activity.CircularActivity;
import com.prisazo.samruthsarovar.activity.ExamActivity;
import com.prisazo.samruthsarovar.activity.WorkdoneActivity;
import com.prisazo.samruthsarovar.listener.TotalListener;
import com.prisazo.samruthsarovar.model.AllClas;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds each AllClas entry to a fragment_admin_student card; the inner ViewHolder does all the
 * per-row work, and the adapter itself only inflates, sizes and swaps the list.
 */
public class AllStandardAdapter extends RecyclerView.Adapter<AllStandardAdapter.ViewHolder> {

    public static String WORKDONEID = "workdoneid";

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here; it
     * must be non-null because getItemCount calls size() on it.
     */
    private List<AllClas> allStandard;
    private Context mContext;
    private Cursor cursorDraftAssignments;
    /**
     * Kept so ViewHolder.onClick can look a holder up by adapter position.
     */
    private RecyclerView recyclerView;
    private TotalListener mAttendanceListener;

    /**
     * Sentinel for selectedItem, meaning no row is selected; -1 never matches a real adapter
     * position.
     */
    private static final int UNSELECTED = -1;

    private int selectedItem = UNSELECTED;
    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<>();
    final ArrayList<TextView> myAllAttendanceStatus = new ArrayList<>();
    private View itemView = null;
    HashMap<Integer, Integer> listAttendanceStatus = new HashMap<>();
    /**
     * Drives both click switches and the count label; it must be non-null, because every
     * ViewHolder constructor calls equalsIgnoreCase on it and a switch on a null String throws
     * NullPointerException.
     */
    private String menuItem;
    /**
     * A single Intent slot shared by every row's listeners; each case assigns a fresh Intent to it
     * before filling extras and starting it, so no extras carry over between taps.
     */
    Intent i = null;
    private Matcher matcher;
    private Pattern pattern;


    /**
     * Stores the caller's list as is; menuItem is expected to be one of the exact strings the
     * switches below match, such as "Attendance", "Assignments", "Workdone", "Student Details",
     * "Circular" or "Exam Time Table".
     */
    public AllStandardAdapter(RecyclerView recyclerView, Context mContext, List<AllClas> allStandard, String menuItem) {
        this.recyclerView = recyclerView;
        this.allStandard = allStandard;
        this.mContext = mContext;
        this.menuItem = menuItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the view itself; the itemView field only keeps the most recently inflated card.
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_admin_student, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position argument is not passed on; bind re-reads getAdapterPosition(), which
        // matches position during a normal bind but is -1 (NO_POSITION) while adapter updates are
        // pending, in which case the list lookups throw and the catch blocks inside bind absorb
        // it.
        holder.bind();
    }


    @Override
    public int getItemCount() {
        // Row count is exactly the current list size; an empty list shows no cards.
        return allStandard.size();
    }

    /**
     * Clears the old list and then adopts the new one, but only when a list is already held. If
     * the argument is the same object already held, clear() empties it first and the adapter ends
     * with zero items. Because the list came from the caller, clearing also empties the caller's
     * copy. No notify call is made here, so the caller must trigger a refresh.
     */
    public void resetData(List<AllClas> allStandard) {
        if (this.allStandard != null) {
            this.allStandard.clear();
            this.allStandard = allStandard;
        }
    }


    /**
     * Holds the card's views and wires its add and view buttons; all per-row content is set in
     * bind rather than in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView mIdstandard_count;
        /**
         * mIdStandard_name shows standards "1" to "12" as one image, mIdStandard_name1 to 4 spell
         * standards "13" to "15" inside mLayoutStandardName, and mIdDivision_name1 to 3 show up to
         * three division letters.
         */
        public final ImageView mIdStandard_name, mIdStandard_name1, mIdStandard_name2, mIdStandard_name3, mIdStandard_name4, mIdStandard_division_name, mIdDivision_name1, mIdDivision_name2, mIdDivision_name3;
        /**
         * mLayoutStandard carries the record's colour, mLayoutAddUser and mLayoutViewUser are the
         * two tappable buttons, and mLayoutStandardName wraps the multi-image standard name.
         */
        public final LinearLayout mLayoutStandard, mLayoutAddUser, mLayoutViewUser, mLayoutStandardName;
        public final TextView mAttendanceCountName;

        public ViewHolder(View view) {
            super(view);

            mAttendanceCountName = (TextView) view.findViewById(R.id.attendanceCountName);
            mIdstandard_count = (TextView) view.findViewById(R.id.number_count);
            mIdStandard_name = (ImageView) view.findViewById(R.id.standard_name);
            mIdStandard_name1 = (ImageView) view.findViewById(R.id.standard_name1);
            mIdStandard_name2 = (ImageView) view.findViewById(R.id.standard_name2);
            mIdStandard_name3 = (ImageView) view.findViewById(R.id.standard_name3);
            mIdStandard_name4 = (ImageView) view.findViewById(R.id.standard_name4);
            mIdStandard_division_name = (ImageView) view.findViewById(R.id.section_name);
            mLayoutStandard = (LinearLayout) view.findViewById(R.id.standard_colour);
            mLayoutAddUser = (LinearLayout) view.findViewById(R.id.linearLayoutAddUser);
            mLayoutViewUser = (LinearLayout) view.findViewById(R.id.linearLayoutViewUser);
            mLayoutStandardName = (LinearLayout) view.findViewById(R.id.standardName);

            mIdDivision_name1 = (ImageView) view.findViewById(R.id.division_name1);
            mIdDivision_name2 = (ImageView) view.findViewById(R.id.division_name2);
            mIdDivision_name3 = (ImageView) view.findViewById(R.id.division_name3);

            // The add listener has no "Student Details" case, so that button is hidden. menuItem
            // never changes for this adapter, so hiding it once per holder is enough and bind
            // never has to restore it.
            if(menuItem.equalsIgnoreCase("Student Details")){
                mLayoutAddUser.setVisibility(View.GONE);
            }

        }

        public void bind() {

            try {
                // Every list lookup in bind uses this one position, so all fields on the card come
                // from the same record.
                final int position = getAdapterPosition();

                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a malformed
                    // or null colour throws here and is swallowed, which leaves whatever
                    // background the recycled view last had.
                    mLayoutStandard.setBackgroundColor(Color.parseColor(allStandard.get(position).getStandardColour()));
                } catch (Exception e) {
                    e.getStackTrace();
                }

                // The row index is boxed into the tag as an Integer, and the listeners turn it
                // back with Integer.parseInt(tag.toString()), so each click resolves the record
                // that was bound, e.g. tag 3 gives allStandard.get(3).
                mLayoutAddUser.setTag(getAdapterPosition());
                mLayoutViewUser.setTag(getAdapterPosition());

                // New listeners are made on every bind and replace the earlier ones, so a recycled
                // card never keeps a stale handler.
                mLayoutAddUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Matching is exact and case-sensitive; any menuItem without a case here,
                        // such as "Circular", makes this button do nothing.
                        switch (menuItem) {

                            case "Attendance":
                                try {


                                    // The "stafftype" preference, which defaults to "school",
                                    // picks the college or school attendance screen; both get
                                    // categoryname, standard and division but no standardid.
                                    if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                                        i = new Intent(mContext, AddCollegeAttendanceActivity.class);
                                        i.putExtra("categoryname", menuItem);
                                        i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                        i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                        mContext.startActivity(i);

                                    } else {
                                        i = new Intent(mContext, AddAttendanceActivity.class);
                                        i.putExtra("categoryname", menuItem);
                                        i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                        i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                        mContext.startActivity(i);

                                    }
                                } catch (Exception e) {
                                    // A failure while building or starting the attendance Intent
                                    // is swallowed, so the tap silently does nothing.
                                    e.getMessage();
                                    e.getStackTrace();

                                }
                                break;
                            // Assignments and Workdone add standardid as well, taken from the same
                            // tagged record as standard and division.
                            case "Assignments":
                                i = new Intent(mContext, AddAssignamentActivity.class);
                                i.putExtra("categoryname", menuItem);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                mContext.startActivity(i);
                                break;
                            case "Workdone":
                                i = new Intent(mContext, AddWorkdoneActivity.class);
                                i.putExtra("categoryname", menuItem);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                mContext.startActivity(i);
                                break;
                        }

                    }
                });

                // The view button covers more menu items than the add button, including the
                // Circular and Exam cases that do not use the tapped row.
                mLayoutViewUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch (menuItem) {

                            // "Student Details" and "Attendance" both open
                            // AllStudentDetailActivity with the same standard, division and
                            // standardid extras; only categoryname tells the two flows apart
                            // there.
                            case "Student Details":

                                i = new Intent(mContext, AllStudentDetailActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);

                                mContext.startActivity(i);


                                break;
                            case "Assignments":

                                i = new Intent(mContext, AssignmentActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);

                                mContext.startActivity(i);

                                break;
                            case "Attendance":
                                i = new Intent(mContext, AllStudentDetailActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);

                                mContext.startActivity(i);

                                break;
                            case "Workdone":
                                i = new Intent(mContext, WorkdoneActivity.class);
                                i.putExtra("standard", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                                i.putExtra("division", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                                i.putExtra("standardid", allStandard.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                                i.putExtra("categoryname", menuItem);

                                mContext.startActivity(i);

                                break;

                            // Ignores the tapped card. Standard and division come from stored
                            // preferences, with the literal text "Null" when they are missing, and
                            // standardid is fixed at 1. studentName joins first and last name with
                            // no separator, so "A" and "B" give "AB".
                            case "Circular":
                                i = new Intent(mContext, CircularActivity.class);
                                i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                                i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                                i.putExtra("standardid", 1);
                                i.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                                i.putExtra("categoryname", "Circular");

                                mContext.startActivity(i);
                                break;
                            // Builds the same extras as Circular and also passes a studentid read
                            // from the "STUDENTUID" preference, which has its own fallback string.
                            case "Exam Time Table":
                                i = new Intent(mContext, ExamActivity.class);
                                i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                                i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                                i.putExtra("standardid", 1);
                                i.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                                i.putExtra("categoryname", "Exam Time Table");
                                i.putExtra("studentid",PrefUtils.getString("STUDENTUID","ERG1A1"));

                                mContext.startActivity(i);
                            break;
                        }

                    }
                });
                // Errors while drawing the standard name or the count are caught together at the
                // end of this block, so a throw in the name switch also skips the count label.
                try {
                    String standard1 = allStandard.get(position).getStandardName();
                    System.out.println("Standard Name......." + standard1);

                    // A null standard name throws NullPointerException here. A name with no case
                    // below leaves every name view as the recycled card last had it.
                    switch (standard1) {
                        case "1":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            // Each Picasso call loads a bundled drawable into the view and names a
                            // drawable to show if that load fails; both are resource ids, so no
                            // network is involved.
                            Picasso.with(mContext).load(R.drawable.standard1).error(R.drawable.standard1).into(mIdStandard_name);
                            break;
                        case "2":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard2).error(R.drawable.standard2).into(mIdStandard_name);
                            break;
                        case "3":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard3).error(R.drawable.standard4).into(mIdStandard_name);
                            break;
                        case "4":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard4).error(R.drawable.standard5).into(mIdStandard_name);
                            break;
                        case "5":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard5).error(R.drawable.standard6).into(mIdStandard_name);
                            break;
                        case "6":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard6).error(R.drawable.standard7).into(mIdStandard_name);
                            break;
                        case "7":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard7).error(R.drawable.standard8).into(mIdStandard_name);
                            break;
                        case "8":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard8).error(R.drawable.standard9).into(mIdStandard_name);
                            break;
                        case "9":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard9).error(R.drawable.standard9).into(mIdStandard_name);
                            break;
                        case "10":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard10).error(R.drawable.standard11).into(mIdStandard_name);
                            break;
                        case "11":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard11).error(R.drawable.standard11).into(mIdStandard_name);
                            break;
                        case "12":
                            mIdStandard_name.setVisibility(View.VISIBLE);
                            mLayoutStandardName.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.standard12).error(R.drawable.standard12).into(mIdStandard_name);
                            break;

                        case "13":
                            // Standards "13" to "15" hide the single image and spell the name with
                            // letter images; "13" and "14" use three slots and hide the fourth,
                            // while "15" uses all four, so mIdStandard_name4 is reset in every
                            // multi-image case.
                            mIdStandard_name.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            mIdStandard_name4.setVisibility(View.GONE);
                            Picasso.with(mContext).load(R.drawable.section_l).error(R.drawable.standard1).into(mIdStandard_name1);
                            Picasso.with(mContext).load(R.drawable.section_k).error(R.drawable.standard1).into(mIdStandard_name2);
                            Picasso.with(mContext).load(R.drawable.section_g).error(R.drawable.standard1).into(mIdStandard_name3);
                            break;
                        case "14":
                            mIdStandard_name.setVisibility(View.GONE);
                            mIdStandard_name4.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            Picasso.with(mContext).load(R.drawable.section_u).error(R.drawable.standard1).into(mIdStandard_name1);
                            Picasso.with(mContext).load(R.drawable.section_k).error(R.drawable.standard1).into(mIdStandard_name2);
                            Picasso.with(mContext).load(R.drawable.section_g).error(R.drawable.standard1).into(mIdStandard_name3);
                            break;
                        case "15":
                            mIdStandard_name.setVisibility(View.GONE);
                            mLayoutStandardName.setVisibility(View.VISIBLE);
                            mIdStandard_name4.setVisibility(View.VISIBLE);
                            Picasso.with(mContext).load(R.drawable.section_m).error(R.drawable.standard1).into(mIdStandard_name1);
                            Picasso.with(mContext).load(R.drawable.section_o).error(R.drawable.standard1).into(mIdStandard_name2);
                            Picasso.with(mContext).load(R.drawable.section_n).error(R.drawable.standard1).into(mIdStandard_name3);
                            Picasso.with(mContext).load(R.drawable.section_t).error(R.drawable.standard1).into(mIdStandard_name4);
                            break;
                    }

                    // Only "Student Details" is matched ignoring case; any menuItem not matched by
                    // these branches falls into the assignment branch. For "Attendance" with 18
                    // present out of 25, the label reads "18/25".
                    if (menuItem.equals("Attendance")) {
                        mIdstandard_count.setText(allStandard.get(position).getPresentCount() + "/" + allStandard.get(position).getStudentCount());
                        mAttendanceCountName.setText("Today's Attendance");
                    } else if (menuItem.equals("Workdone")) {
                        // getWorkdoneCount() returns an object whose toString() is shown; if it is
                        // null, the NullPointerException is caught below and the label keeps its
                        // earlier text.
                        mIdstandard_count.setText(allStandard.get(position).getWorkdoneCount().toString());
                        mAttendanceCountName.setText("Workdone Count");

                    } else if (menuItem.equalsIgnoreCase("Student Details")) {

                        // Appending "" turns the count into a String, so setText takes the text
                        // overload rather than the int resource-id one.
                        mIdstandard_count.setText(allStandard.get(position).getStudentCount() + "");
                        mAttendanceCountName.setText("Student Count");
                    } else {
                        mIdstandard_count.setText(allStandard.get(position).getAssignmentCount().toString());
                        mAttendanceCountName.setText("Assignment Count");
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                    System.out.println("error: " + e.getMessage());
                }
                try {
                    // Lower-casing lets "B" and "b" pick the same image. Each character goes to
                    // its own slot, so "AB" puts section_a in mIdDivision_name1 and section_b in
                    // mIdDivision_name2.
                    char[] division = allStandard.get(position).getStandardDivisionName().toLowerCase().toCharArray();
                    // This loop's i shadows the Intent field i for the length of the loop; it
                    // counts character positions only.
                    for (int i = 0; i < division.length; i++) {
                        ImageView img = null;
                        // Only indexes 0 to 2 have a target view, so img stays null for a fourth
                        // or later character.
                        if (i == 0) {
                            img = mIdDivision_name1;
                        } else if (i == 1) {
                            img = mIdDivision_name2;
                        } else if (i == 2) {
                            img = mIdDivision_name3;
                        }


                        // A character with no case below, such as a digit or space, loads nothing
                        // into its slot.
                        switch (division[i]) {
                            case 'a':
                                Picasso.with(mContext).load(R.drawable.section_a).error(R.drawable.section_a).into(img);
                                break;
                            case 'b':
                                Picasso.with(mContext).load(R.drawable.section_b).error(R.drawable.section_b).into(img);
                                break;
                            case 'c':
                                Picasso.with(mContext).load(R.drawable.section_c).error(R.drawable.section_c).into(img);
                                break;
                            case 'd':
                                Picasso.with(mContext).load(R.drawable.section_d).error(R.drawable.section_d).into(img);
                                break;
                            case 'e':
                                Picasso.with(mContext).load(R.drawable.section_e).error(R.drawable.section_e).into(img);
                                break;
                            case 'f':
                                Picasso.with(mContext).load(R.drawable.section_f).error(R.drawable.section_f).into(img);
                                break;
                            case 'g':
                                Picasso.with(mContext).load(R.drawable.section_g).error(R.drawable.section_g).into(img);
                                break;
                            case 'h':
                                Picasso.with(mContext).load(R.drawable.section_h).error(R.drawable.section_h).into(img);
                                break;
                            case 'i':
                                Picasso.with(mContext).load(R.drawable.section_i).error(R.drawable.section_i).into(img);
                                break;
                            case 'j':
                                Picasso.with(mContext).load(R.drawable.section_j).error(R.drawable.section_j).into(img);
                                break;
                            case 'k':
                                Picasso.with(mContext).load(R.drawable.section_k).error(R.drawable.section_k).into(img);
                                break;
                            case 'l':
                                Picasso.with(mContext).load(R.drawable.section_l).error(R.drawable.section_l).into(img);
                                break;
                            case 'm':
                                Picasso.with(mContext).load(R.drawable.section_m).error(R.drawable.section_m).into(img);
                                break;
                            case 'n':
                                Picasso.with(mContext).load(R.drawable.section_n).error(R.drawable.section_n).into(img);
                                break;
                            case 'o':
                                Picasso.with(mContext).load(R.drawable.section_o).error(R.drawable.section_o).into(img);
                                break;
                            case 'p':
                                Picasso.with(mContext).load(R.drawable.section_p).error(R.drawable.section_p).into(img);
                                break;
                            case 'q':
                                Picasso.with(mContext).load(R.drawable.section_q).error(R.drawable.section_q).into(img);
                                break;
                            case 'r':
                                Picasso.with(mContext).load(R.drawable.section_r).error(R.drawable.section_r).into(img);
                                break;
                            case 's':
                                Picasso.with(mContext).load(R.drawable.section_s).error(R.drawable.section_s).into(img);
                                break;
                            case 't':
                                Picasso.with(mContext).load(R.drawable.section_t).error(R.drawable.section_t).into(img);
                                break;
                            case 'u':
                                Picasso.with(mContext).load(R.drawable.section_u).error(R.drawable.section_u).into(img);
                                break;
                            case 'v':
                                Picasso.with(mContext).load(R.drawable.section_v).error(R.drawable.section_v).into(img);
                                break;
                            case 'x':
                                Picasso.with(mContext).load(R.drawable.section_x).error(R.drawable.section_x).into(img);
                                break;
                            case 'y':
                                Picasso.with(mContext).load(R.drawable.section_y).error(R.drawable.section_y).into(img);
                                break;
                            // 'z' falls through into default, which only breaks, so it behaves
                            // like the other letters.
                            case 'z':
                                Picasso.with(mContext).load(R.drawable.section_z).error(R.drawable.section_z).into(img);
                            default:
                                break;
                        }
                    }

                } catch (Exception e) {
                    // A null division name makes toLowerCase throw; it is logged and caught here,
                    // and the name and count already drawn above stay on the card.
                    e.getStackTrace();
                    System.out.println("error: " + e.getMessage());
                }


            } catch (Exception e) {
                // Last catch for anything thrown outside the inner blocks, such as setTag or
                // setOnClickListener; it is swallowed, so bind never throws.
                e.getMessage();
            }
        }

        /**
         * Resolves the holder at this card's current adapter position through the stored
         * RecyclerView and prints that position. findViewHolderForAdapterPosition returns null
         * when the position is not laid out, and a position of -1 is printed as is.
         */
        @Override
        public void onClick(View view) {
            try {

                final int itemPosition = getAdapterPosition();
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(itemPosition);
                System.out.println("position of view holder....." + itemPosition);


            } catch (Exception e) {
                e.getMessage();

            }

        }

    }

}
