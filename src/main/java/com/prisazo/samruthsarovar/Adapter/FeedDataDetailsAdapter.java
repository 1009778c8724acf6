/*
 * Lists feedback entries as rows that each expand to show the description, the send date and, when
 * present, a response with its date, keeping at most one row open at a time. The adapter-level
 * selectedItem holds the position of the open row and is shared by every ViewHolder. bind restores
 * each row's open or closed state from it without animation, and onClick collapses the previously
 * open row before opening the tapped one. While a row is expanding, onExpansionUpdate scrolls the
 * RecyclerView to it, which is why the adapter keeps that RecyclerView.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.Feedback;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.StringUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FeedDataDetailsAdapter extends RecyclerView.Adapter<FeedDataDetailsAdapter.ViewHolder> {
    public List<Feedback> mFeedDataDetails;
    /**
     * Marker stored in selectedItem when no row is expanded.
     */
    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    private Context mContext;
    private Matcher matcher;
    /**
     * Position of the expanded row, or UNSELECTED. bind and onClick in every holder read it, so it
     * must be updated whenever the open row changes.
     */
    private int selectedItem = UNSELECTED;
    /**
     * Holds only the most recently inflated row view, since each onCreateViewHolder call
     * overwrites it.
     */
    private View itemView = null;
    private int[] colorsSubject = {R.color.subject1_lavenderl, R.color.subject2_navajowhite, R.color.subject3_cornsilk, R.color.subject4_lightcyan,
            R.color.subject5, R.color.subject6_beige, R.color.subject1_lavenderl, R.color.subject2_navajowhite,
            R.color.subject3_cornsilk, R.color.subject4_lightcyan, R.color.subject5, R.color.subject6_beige,};

    public FeedDataDetailsAdapter(RecyclerView recyclerView, Context mContext, List<Feedback> mFeedDataDetails) {
        this.recyclerView = recyclerView;
        this.mFeedDataDetails = mFeedDataDetails;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_feeddata_details, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder reads its own adapter position rather than the position argument.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // The feedback list is read directly, so it must be non-null whenever the RecyclerView
        // asks for a count.
        return mFeedDataDetails.size();
    }

    /**
     * Builds the path SchoolApp/Media/AssignmentDocuments/<fileName> under the external storage
     * root and reports whether a file exists there; nothing is created or read.
     */
    private Boolean checkFileInSDCard(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "/SchoolApp/Media/AssignmentDocuments/" + fileName);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private LinearLayout linearLayoutListview,examLayout;
        private ExpandableLayout expandableLayout;
        private LinearLayout childLayout,linearChildLayout;
        private LinearLayout layoutparent;
        private LinearLayout expandButton;
        private TextView tv_feeddata_title;



        /**
         * Makes the header row the click target and registers this holder for expansion updates,
         * with an overshoot interpolator for the expand and collapse animation.
         */
        public ViewHolder(View itemView) {
            super(itemView);
             examLayout = itemView.findViewById(R.id.exam_layout);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = itemView.findViewById(R.id.linearLayoutChildItem);
            linearChildLayout = itemView.findViewById(R.id.linearLayoutChild);
            layoutparent = itemView.findViewById(R.id.layout_parent);
            expandButton = itemView.findViewById(R.id.expand_button);
            tv_feeddata_title = itemView.findViewById(R.id.tv_feedback_title);
            examLayout.setOnClickListener(this);


        }

        public void bind() {
            final int position = getAdapterPosition();
            // A row is open only when its position matches the adapter-wide selection.
            final boolean isSelected = position == selectedItem;

            try {
                tv_feeddata_title.setText(StringUtil.ToTitleCase(mFeedDataDetails.get(position).getFeedbackSubject()));
                expandButton.setSelected(isSelected);
                // Passing animate false snaps a recycled holder straight to the right state
                // instead of animating from whatever it showed before.
                expandableLayout.setExpanded(isSelected, false);

                // Drop the child added by an earlier bind of this recycled holder
                linearChildLayout.removeAllViews();
                // A fresh child view is inflated on every bind; with a null parent and
                // attachToRoot false, it is attached only by the addView call below.
                View childView = LayoutInflater.from(mContext).inflate(R.layout.layout_expandable_listview_child_feedback, null, false);
                linearChildLayout.addView(childView);
                LinearLayout linearLayoutFeedbackResponse = (LinearLayout) childView.findViewById(R.id.linearLayoutFeedbackResponse);
                TextView tv_feedback_description = (TextView) childView.findViewById(R.id.tv_feedback_description);
                TextView feedbackresponseDate = (TextView) childView.findViewById(R.id.feedbackresponseDate);
                TextView feedbacksendDate = (TextView) childView.findViewById(R.id.feedbacksendDate);
                TextView tv_feedback_response_description = (TextView) childView.findViewById(R.id.tv_feedback_response_description);

                tv_feedback_description.setText(mFeedDataDetails.get(position).getFeedbackDescription());
                feedbacksendDate.setText(DateUtil.FormatDateGetData(mFeedDataDetails.get(position).getFeedbackDate()));

                // A null response hides the whole response block; any non-null text shows the
                // block together with its response date.
                if(mFeedDataDetails.get(position).getFeedbackResponse()==null){
                    linearLayoutFeedbackResponse.setVisibility(View.GONE);
                }else {
                    linearLayoutFeedbackResponse.setVisibility(View.VISIBLE);
                    tv_feedback_response_description.setText(mFeedDataDetails.get(position).getFeedbackResponse());
                    feedbackresponseDate.setText(DateUtil.FormatDateGetData(mFeedDataDetails.get(position).getFeedbackResponseDate()));
                }
                linearChildLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textColorLightGrey));

            } catch (Exception e) {
                e.getMessage();
            }

            // These repeat the state set inside the try, so a row whose text binding threw still
            // opens or closes correctly.
            expandButton.setSelected(isSelected);
            expandableLayout.setExpanded(isSelected, false);
            // Rows cycle through eight background slots: even positions take list_item1 to
            // list_item4 in turn and odd positions are white. For example, position 10 gives 2,
            // which is list_item2, and position 11 gives 3, which is white.
            int color = (position % 8);


            examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            switch (color) {
                case 0:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;

                case 3:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;

                case 4:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 5:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }


        }

        @Override
        public void onClick(View v) {
            // Check for an expansion view. Collapse if you find one
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            // The lookup finds a holder only while the open row is laid out; an off-screen open
            // row is closed at its next bind instead, because selectedItem changes below.
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }

            int position = getAdapterPosition();
            // When the open row itself is tapped, the lookup above has already found and collapsed
            // this same holder, so only the selection is cleared.
            if (position == selectedItem) {
                // Just closing the same open item
                selectedItem = UNSELECTED;
            } else {
                // Select a different item
                expandButton.setSelected(true);
                expandableLayout.expand();
                // For example, with row 2 open, tapping row 5 collapses row 2, expands row 5 and
                // stores 5 here.
                selectedItem = position;
            }
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            // Scrolling during the EXPANDING state keeps the opening row in view as its height
            // grows.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }

    }
}
