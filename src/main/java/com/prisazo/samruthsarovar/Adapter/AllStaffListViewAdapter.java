/*
 * Shows staff records, held as AllStudent objects, as a RecyclerView list where each row has a
 * summary line over a hidden detail panel. Each bind fills the row's texts, tints it from an
 * eight-step color cycle, and registers the row's panel and expand icon in two adapter-wide lists.
 * A tap on a summary line walks those lists to toggle that row's panel and close the rest. Inside
 * the panel, the phone text opens the dialer, the button opens FullViewAdminStaffActivity with the
 * row's roll number, and the email text sends mail only when it carries an address tag.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.FullViewAdminStaffActivity;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list itself, not a copy; getItemCount and every bind read it directly.
 */
public class AllStaffListViewAdapter extends RecyclerView.Adapter<AllStaffListViewAdapter.ViewHolder> {
    private List<AllStudent> allStudent = null;
    /**
     * Used for colors, Picasso loads and starting activities; the holder inflates its panel from
     * its own view's context instead.
     */
    private Context mContext = null;
    /**
     * One entry per view holder, added at its first bind. The click handler finds the tapped row
     * by the position tag of each child layout.
     */
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<LinearLayout>();
    /**
     * Grows in the same step as myAllLinearLayout and holds the icons that the click handler
     * switches between icon_expand and icon_collapse.
     */
    final ArrayList<ImageView> myAllImageView = new ArrayList<ImageView>();
    /**
     * Extra key under which btnView's listener passes the roll number stored in the button's tag.
     */
    static final String STUDENTID = "studentID";

