/*
 * Lists circulars in a RecyclerView, each row showing a name, a start date and HTML details inside
 * a collapsible section, plus at most one attached document. At most one row is expanded at a
 * time: selectedItem, shared by all holders, records it, and bind reapplies it so recycled holders
 * match the current choice. Each document entry checks a fixed folder on external storage. A file
 * found there opens in an image viewer or a PDF chooser, and a missing one is downloaded through
 * DownloadFileAsync. When the download finishes, AsyncTaskAddEventFinish rebinds every row so the
 * file now shows as ready to open.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.ImageViewActivity;
import com.prisazo.samruthsarovar.asynctask.DownloadFileAsync;
import com.prisazo.samruthsarovar.model.Circular;
import com.prisazo.samruthsarovar.utils.DateUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Acts as its own download callback, so every DownloadFileAsync started from a row reports back to
 * this adapter rather than to the row.
 */
public class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.ViewHolder>  implements DownloadFileAsync.AsyncResponse {

        /**
         * Adapter position of the one expanded row, or UNSELECTED (-1) when none is; onClick
         * updates it and bind reads it.
         */
        private int selectedItem;

        private static final int UNSELECTED = -1;

        private RecyclerView recyclerView;
        private Cursor cursorDraftAssignments = null;
        private String[] documents = { "ERG1A1.png","daksha1.pdf"};
        private Context mContext;
        /**
         * Overwritten by every onCreateViewHolder call, so it holds the most recently inflated
         * row; AsyncTaskAddEventFinish uses it only as the Snackbar anchor.
         */
        private View itemView = null;
        private int draftCount = 0;
        private List<Circular> circulars;
        private String standardName,divisionName;
        public static String DIVISION = "division";
        public static String ASSIGNMENTID = "assignmentid";
        DownloadManager downloadManager;
    /////////for validate//////
        private Pattern pattern;
        private Matcher matcher;
        /**
         * Matches a whole name with no whitespace ending in an image extension,
         * case-insensitively: "photo.PNG" matches, "daksha1.pdf" does not, and "my photo.png" does
         * not because of the space.
         */
        private static final String IMAGE_PATTERN =
                "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";


        public CircularAdapter(RecyclerView recyclerView, Context context, List<Circular> circulars,
                               String standardName, String divisionName) {
            selectedItem = UNSELECTED;
            this.recyclerView = recyclerView;
            this.circulars = circulars;
            this.mContext = context;
            this.standardName = standardName;
            this.divisionName = divisionName;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Keeps a reference to the inflated row in the adapter-wide itemView field as well as
            // handing it to the new holder.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_circular_recycler_item, parent, false);
            return new CircularAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder itemRowHolder, int i) {
            // The holder reads its own adapter position, so the index passed in here is not used.
            itemRowHolder.bind();
        }

