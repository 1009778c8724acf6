/*
 * Binds a list of Admin_All_Standard records to RecyclerView rows inflated from
 * fragment_admin_staff. Each row shows three things: an image picked by the standard name "1" to
 * "12", an image picked by the division name "A" to "F", and the standard count as text. Picasso
 * loads the chosen local drawables into the row's two ImageViews. The Context Picasso needs comes
 * either from the constructor or from the parent view when the first row is created. The two image
 * lookups sit in separate try blocks, so a failure in one still lets the other run.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.fragment.ItemFragment;
import com.prisazo.samruthsarovar.model.Admin_All_Standard;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdminStaffRecyclerViewAdapter extends RecyclerView.Adapter<AdminStaffRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list object is stored as is. getItemCount, getItem and onBindViewHolder all
     * read this same reference.
     */
    private final List<Admin_All_Standard> admin_all_standards;
    /**
     * Used only as the Picasso context. It can be null after the listener constructor until
     * onCreateViewHolder runs.
     */
    private Context mContext;
    /**
     * With this constructor the listener argument is not kept, and mContext is taken from the
     * list when the first row is created.
     */
    public AdminStaffRecyclerViewAdapter(List<Admin_All_Standard> items, ItemFragment.OnListFragmentInteractionListener listener) {
        admin_all_standards = items;
    }

    /**
     * Use this constructor when a Context is already at hand, so binding never depends on the
     * parent's context.
     */
    public AdminStaffRecyclerViewAdapter(List<Admin_All_Standard> items, Context context) {
        admin_all_standards = items;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This fills the context only once. Every later bind then has a non-null context for
        // Picasso.with.
        if (mContext == null)
            mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_admin_staff, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mLayoutViewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        try{

            // A String switch on a null name throws NullPointerException, which the catch below
            // handles. A name outside "1" to "12" matches no case, so no image is loaded and the
            // view keeps what it showed before.
            switch (admin_all_standards.get(position).getStandardName())
            {
                case "1" :
                    // For example, name "1" loads the local drawable standard1 and uses the same
                    // drawable if the load fails.
                    Picasso.with(mContext)
                            .load(R.drawable.standard1)
                            .error(R.drawable.standard1)
                            .into(holder.mIdStandard_name);
                    break;
                case "2" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard2)
                            .error(R.drawable.standard2)
                            .into(holder.mIdStandard_name);
                    break;
                case "3" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard3)
                            .error(R.drawable.standard4)
                            .into(holder.mIdStandard_name);
                    break;
                case "4" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard4)
                            .error(R.drawable.standard5)
                            .into(holder.mIdStandard_name);
                    break;
                case "5" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard5)
                            .error(R.drawable.standard6)
                            .into(holder.mIdStandard_name);
                    break;
                case "6" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard6)
                            .error(R.drawable.standard7)
                            .into(holder.mIdStandard_name);
                    break;
                case "7" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard7)
                            .error(R.drawable.standard8)
                            .into(holder.mIdStandard_name);
                    break;
                case "8" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard8)
                            .error(R.drawable.standard9)
                            .into(holder.mIdStandard_name);
                    break;
                case "9" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard9)
                            .error(R.drawable.standard10)
                            .into(holder.mIdStandard_name);
                    break;
                case "10" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard10)
                            .error(R.drawable.standard11)
                            .into(holder.mIdStandard_name);
                    break;
                case "11" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard11)
                            .error(R.drawable.standard12)
                            .into(holder.mIdStandard_name);
                    break;
                case "12" :
                    Picasso.with(mContext)
                            .load(R.drawable.standard12)
                            .error(R.drawable.standard1)
                            .into(holder.mIdStandard_name);
                    break;
            }
            // If the count is null, toString throws and the catch below logs it. An exception
            // thrown in the switch above also skips this line.
            holder.mIdstandard_count.setText(admin_all_standards.get(position).getStandardCount().toString());
        }
        catch (Exception e)
        {
            e.getStackTrace();
            // The exception goes to standard output and the method carries on, so the division
            // image is still tried.
            System.out.println("error: "+e.getMessage());
        }

        try{
            // The same rules apply as for the standard name: null throws into the catch, and
            // values other than "A" to "F" load nothing.
            switch (admin_all_standards.get(position).getStandardDivisionName())
            {
                case "A" :
                    Picasso.with(mContext)
                            .load(R.drawable.section_a)
                            .error(R.drawable.section_a)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "B" :
                    Picasso.with(mContext)
                            .load(R.drawable.section_b)
                            .error(R.drawable.section_b)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "C" :
                    Picasso.with(mContext)
                            .load(R.drawable.section_c)
                            .error(R.drawable.section_c)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "D" :
                    Picasso.with(mContext)
                            .load(R.drawable.section_d)
                            .error(R.drawable.section_d)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "E" :
                    Picasso.with(mContext)
                            .load(R.drawable.section_e)
                            .error(R.drawable.section_e)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "F" :
                    Picasso.with(mContext)
                            .load(R.drawable.section_f)
                            .error(R.drawable.section_f)
                            .into(holder.mIdStandard_division_name);
                    break;

            }
            holder.mIdstandard_count.setText(admin_all_standards.get(position).getStandardCount().toString());
        }
        catch (Exception e)
        {
            e.getStackTrace();
            System.out.println("error: "+e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the stored list.
        return admin_all_standards.size();
    }

    /**
     * The position must be in 0 to size-1, or List.get throws IndexOutOfBoundsException.
     */
    public Admin_All_Standard getItem(int position)
    {
        return admin_all_standards.get(position);
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does no lookups. If an
     * id is missing from the layout, findViewById returns null and the field stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mIdstandard_count;
        public final ImageView mIdStandard_name;
        public final ImageView mIdStandard_division_name;
        public final LinearLayout mLayoutStandard;
        public final LinearLayout mLayoutAddUser;
        public final LinearLayout mLayoutViewUser;
        public ViewHolder(View view) {
            super(view);
            mIdstandard_count = (TextView) view.findViewById(R.id.number_count);
            mIdStandard_name = (ImageView) view.findViewById(R.id.standard_name);
            mIdStandard_division_name = (ImageView) view.findViewById(R.id.section_name);
            mLayoutStandard = (LinearLayout) view.findViewById(R.id.standard_colour);
            mLayoutAddUser = (LinearLayout) view.findViewById(R.id.linearLayoutAddUser);
            mLayoutViewUser = (LinearLayout) view.findViewById(R.id.linearLayoutViewUser);

        }


    }
}
