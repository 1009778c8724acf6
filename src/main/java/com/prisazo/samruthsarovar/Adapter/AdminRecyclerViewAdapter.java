/*
 * Shows one row per standard-and-division entry from a list of Admin_All_Standard records. Each
 * row is painted with the entry's colour, a standard-number image, a section-letter image and a
 * count. Each row has two tap areas; the row position stored in their tags, together with the menu
 * label given at construction, decides which screen opens and which extras (standard name,
 * division, id, category) it receives. The context and menu label are shared by every row's click
 * handlers, so taps only launch screens when the adapter was built with the three-argument
 * constructor. RecyclerView drives the calls: onCreateViewHolder inflates a row, onBindViewHolder
 * fills and wires it, and getItemCount sizes the list.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.AddAssignamentActivity;
import com.prisazo.samruthsarovar.activity.AddAttendanceActivity;
import com.prisazo.samruthsarovar.activity.AllStudentDetailActivity;
import com.prisazo.samruthsarovar.activity.AssignmentActivity;
import com.prisazo.samruthsarovar.activity.CircularActivity;
import com.prisazo.samruthsarovar.activity.ExamActivity;
import com.prisazo.samruthsarovar.activity.MessageCenterActivity;
import com.prisazo.samruthsarovar.activity.TimeTableActivity;
import com.prisazo.samruthsarovar.fragment.ItemFragment;
import com.prisazo.samruthsarovar.model.Admin_All_Standard;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdminRecyclerViewAdapter extends RecyclerView.Adapter<AdminRecyclerViewAdapter.ViewHolder> {

    /**
     * Extra key used only by the Assignments add path for the standard name; every other path
     * sends the name under the literal key "standard", so a receiving screen must read the key
     * that matches the path that launched it.
     */
    public static String STANDARDNAME = "standardname";
    /**
     * The list is held by reference, not copied, so getItemCount, getItem and binding all see the
     * caller's later changes, which show on screen only once the caller notifies the adapter.
     */
    private final List<Admin_All_Standard> admin_all_standards;
    /**
     * Used both to start the target activities and as the Picasso context; only the three-argument
     * constructor sets it.
     */
    private Context mContext;
    /**
     * A single field shared by every row's listeners; each click overwrites it with a new Intent
     * before starting it, so no state carries over between taps.
     */
    private Intent intent;
    /**
     * Matched against fixed case strings in both click switches, for example "Attendance" or "Time
     * Table"; a label matching no case makes a tap do nothing.
     */
    private String menuItem;


    /**
     * Holds one row's views, looked up once at inflation so rebinding a recycled row does not
     * repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mLayoutStandard;
        public final TextView mIdstandard_count;
        public final ImageView mIdStandard_name;
        public final ImageView mIdStandard_division_name;

        public final LinearLayout mLayoutAddUser;
        public final LinearLayout mLayoutViewUser;


        public ViewHolder(View view) {
            super(view);
            // Each id must exist in fragment_admin_student, otherwise the field is null and
            // onBindViewHolder's calls on it throw.
            mIdstandard_count = (TextView) view.findViewById(R.id.number_count);
            mIdStandard_name = (ImageView) view.findViewById(R.id.standard_name);
            mIdStandard_division_name = (ImageView) view.findViewById(R.id.section_name);

            mLayoutStandard = (LinearLayout) view.findViewById(R.id.standard_colour);

            mLayoutAddUser = (LinearLayout) view.findViewById(R.id.linearLayoutAddUser);
            mLayoutViewUser = (LinearLayout) view.findViewById(R.id.linearLayoutViewUser);
        }


    }

    /**
     * The constructor that supplies everything the click handlers and image loading read.
     */
    public AdminRecyclerViewAdapter(List<Admin_All_Standard> items, Context context, String menuItem) {
        admin_all_standards = items;
        mContext = context;
        this.menuItem = menuItem;
    }

    /**
     * Keeps only the list; the listener argument is not stored, and the context and menu label
     * stay unset.
     */
    public AdminRecyclerViewAdapter(List<Admin_All_Standard> items, ItemFragment.OnListFragmentInteractionListener listener) {
        admin_all_standards = items;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets layout params from the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_admin_student, parent, false);
        return new ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else; the catch then leaves the previous
            // background, so a recycled row can keep another item's colour.
            holder.mLayoutStandard.setBackgroundColor(Color.parseColor(admin_all_standards.get(position).getStandardColour()));

        } catch (Exception e) {
            System.out.println("Color......." + admin_all_standards.get(position).getStandardColour());
            e.getStackTrace();
        }

        // The tag holds the item position read back by the click listeners
        holder.mLayoutAddUser.setTag(position);
        // The tag is an autoboxed Integer, so the handlers recover it through toString and
        // parseInt, e.g. position 3 becomes tag 3, then "3", then index 3; because it is fixed at
        // bind time, it goes stale if items move without a rebind.
        holder.mLayoutViewUser.setTag(position);


        // The add area handles only "Attendance" and "Assignments"; every other label leaves this
        // tap inert.
        holder.mLayoutAddUser.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (menuItem) {
                    case "Attendance":
                        // The attendance-entry screen gets the category plus standard name,
                        // division and id, all read from the tapped row's item.
                        intent = new Intent(mContext, AddAttendanceActivity.class);
                        System.out.println("Response student details1....." +
                                "position.." + Integer.parseInt(view.getTag().toString()));
                        intent.putExtra("categoryname", menuItem);
                        intent.putExtra("standard", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                        intent.putExtra("division", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                        intent.putExtra("standardid", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardId());

                        mContext.startActivity(intent);
                        break;

                    case "Assignments":
                        // Unlike the attendance case, only the category and standard name are
                        // sent, so the receiving screen has no division or id from this row.
                        intent = new Intent(mContext, AddAssignamentActivity.class);
                        intent.putExtra("categoryname", menuItem);
                        intent.putExtra(STANDARDNAME, admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardName());


                        mContext.startActivity(intent);
                        break;
                }
            }
        });

        // The view area covers eight labels, each building its own intent; "Circular" and
        // "Notification" omit the categoryname extra.
        holder.mLayoutViewUser.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (menuItem) {

                    case "All Student":
                        // The row position is not read here, so every row opens the same student
                        // list with only the category attached.
                        intent = new Intent(mContext, AllStudentDetailActivity.class);
                        intent.putExtra("categoryname", menuItem);
                        mContext.startActivity(intent);
                        break;

                    case "Assignments":
                        intent = new Intent(mContext, AssignmentActivity.class);
                        intent.putExtra("standard", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                        intent.putExtra("division", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                        intent.putExtra("standardid", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                        intent.putExtra("categoryname", menuItem);
                        mContext.startActivity(intent);
                        break;

                    case "Attendance":
                        // Attendance viewing opens the same activity as "All Student" and "Report
                        // Card"; it differs from "Report Card" only in the categoryname value,
                        // which the target must use to tell them apart.
                        intent = new Intent(mContext, AllStudentDetailActivity.class);
                        intent.putExtra("standard", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                        intent.putExtra("division", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                        intent.putExtra("standardid", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                        intent.putExtra("categoryname", menuItem);
                        mContext.startActivity(intent);
                        break;


                    case "Circular":

                        // Standard, division and id are sent without a category, so the circular
                        // screen is reached by this path alone.
                        intent = new Intent(mContext, CircularActivity.class);
                        intent.putExtra("standard", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                        intent.putExtra("division", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                        intent.putExtra("standardid", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardId());

                        mContext.startActivity(intent);
                        break;

                    case "Notification":

                        // Opens the message centre with no extras, so the tapped row makes no
                        // difference.
                        intent = new Intent(mContext, MessageCenterActivity.class);
                        mContext.startActivity(intent);
                        break;


                    case "Time Table":
                        intent = new Intent(mContext, TimeTableActivity.class);
                        intent.putExtra("standard", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                        intent.putExtra("division", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                        intent.putExtra("standardid", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                        intent.putExtra("categoryname", menuItem);
                        mContext.startActivity(intent);
                        break;

                    case "Exams":
                        intent = new Intent(mContext, ExamActivity.class);
                        intent.putExtra("standard", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                        intent.putExtra("division", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                        intent.putExtra("standardid", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                        intent.putExtra("categoryname", menuItem);


                        mContext.startActivity(intent);
                        break;

                    case "Report Card":
                        // Same activity and same extras as the attendance view case; only
                        // menuItem, passed as categoryname, separates the two.
                        intent = new Intent(mContext, AllStudentDetailActivity.class);
                        intent.putExtra("standard", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardName());
                        intent.putExtra("division", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardDivisionName());
                        intent.putExtra("standardid", admin_all_standards.get(Integer.parseInt(view.getTag().toString())).getStandardId());
                        intent.putExtra("categoryname", menuItem);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });

        // Names "1" to "12" each pick a bundled drawable; any other name loads nothing, leaving
        // the ImageView with its previous image, which on a recycled row belongs to another item.
        try {
            // A null standard name makes this string switch throw NullPointerException; the catch
            // absorbs it, and the count assignment after the switch is skipped too.
            switch (admin_all_standards.get(position).getStandardName()) {
                case "1":
                    Picasso.with(mContext).load(R.drawable.standard1)
                            .error(R.drawable.standard1)
                            .into(holder.mIdStandard_name);
                    break;
                case "2":
                    Picasso.with(mContext).load(R.drawable.standard2)
                            .error(R.drawable.standard2)
                            .into(holder.mIdStandard_name);
                    break;
                case "3":
                    Picasso.with(mContext).load(R.drawable.standard3)
                            .error(R.drawable.standard4)
                            .into(holder.mIdStandard_name);
                    break;
                case "4":
                    Picasso.with(mContext).load(R.drawable.standard4)
                            .error(R.drawable.standard5)
                            .into(holder.mIdStandard_name);
                    break;
                case "5":
                    Picasso.with(mContext).load(R.drawable.standard5)
                            .error(R.drawable.standard6)
                            .into(holder.mIdStandard_name);
                    break;
                case "6":
                    Picasso.with(mContext).load(R.drawable.standard6)
                            .error(R.drawable.standard7)
                            .into(holder.mIdStandard_name);
                    break;
                case "7":
                    Picasso.with(mContext).load(R.drawable.standard7)
                            .error(R.drawable.standard8)
                            .into(holder.mIdStandard_name);
                    break;
                case "8":
                    Picasso.with(mContext).load(R.drawable.standard8)
                            .error(R.drawable.standard9)
                            .into(holder.mIdStandard_name);
                    break;
                case "9":
                    Picasso.with(mContext).load(R.drawable.standard9)
                            .error(R.drawable.standard10)
                            .into(holder.mIdStandard_name);
                    break;
                case "10":
                    Picasso.with(mContext).load(R.drawable.standard10)
                            .error(R.drawable.standard11)
                            .into(holder.mIdStandard_name);
                    break;
                case "11":
                    Picasso.with(mContext).load(R.drawable.standard11)
                            .error(R.drawable.standard12)
                            .into(holder.mIdStandard_name);
                    break;
                case "12":
                    Picasso.with(mContext).load(R.drawable.standard12)
                            .error(R.drawable.standard1)
                            .into(holder.mIdStandard_name);
                    break;

            }
            // The count is written here and again after the division switch, so it still appears
            // when either block throws before reaching its own assignment; a null count throws on
            // toString and is caught the same way.
            holder.mIdstandard_count.setText(admin_all_standards.get(position).getStandardCount().toString());
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error: " + e.getMessage());
        }


        try {
            // Division letters "A" to "F" map to section images, matching case exactly; lowercase
            // or other letters leave the old image in place.
            switch (admin_all_standards.get(position).getStandardDivisionName()) {

                case "A":

                    Picasso.with(mContext).load(R.drawable.section_a)
                            .error(R.drawable.section_a)
                            .into(holder.mIdStandard_division_name);
                    break;

                case "B":

                    Picasso.with(mContext).load(R.drawable.section_b)
                            .error(R.drawable.section_b)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "C":

                    Picasso.with(mContext).load(R.drawable.section_c)
                            .error(R.drawable.section_c)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "D":

                    Picasso.with(mContext).load(R.drawable.section_d)
                            .error(R.drawable.section_d)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "E":

                    Picasso.with(mContext).load(R.drawable.section_e)
                            .error(R.drawable.section_e)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "F":

                    Picasso.with(mContext).load(R.drawable.section_f)
                            .error(R.drawable.section_f)
                            .into(holder.mIdStandard_division_name);
                    break;

            }
            // Second write of the same count text; it only changes what shows when the first block
            // threw before reaching its assignment.
            holder.mIdstandard_count.setText(admin_all_standards.get(position).getStandardCount().toString());
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the row count follows whatever the caller's list holds
        // at the time RecyclerView asks.
        return admin_all_standards.size();
    }

    /**
     * Returns the entry straight from the list; an out-of-range position throws
     * IndexOutOfBoundsException from the list.
     */
    public Admin_All_Standard getItem(int position) {
        return admin_all_standards.get(position);
    }


}