        @Override
        public int getItemCount() {
            return circulars.size();

        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                ExpandableLayout.OnExpansionUpdateListener {

            private LinearLayout assignmentLayout;
            private ExpandableLayout expandableLayout;
            private LinearLayout expandButton;
            private TextView tvAssignmentName;
            private TextView tvAssignmentDueDate;
            private TextView tvsubject;
            private TextView tvteachername;
            private TextView tvassigndate;
            private TextView tvAssignmentDetails;
            private LinearLayout linearLayoutDocumnt;
            private LinearLayout file_layout;
            private TextView tvFileName;
            private ImageView imgDownload;
            private LinearLayout childLayout;
            private TextView tvClickToOpen;
            private TextView tvDraft;
            private ImageView imageViewDoc;

            public ViewHolder(View itemView) {

                super(itemView);
                assignmentLayout = (LinearLayout) itemView.findViewById(R.id.assignment_layout);
                expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
                expandableLayout.setInterpolator(new OvershootInterpolator());
                expandableLayout.setOnExpansionUpdateListener(this);
                childLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChildItem);
                expandButton = (LinearLayout) itemView.findViewById(R.id.expand_button);
                tvAssignmentName = (TextView) itemView.findViewById(R.id.tv_assignmentName);
                tvAssignmentDueDate = (TextView) itemView.findViewById(R.id.tv_assignmentDueDate);

                expandButton.setOnClickListener(this);
                file_layout = (LinearLayout) itemView.findViewById(R.id.file_layout);
                tvsubject = (TextView) itemView.findViewById(R.id.tvsubject);
                tvteachername = (TextView) itemView.findViewById(R.id.tvteachername);
                tvassigndate = (TextView) itemView.findViewById(R.id.tvassigndate);
                tvAssignmentDetails = (TextView) itemView.findViewById(R.id.tvAssignmentDetails);
                linearLayoutDocumnt = (LinearLayout) itemView.findViewById(R.id.linearLayoutDocument);
            }

            public void bind() {
                // Read again on every bind because a recycled holder may now sit at a different
                // position.
                int position = getAdapterPosition();
                boolean isSelected = position == selectedItem;

                try {

                    tvAssignmentName.setText(circulars.get(position).getCircularName());
                    tvAssignmentDueDate.setText(DateUtil.FormatDateGetrequest(circulars.get(position).getCircularStartDate()));


                    // From API 24 (N) the flag-taking fromHtml overload is used with compact mode;
                    // older devices only have the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvAssignmentDetails.setText(Html.fromHtml(circulars.get(position).getCircularDetails(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tvAssignmentDetails.setText(Html.fromHtml(circulars.get(position).getCircularDetails()));
                    }
                    // Assign date and teacher name are always hidden for circulars, though the
                    // shared row layout has views for them.
                    tvassigndate.setVisibility(View.GONE);
                    tvteachername.setVisibility(View.GONE);

                    // The literal string "NULL", not a null reference, marks a circular with no
                    // attachment; then the document area stays empty.
                    String downloadfileurl = circulars.get(position).getCircularPath();
                    // Recycled holders may still hold the previous row's document view, so it is
                    // removed before a new one is added or the row is left without one.
                    linearLayoutDocumnt.removeAllViews();
                    if (!downloadfileurl.equals("NULL")) {
                        // Splitting on "/" gives the URL segments, for example "a/b/notice.pdf"
                        // gives ["a","b","notice.pdf"].
                        String [] array = downloadfileurl.split("/");
                        linearLayoutDocumnt.setTag(R.string.assignemnt_ImageURL, "document");
                            // file name is the last segment of the download URL
                            String imagename = array[array.length-1];
                            // Runs exactly once, building a single document entry for the
                            // circular's one path.
                            for (int d = 0; d < 1; d++) {
                                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_show_documents, null, false);
                                tvFileName = (TextView) view.findViewById(R.id.textViewDoc);
                                tvFileName.setText(imagename);
                                imgDownload = (ImageView) view.findViewById(R.id.imgDownload);
                                tvClickToOpen = (TextView) view.findViewById(R.id.tvClickToOpen);
                                pattern = Pattern.compile(IMAGE_PATTERN);
                                // The file name is stored on the entry view and read back in the
                                // click listener instead of relying on captured holder fields.
                                view.setTag(R.string.Key_FileName, imagename);
                                // A file already in the download folder shows "click to open";
                                // otherwise the download icon is shown instead.
                                if (checkFileInSDCard(imagename)) {
                                    tvClickToOpen.setVisibility(View.VISIBLE);

                                } else {
                                    imgDownload.setVisibility(View.VISIBLE);
                                }

                                linearLayoutDocumnt.addView(view);

                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        String filename = v.getTag(R.string.Key_FileName).toString();
                                        // Same folder that checkFileInSDCard looks in, so the
                                        // displayed state and the click behaviour agree.
                                        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SaiAngles/Media/AssignmentDocuments/" + filename);

                                        if (dir.exists()) {
                                            // Image names go to ImageViewActivity with the
                                            // absolute file path in the "IMAGEURL" extra; any
                                            // other name is treated as a PDF.
                                            if (validate(filename)) {
                                                Intent intent = new Intent(mContext, ImageViewActivity.class);
                                                intent.putExtra("IMAGEURL", dir.toString());
                                                mContext.startActivity(intent);
                                            } else {

                                                Environment.getExternalStorageDirectory().getAbsolutePath().toString();
                                                File targetFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SaiAngles/Media/AssignmentDocuments/" + imagename);
                                                // The application/pdf VIEW intent is added to the
                                                // chooser through EXTRA_INITIAL_INTENTS, so it
                                                // appears as an extra choice alongside apps that
                                                // handle the plain ACTION_EDIT intent.
                                                Intent viewIntent = new Intent("android.intent.action.VIEW");
                                                Intent intent = new Intent(Intent.ACTION_EDIT);
                                                viewIntent.setDataAndType(Uri.fromFile(targetFile), "application/pdf");
                                                Intent intent2 = Intent.createChooser(intent, "Open in...");
                                                intent2.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{viewIntent});

                                                mContext.startActivity(intent2);
                                            }
                                        } else {
                                            // Updates the holder's current tvClickToOpen, which
                                            // bind reassigns on each pass, to show that a download
                                            // is under way.
                                            tvClickToOpen.setVisibility(View.VISIBLE);
                                            tvClickToOpen.setText("Downloading.");
                                            // Spaces in the URL are percent-encoded before
                                            // download, for example "a/b/my notice.pdf" becomes
                                            // "a/b/my%20notice.pdf"; the bare file name is passed
                                            // separately as the save name.
                                            new DownloadFileAsync(CircularAdapter.this).execute(downloadfileurl.replaceAll(" ", "%20"), filename);
                                        }
                                    }
                                });
                            }

                    }

                } catch (Exception e) {

                    // Any exception while filling the row is caught and discarded, so the row
                    // keeps whatever was set before the failure, and the expansion and background
                    // steps below still run.
                    e.getMessage();
                }

                expandButton.setSelected(isSelected);
                // Applied without animation so a recycled holder snaps to the correct expanded or
                // collapsed state.
                expandableLayout.setExpanded(isSelected, false);
                // Backgrounds repeat every eight rows, with odd positions white and even ones
                // cycling through four colours; for example, position 10 gives 10 % 8 = 2, so
                // list_item2.
                switch (position % 8) {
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
            public void onClick(View view) {
                // Toggle "selected" state
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);

                if (holder != null) {
                    holder.expandButton.setSelected(false);
                    holder.expandableLayout.collapse();
                }

                // Example: with row 3 expanded, tapping row 5 collapses row 3, expands row 5 and
                // sets selectedItem to 5. Tapping row 5 again collapses it through the lookup
                // above and resets selectedItem to -1.
                int position = getAdapterPosition();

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
                if (state == ExpandableLayout.State.EXPANDING) {
                    recyclerView.smoothScrollToPosition(getAdapterPosition());
                }


            }


        }

        @Override
        public void AsyncTaskAddEventFinish(String responseType, String filename) {
            try {

                Snackbar.make(itemView, filename + "Successfully file has been downloaded.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                notifyDataSetChanged();
            } catch (Exception e) {
                e.getMessage();
                e.getStackTrace();
            }
        }

        /**
         * Uses the shared pattern compiled in bind, so it can only be called after at least one
         * document entry has been built; the shared matcher is replaced on every call.
         */
        public boolean validate(final String image) {

            matcher = pattern.matcher(image);
            return matcher.matches();

        }

        /**
         * Only checks that the name exists in the fixed download folder, not whether the download
         * completed.
         */
        private Boolean checkFileInSDCard(String fileName) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SaiAngles/Media/AssignmentDocuments/" + fileName);
            if (file.exists()) {
                return true;
            }
            return false;

        }
    }