    public AllStaffListViewAdapter(
            Context mContext,
            List<AllStudent> allStudent) {
        this.allStudent = allStudent;
        this.mContext = mContext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_eapandable_listview_parent_staff, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A failure anywhere in binding, such as a status that is not a number, is caught below
        // and printed, and the row keeps whatever was set before the failure.
        try {
            // Rows cycle through eight backgrounds: even offsets take list_item1 to list_item4 and
            // odd ones white, e.g. position 10 gives 10 % 8 = 2 and list_item2, while position 13
            // gives 5 and white.
            int intModuloPosition = position % 8;
            holder.studentDetails = allStudent.get(position);
                holder.textView_parentName.setText(holder.studentDetails.getStudentFirstName());
                holder.textView_studentRollNo.setText(holder.studentDetails.getStudentRollNumber().toString());
                holder.textView_phone.setText(holder.studentDetails.getStudentPhone().toString());
                // The number is also kept as a tag, so the dial listener reads the value from the
                // row's latest bind at tap time.
                holder.textView_phone.setTag(R.string.KEY_PHONE, holder.studentDetails.getStudentPhone());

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
            // Only a status that parses to 1 turns the switch on; any other number turns it off.
            if (Integer.parseInt(holder.studentDetails.getStudentStatus())==1) {
                holder.switch_active_inactive.setChecked(true);
            } else {
                holder.switch_active_inactive.setChecked(false);
            }
            holder.btnView.setTag(holder.studentDetails.getStudentRollNumber());
            // Tags are set again on each bind because holders are reused for other positions; the
            // parent layout gets the same tag below, and the click handler pairs the two by equal
            // Integer values.
            holder.linearLayout_childItems.setTag(position);
            // The child layout decides whether this holder is already registered, so rebinding a
            // reused holder adds nothing; its icon is added in the same step so both lists stay
            // index-aligned.
            if (!myAllLinearLayout.contains(holder.linearLayout_childItems)) {
                myAllImageView.add(holder.imagExpand);
                myAllLinearLayout.add(holder.linearLayout_childItems);
            }


            holder.linearLayout_parentItems.setTag(position);

            // Toggles this row's panel and icon, and closes every other open panel. Rows are
            // matched by comparing the tapped view's position tag with each child layout's.
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Index k of both view lists holds one holder's child layout and icon.
                    for (int k = 0; k < myAllLinearLayout.size(); k++) {
                        // E.g. with rows 2 and 5 registered and row 2 open, a tap on row 5 finds
                        // unequal tags at row 2's index and closes it, then equal tags at row 5's
                        // index and opens it with the collapse icon.
                        if (v.getTag().equals(myAllLinearLayout.get(k).getTag())) {
                            if (myAllLinearLayout.get(k).getVisibility() == View.VISIBLE) {
                                // The error drawable is the same resource as the one loaded, so
                                // the icon ends up the same whether or not the load succeeds.
                                Picasso.with(mContext)
                                        .load(R.drawable.icon_expand)
                                        .error(R.drawable.icon_expand)
                                        .into(myAllImageView.get(k));
                                myAllLinearLayout.get(k).setVisibility(View.GONE);
                            } else {
                                Picasso.with(mContext)
                                        .load(R.drawable.icon_collapse)
                                        .error(R.drawable.icon_collapse)
                                        .into(myAllImageView.get(k));
                                myAllLinearLayout.get(k).setVisibility(View.VISIBLE);
                            }
                            System.out.println("Position clicked1111......." + k);
                        } else {
                            // Other rows are touched only when open, so closed rows get no Picasso
                            // load.
                            if (myAllLinearLayout.get(k).getVisibility() == View.VISIBLE) {
                                myAllLinearLayout.get(k).setVisibility(View.GONE);
                                Picasso.with(mContext)
                                        .load(R.drawable.icon_expand)
                                        .error(R.drawable.icon_expand)
                                        .into(myAllImageView.get(k));
                            }

                        }
                    }
                }


            });
            holder.textView_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Uri number = Uri.parse("tel:" + holder.textView_phone.getTag(R.string.KEY_PHONE).toString());
                    Intent callIntend = new Intent(Intent.ACTION_DIAL, number);
                    mContext.startActivity(callIntend);
                }
            });
            holder.textView_email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No row carries a KEY_EMAIL tag yet, and there is no address to send to.
                    if (view.getTag(R.string.KEY_EMAIL) == null)
                        return;
                    String toMails = view.getTag(R.string.KEY_EMAIL).toString();
                    // The address goes into EXTRA_EMAIL as a one-element array, the form that
                    // extra takes; subject and body are fixed texts.
                    Intent Email = new Intent(Intent.ACTION_SEND);
                    Email.setType("text/plain");
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{toMails});
                    Email.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
                    Email.putExtra(Intent.EXTRA_TEXT, "body of email");
                    try {
                        // the user can choose the email client
                        mContext.startActivity(Intent.createChooser(Email, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {
                        // Reached when no app can take the chooser intent; the toast stands in for
                        // the exception startActivity throws.
                        Toast.makeText(mContext, "There are no email clients.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is read at click time, so the extra carries the roll number from the
                    // row's latest bind.
                    Intent i = new Intent(mContext, FullViewAdminStaffActivity.class);
                    i.putExtra(STUDENTID, view.getTag().toString());
                    mContext.startActivity(i);
                }
            });
            holder.switch_active_inactive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });

        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return allStudent.size();
    }

    /**
     * Looks up each row's views once; the detail views come from a separately inflated
     * layout_staff_child placed inside the collapsible panel.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView textView_parentName;
        private TextView textView_studentRollNo;
        private LinearLayout linearLayout_childItems;
        private LinearLayout linearLayout_parentItems;
        AllStudent studentDetails;
        private ImageView imagExpand;
        private TextView textView_phone;
        private Button btnView;
        private TextView textView_emergencyNumber;
        private TextView textView_email;
        private Switch switch_active_inactive;
        public ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            this.textView_parentName = (TextView) itemView.findViewById(R.id.tv_parentName);
            this.textView_studentRollNo = (TextView) itemView.findViewById(R.id.tv_rollNumber);
            this.linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            this.linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.linearLayoutListview);
            imagExpand = (ImageView) itemView.findViewById(R.id.imgexpand);
            // A new holder starts with its panel closed.
            this.linearLayout_childItems.setVisibility(View.GONE);



            // Inflated without a root and then added to the panel, so the phone, email, button and
            // switch show and hide with it.
            View childView = LayoutInflater.from(context).inflate(R.layout.layout_staff_child, null, false);
            btnView=(Button) childView.findViewById(R.id.btnView);
            this.textView_phone = (TextView) childView.findViewById(R.id.tvPhone);
            this.textView_emergencyNumber = (TextView) childView.findViewById(R.id.tvPhone);
            this.textView_email = (TextView) childView.findViewById(R.id.tvMail);

            switch_active_inactive=(Switch) childView.findViewById(R.id.switch_active_inactive);
            this.linearLayout_childItems.addView(childView);

        }
    }
}
