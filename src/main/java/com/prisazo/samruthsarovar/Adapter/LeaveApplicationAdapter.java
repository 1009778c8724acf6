/*
 * Shows a list of leave applications in a RecyclerView, with at most one row expanded at a time.
 * The adapter holds the list and one selectedItem index that every ViewHolder shares. Each
 * holder's bind fills its text from the item at its adapter position and expands only when that
 * position equals selectedItem. A click on a row's expand button collapses the previously selected
 * holder if it is on screen, then either clears the selection or expands and records the clicked
 * row. While a row is expanding, the list scrolls toward it.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.LeaveDetailsPost;
import com.prisazo.samruthsarovar.utils.DateUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

public class LeaveApplicationAdapter extends RecyclerView.Adapter<LeaveApplicationAdapter.ViewHolder> {
    /**
     * Marks that no row is expanded; adapter positions of bound rows are never negative, so it
     * matches no real row.
     */
    private final static int UNSELECTED = -1;
    public static String ASSIGNMENTID="assignmentid";
    public static String DIVISION="division";
    private RecyclerView recyclerView;
    /**
     * Read by bind to decide each row's expansion and written by onClick, so only one position is
     * ever stored as expanded.
     */
    private int selectedItem = UNSELECTED;
    private String divisionName;
    private String standardName;
    private Context mContext;
    private Cursor cursorDraftAssignments=null;
    DownloadManager downloadManager;
    private String[] documents={"ERG1A1.png","daksha1.pdf"};
    /**
     * Matches a whole name with no whitespace ending in jpg, png, gif or bmp in any case because
     * of (?i); "photo.PNG" matches, "my photo.png" and "notes.pdf" do not.
     */
    private static final String IMAGE_PATTERN =
            "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    private Pattern pattern;
    private Matcher matcher;
    private List<LeaveDetailsPost> leaveDetails;
    private View itemView=null;
    private int draftCount = 0;

    /**
     * Stores the list reference itself, so later changes to that list are what the adapter counts
     * and binds; the RecyclerView is kept to find the previously expanded holder and to scroll.
     */
    public LeaveApplicationAdapter(RecyclerView recyclerView, Context mContext, List<LeaveDetailsPost> mDataset) {
        this.recyclerView = recyclerView;
        this.mContext = mContext;
        this.leaveDetails = mDataset;
        this.pattern = Pattern.compile(IMAGE_PATTERN);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private TextView tvTitle,tv_uid,tv_name,tvLeaveApplicationDate,tvDescription,tvStatus;
        private LinearLayout expandButton;
        private ExpandableLayout expandableLayout;
        private LinearLayout childLayout;
        private LinearLayout assignmentLayout;
        /**
         * Child views are looked up once per holder; both the expand-button click and expansion
         * updates are routed back to this holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            assignmentLayout=(LinearLayout)itemView.findViewById(R.id.assignment_layout);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_leaveApplicationTitle);
            tv_uid=(TextView)itemView.findViewById(R.id.tv_uid);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tvLeaveApplicationDate = (TextView) itemView.findViewById(R.id.leaveApplicationDate);
            tvDescription = (TextView) itemView.findViewById(R.id.leaveApplicationDescription);
            tvStatus=(TextView)itemView.findViewById(R.id.tv_status);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout=itemView.findViewById(R.id.linearLayoutChildItem);
            expandButton = (LinearLayout) itemView.findViewById(R.id.expand_button);
            expandButton.setOnClickListener(this);
        }

        public void bind() {
            // Everything below is keyed on the holder's current adapter position, which is also
            // compared against the shared selectedItem.
            final int itemPosition = getAdapterPosition();
            final boolean isSelected = (itemPosition == selectedItem);
            // A failure while filling the text is caught here so that the expansion state and
            // background below are still applied.
            try{
                tv_name.setText("Name: "+leaveDetails.get(itemPosition).getStudent_name());
                tv_uid.setText("UID: "+leaveDetails.get(itemPosition).getUid());
                tvDescription.setText(leaveDetails.get(itemPosition).getDescription());
                // A one-day leave has equal start and end dates, so it shows a single date.
                // Otherwise it shows "start-end". A missing start date leaves only "-end".
                if(String.valueOf(leaveDetails.get(itemPosition).getStartDate()).equalsIgnoreCase(leaveDetails.get(itemPosition).getEndDate()))
                {
                    tvLeaveApplicationDate.setText(DateUtil.FormatDateGetrequest(leaveDetails.get(itemPosition).getStartDate()));
                }
                else
                {
                    tvLeaveApplicationDate.setText(DateUtil.FormatDateGetrequest(leaveDetails.get(itemPosition).getStartDate())+"-"+DateUtil.FormatDateGetrequest(leaveDetails.get(itemPosition).getEndDate()));
                }
                tvTitle.setText(leaveDetails.get(itemPosition).getSubject());
                // The status view is hidden when there is no status, so a recycled holder does not
                // keep a previous row's status.
                if(leaveDetails.get(itemPosition).getStatus()!=null) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(leaveDetails.get(itemPosition).getStatus().toString());
                }
                else {
                    tvStatus.setVisibility(View.GONE);
                }
            }
            catch (Exception e){
                e.getMessage();
            }
            expandButton.setSelected(isSelected);
            // No animation here, so a recycled holder snaps straight to the right expanded or
            // collapsed state when it is rebound.
            expandableLayout.setExpanded(isSelected, false);
            // Position modulo 8 picks the background: even positions cycle through list_item1 to
            // list_item4 and odd ones are white; position 10 gives 2, so list_item2, and position
            // 13 gives 5, so white.
            switch ((itemPosition) % 8) {
                case 0:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 3:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 4:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 5:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }
        }
        @Override
        public void onClick(View v) {
            // The previously expanded row may be scrolled off screen; then no holder is found and
            // only selectedItem changes, and that row shows as collapsed when it is next bound.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }
            // After the old row is collapsed above, a click on the already expanded row leaves
            // nothing selected, while a click on any other row expands this one.
            int position = getAdapterPosition();
            if (position == selectedItem) { // this selected item is being collapsed
                selectedItem = UNSELECTED;
            } else {
                expandButton.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
            }
        }
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // Scrolls only while a row is opening, not while it is closing, to bring the opened
            // row into view.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field only keeps the most recently inflated view; each holder keeps its own
        // reference through its constructor.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_leaveapplication, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return leaveDetails.size();
    }
    /**
     * Returns whether the whole name matches IMAGE_PATTERN; the matcher is kept in a shared field,
     * so each call replaces the previous one.
     */
    public boolean validate(final String image) {
        matcher = pattern.matcher(image);
        return matcher.matches();
    }
    private Boolean checkFileInSDCard(String name)
    {
        // Builds the path under the external storage root by appending the name to a fixed folder
        // path; the result is true only when something exists at that path.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"/SaiAngles/Media/AssignmentDocuments/"+name);
        if(file.exists())
            return true;
        else
            return false;

    }
}
