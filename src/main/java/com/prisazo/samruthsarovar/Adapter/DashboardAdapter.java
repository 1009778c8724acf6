/*
 * Builds the home dashboard list. Position 0 is a profile header filled from stored preferences,
 * and positions 1 to n are tiles looked up by title in dashboard_items. The titles list sets the
 * tile order, while the map holds each tile's icon, title and count. getItemCount adds one row for
 * the header. getItemViewType returns 1 for position 0, and onCreateViewHolder uses that value to
 * choose the profile layout over the tile layout. resetData swaps both collections and asks the
 * list to redraw every row.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.Dashboard_item;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.prisazo.samruthsarovar.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardAdapter extends RecyclerView.Adapter{

    /**
     * Tile data keyed by title. The row count comes from this map's size, and binding reads
     * titles.get(position - 1), so titles should list each key once, in display order.
     */
    private HashMap<String,Dashboard_item> dashboard_items;
    ArrayList<String> titles = new ArrayList<String>();
    /**
     * Only the array constructor sets these. Entry i of icon and counter belongs to titles.get(i).
     */
    int icon[] = null, counter[] = null;
    private Context mContext;



    /**
     * Array form: it fills titles, icon and counter, and builds dashboard_items from them, pairing
     * them by index.
     */
    public DashboardAdapter(Context context, ArrayList<String> title, int[] icons, int[] counters) {
        titles = title;
        mContext = context;
        icon = icons;
        counter = counters;
        dashboard_items = new HashMap<String, Dashboard_item>();
        // The icons and counters arrays need at least title.size() entries, or the loop throws
        // ArrayIndexOutOfBoundsException. A duplicate title replaces the earlier entry. For
        // example, titles [A, B, A] give a map of 2 items, so 3 rows: the header, then A with the
        // second A's icon and count, then B.
        for (int i = 0; i < title.size(); i++)
            dashboard_items.put(title.get(i), new Dashboard_item(icons[i], title.get(i), counters[i]));
    }

    /**
     * Stores the caller's map and list as they are, so changes the caller makes to them appear at
     * the next rebind.
     */
    public DashboardAdapter(Context context, HashMap<String,Dashboard_item> dashboarditmes,ArrayList<String> title) {
        mContext = context;
        this.dashboard_items = dashboarditmes;
        this.titles = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes only from getItemViewType for position 0, the header. Every other type
        // inflates a tile.
        if(viewType == 1){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_dashboard_profile, parent, false);
            return new ViewHolderDashBoardItemProfile(v);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_dashboard, parent, false);
        return new ViewHolderDashBoardItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            // Position 0 is the profile header, so dashboard items are offset by one
            if (holder instanceof ViewHolderDashBoardItem){
                ViewHolderDashBoardItem viewHolderDashBoardItem = (ViewHolderDashBoardItem) holder;
                // A null or zero count hides the badge. A count of 5, for example, shows "5" on
                // the badge background.
                if(dashboard_items.get(titles.get(position-1)).getDashboardCount() == null || dashboard_items.get(titles.get(position-1)).getDashboardCount() == 0){
                    viewHolderDashBoardItem.dashBoardItemCount.setVisibility(View.GONE);
                }else{
                    viewHolderDashBoardItem.dashBoardItemCount.setVisibility(View.VISIBLE);
                    viewHolderDashBoardItem.dashBoardItemCount.setText(dashboard_items.get(titles.get(position-1)).getDashboardCount().toString());
                    // setBackground needs API 16 or later, so older devices use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < 16)
                        viewHolderDashBoardItem.dashBoardItemCount.setBackgroundDrawable(ContextCompat. getDrawable(mContext, R.drawable.background_dashboardcount));
                    else
                        viewHolderDashBoardItem.dashBoardItemCount.setBackground(ContextCompat. getDrawable(mContext, R.drawable.background_dashboardcount));
                }
                viewHolderDashBoardItem.dashBoardItemTitle.setText(dashboard_items.get(titles.get(position-1)).getDashboardTitle());
                // The stored icon is a drawable resource id, which Picasso loads into the tile
                // image.
                Picasso.with(mContext).load(dashboard_items.get(titles.get(position-1)).getDashboardIcon().intValue()).into(viewHolderDashBoardItem.dashBoardIcon);}
            else if (holder instanceof ViewHolderDashBoardItemProfile){
                ViewHolderDashBoardItemProfile viewHolderDashBoardItemProfile = (ViewHolderDashBoardItemProfile) holder;
                // With no stored login type the default is "student", so the student layout is the
                // fallback.
                if (PrefUtils.getString("logintype", "student").equals("student")){
                        viewHolderDashBoardItemProfile.classlayout.setVisibility(View.VISIBLE);
                        viewHolderDashBoardItemProfile.tv_studentuid_layout.setText("UID");
                        // The stored photo path loses every "../" and is then appended to base_url
                        // plus "upload_image/profile/". A stored "../p.jpg", for example, becomes
                        // ".../upload_image/profile/p.jpg".
                        String profileLink = PrefUtils.getString("student_PhotoId", "").replace("../", "");
                        // With no photo path, the image is hidden and the text that
                        // StringUtil.textProfile builds from the student name is shown in its
                        // place.
                        if (!profileLink.equals("")) {
                            viewHolderDashBoardItemProfile.tvProfileName.setVisibility(View.GONE);
                            viewHolderDashBoardItemProfile.imgProfilePic.setVisibility(View.VISIBLE);
                            String fullLink =    mContext.getString(R.string.base_url) + "upload_image/profile/" + profileLink;
                            // default_profile shows while the image loads and stays if the load
                            // fails.
                            Picasso.with(mContext).load(fullLink).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(viewHolderDashBoardItemProfile.imgProfilePic);
                        } else {
                            viewHolderDashBoardItemProfile.tvProfileName.setVisibility(View.VISIBLE);
                            viewHolderDashBoardItemProfile.imgProfilePic.setVisibility(View.GONE);
                            viewHolderDashBoardItemProfile.tvProfileName.setText(StringUtil.textProfile(PrefUtils.getString("student_Name", "")));
                            viewHolderDashBoardItemProfile.tvProfileName.setBackgroundDrawable(ContextCompat.
                                    getDrawable(mContext, R.drawable.rounded_background_textview));
                        }
                        viewHolderDashBoardItemProfile.tv_studentname.setText(StringUtil.ToTitleCase(PrefUtils.getString("student_Name", "")));
                        viewHolderDashBoardItemProfile.tv_studentuid.setText(PrefUtils.getString("STUDENTUID", "Null"));
                        // Stored standard codes 13, 14, 15, 11 and 12 become LKG, UKG, MONT, IPUC
                        // and IIPUC. Any other value is shown as stored. For example, "13" with
                        // division "A" shows "LKG A".
                        String stdNam =PrefUtils.getString("student_Standard", "Null");
                        if(stdNam.equals("13")){
                            stdNam = "LKG";
                        }else if(stdNam.equals("14")){
                            stdNam = "UKG";
                        }else if(stdNam.equals("15")){
                            stdNam = "MONT";
                        }else if(stdNam.equals("11")){
                            stdNam = "IPUC";
                        }else if(stdNam.equals("12")){
                            stdNam = "IIPUC";
                        }
                        viewHolderDashBoardItemProfile.tv_studentstandard.setText(stdNam+" "+ PrefUtils.getString("student_Division", "Null"));
                }else {
                    // Staff reuse the student fields. The standard field shows the staff id under
                    // the label "Staff ID", and the UID field shows the phone under the label
                    // "Phone". The preference keys are read exactly as spelled here.
                    viewHolderDashBoardItemProfile.classlayout.setVisibility(View.VISIBLE);
                    viewHolderDashBoardItemProfile.tv_studentname.setText( PrefUtils.getString("satffname", "Null"));
                    viewHolderDashBoardItemProfile.tv_studentstandard.setText(PrefUtils.getString("staffid", "Null"));
                    viewHolderDashBoardItemProfile.tv_studentstandard_layout.setText("Staff ID");
                    viewHolderDashBoardItemProfile.tv_studentuid.setText(PrefUtils.getString("satffphone", "Null"));
                    viewHolderDashBoardItemProfile.tv_studentuid_layout.setText("Phone");

                    String profileLink = PrefUtils.getString("satffphotoid", "").replace("../", "");
                    if (!profileLink.equals("")) {
                        viewHolderDashBoardItemProfile.tvProfileName.setVisibility(View.GONE);
                        viewHolderDashBoardItemProfile.imgProfilePic.setVisibility(View.VISIBLE);
                        String fullLink =    mContext.getString(R.string.base_url) + "upload_image/profile/" + profileLink;
                        Picasso.with(mContext).load(fullLink).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(viewHolderDashBoardItemProfile.imgProfilePic);
                    } else {
                        viewHolderDashBoardItemProfile.tvProfileName.setVisibility(View.VISIBLE);
                        viewHolderDashBoardItemProfile.imgProfilePic.setVisibility(View.GONE);
                        viewHolderDashBoardItemProfile.tvProfileName.setText(StringUtil.textProfile(PrefUtils.getString("satffname", "")));
                        viewHolderDashBoardItemProfile.tvProfileName.setBackgroundDrawable(ContextCompat.
                                getDrawable(mContext, R.drawable.rounded_background_textview));
                    }
                }
            }
        } catch (Exception exp) {
            // Any exception while binding ends here, such as a title with no map entry, which
            // makes the get return null. The position and message are printed to standard output,
            // and the row keeps whatever was set before the failure.
            exp.getStackTrace();
            exp.getMessage();
            System.out.println("DashBoard Adapter error: " + position + "  " + exp.getMessage());
        }
    }


    /**
     * Holder for a tile row. It holds the icon, the title and the count badge from
     * layout_item_dashboard.
     */
    public class ViewHolderDashBoardItem extends RecyclerView.ViewHolder {
        public TextView dashBoardItemTitle,dashBoardItemCount;
        public ImageView dashBoardIcon;
        public ViewHolderDashBoardItem(View itemView) {
            super(itemView);
            dashBoardIcon = itemView.findViewById(R.id.dashBoardIcon);
            dashBoardItemTitle = (TextView) itemView.findViewById(R.id.dashBoardItemTitle);
            dashBoardItemCount = (TextView) itemView.findViewById(R.id.dashBoardItemCount);
        }
    }

    /**
     * Holder for the position-0 header from layout_item_dashboard_profile. The same views serve
     * both student and staff details.
     */
    public class ViewHolderDashBoardItemProfile extends RecyclerView.ViewHolder {
        public CircularImageView imgProfilePic;
        public  TextView tvProfileName,tv_studentname,  tv_studentuid,  tv_studentuid_layout,tv_studentstandard,tv_studentstandard_layout;
        public LinearLayout classlayout;

        public ViewHolderDashBoardItemProfile(View itemView) {
            super(itemView);
            imgProfilePic =  itemView.findViewById(R.id.student_photo_id);
            tvProfileName = itemView.findViewById(R.id.student_photo_name);
            tv_studentname = itemView.findViewById(R.id.tv_studentname);
            tv_studentuid = itemView.findViewById(R.id.tv_studentuid);
            tv_studentuid_layout = itemView.findViewById(R.id.tv_studentuid_layout);
            tv_studentstandard = itemView.findViewById(R.id.tv_studentstandard);
            tv_studentstandard_layout = itemView.findViewById(R.id.tv_studentstandard_layout);
            classlayout = itemView.findViewById(R.id.classlayout);
        }
    }

    /**
     * The position here is an index into titles, with no header offset. It is not an adapter
     * position.
     */
    public String getTitle(int position) {
            return dashboard_items.get(titles.get(position)).getDashboardTitle();

    }


    @Override
    public int getItemCount() {
        // The extra row is the profile header at position 0.
        return dashboard_items.size()+1;
    }

    public void resetData(HashMap<String,Dashboard_item> dashboarditmes, ArrayList<String> title){
        // The swap happens only while the current map is non-null. notifyDataSetChanged then
        // rebinds every row, the header included.
        if(dashboard_items!=null) {
            dashboard_items = dashboarditmes;
            titles = title;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the header and 2 marks a tile. onCreateViewHolder tests only for 1.
        if (position == 0){
            return 1;}
        else
            return 2;
    }
}
