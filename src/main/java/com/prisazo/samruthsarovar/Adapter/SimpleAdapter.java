/*
 * Feeds a RecyclerView with assignment rows: draft rows from a database cursor come first, then
 * sent assignments from a list. Each ViewHolder fills its row in bind() and shows one attachment
 * entry, named by the last segment of its path. Tapping the entry opens the file from the
 * assignment documents folder on external storage, or starts a DownloadFileAsync for it when the
 * file is not there yet. The adapter receives the download callback, shows a Snackbar and rebinds
 * every row. The shared selectedItem field decides which row is expanded.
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
import com.prisazo.samruthsarovar.activity.AddAssignmentPreviewActivity;
import com.prisazo.samruthsarovar.activity.ImageViewActivity;
import com.prisazo.samruthsarovar.asynctask.DownloadFileAsync;
import com.prisazo.samruthsarovar.model.Assignment;
import com.prisazo.samruthsarovar.utils.Constant;
import com.prisazo.samruthsarovar.utils.DateUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Adapter with single item expanded at a time.
 */
public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.ViewHolder> implements DownloadFileAsync.AsyncResponse {

    DownloadManager downloadManager;
    /**
     * Intent extra keys read by the preview screen when a draft row is opened.
     */
    public static String ASSIGNMENTID = "assignmentid";
    public static String DIVISION = "division";
    /**
     * Matches a name without whitespace that ends in .jpg, .png, .gif or .bmp, with the extension
     * in any letter case: "photo.PNG" matches, "report.pdf" and "my photo.png" do not.
     */
    private static final String IMAGE_PATTERN =
            "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    private String standardName, divisionName;
    /**
     * Sentinel for "no row expanded"; adapter positions are never negative, so -1 cannot collide
     * with a real row.
     */
    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the expanded row, shared by every holder; onClick sets it and bind reads
     * it to decide each row's expanded state.
     */
    private int selectedItem = UNSELECTED;
    private List<Assignment> assignments;
    /**
     * Draft rows occupy adapter positions 0 to getCount()-1, ahead of every entry of the
     * assignments list.
     */
    private Cursor cursorDraftAssignments = null;
    private String[] documents = new String[]{"ERG1A1.png", "daksha1.pdf"};
    /**
     * Overwritten on each inflation; the download Snackbar is anchored to whichever row view was
     * inflated last.
     */
    private View itemView = null;
    private Context mContext;
    /**
     * Refreshed in getItemCount and used by bind to map adapter positions past the drafts onto the
     * assignments list.
     */
    private int draftCount = 0;
    private Matcher matcher;
    /**
     * Compiled inside bind before any file entry can be clicked; validate depends on that having
     * happened.
     */
    private Pattern pattern;

    public SimpleAdapter(RecyclerView recyclerView, Context context, List<Assignment> assignmentslist, Cursor cursorDraftAssignments, String standard, String division) {
        this.recyclerView = recyclerView;
        this.assignments = assignmentslist;
        this.mContext = context;
        this.cursorDraftAssignments = cursorDraftAssignments;
        standardName = standard;
        divisionName = division;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        itemView = inflater.inflate(R.layout.recycler_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bind takes the position from getAdapterPosition, so the position argument is not passed
        // on.
        holder.bind();
    }

    /**
     * Returns drafts plus sent assignments, for example 2 drafts and 5 assignments give 7 rows; a
     * null list gives only the drafts, and a null cursor leaves draftCount unchanged. It also
     * refreshes draftCount, which bind uses to offset into the list.
     */
    @Override
    public int getItemCount() {
        int size = 0;

        if (cursorDraftAssignments != null) {
            draftCount = cursorDraftAssignments.getCount();

        }
        if (assignments != null) {
            size = assignments.size() + draftCount;

        } else {
            size = draftCount;
        }

        return size;
    }

    //Create the view holder class // holds references the views
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private ExpandableLayout expandableLayout;
        private LinearLayout expandButton, file_layout, linearLayoutDocumnt;
        private TextView tvAssignmentName;
        private TextView tvAssignmentDueDate;
        private TextView tvsubject;
        private TextView tvDraft;
        private TextView tvteachername;
        private TextView tvassigndate;
        private LinearLayout childLayout;
        private TextView tvAssignmentDetails;
        private TextView tvFileName;
        private LinearLayout assignmentLayout;
        private ImageView imgDownload;
        private ImageView imageViewDoc;
        private TextView tvClickToOpen;

        /**
         * Looks each child view up once per holder. The expand button routes taps to onClick, and
         * expansion updates go to onExpansionUpdate.
         */
        public ViewHolder(View v) {
            super(v);
            assignmentLayout = (LinearLayout) v.findViewById(R.id.assignment_layout);
            expandableLayout = (ExpandableLayout) v.findViewById(R.id.expandable_layout);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = (LinearLayout) v.findViewById(R.id.linearLayoutChildItem);
            expandButton = (LinearLayout) v.findViewById(R.id.expand_button);
            tvAssignmentName = (TextView) v.findViewById(R.id.tv_assignmentName);
            tvAssignmentDueDate = (TextView) v.findViewById(R.id.tv_assignmentDueDate);
            expandButton.setOnClickListener(this);
            file_layout = (LinearLayout) v.findViewById(R.id.file_layout);

            tvsubject = (TextView) v.findViewById(R.id.tvsubject);
            tvDraft = (TextView) v.findViewById(R.id.tv_Draft);
            // Hidden by default; only draft rows make the draft label visible.
            tvDraft.setVisibility(View.GONE);
            tvteachername = (TextView) v.findViewById(R.id.tvteachername);
            tvassigndate = (TextView) v.findViewById(R.id.tvassigndate);
            tvAssignmentDetails = (TextView) v.findViewById(R.id.tvAssignmentDetails);
            linearLayoutDocumnt = (LinearLayout) v.findViewById(R.id.linearLayoutDocument);

        }

        /**
         * Fills the row from either the draft cursor or the assignments list, builds the
         * attachment entry, then applies the expanded state and the background colour for the
         * position.
         */
        public void bind() {
            int position = getAdapterPosition();

            boolean isSelected = position == selectedItem;

            // The string "NULL" marks a row without an attachment; the check further down hides
            // the file section for it.
            String url = "NULL";
            try {
                // A position smaller than the cursor's row count is a draft; every other position
                // falls through to the sent-assignments list.
                if (cursorDraftAssignments != null && cursorDraftAssignments.getCount() >= 1 && position < cursorDraftAssignments.getCount()) {

                    // The cursor is shared by all holders, so it is moved to this row before every
                    // read.
                    cursorDraftAssignments.moveToPosition(position);

                    tvAssignmentName.setText(cursorDraftAssignments.getString(cursorDraftAssignments
                            .getColumnIndex("assignmentname")));
                    tvAssignmentDueDate.setText(cursorDraftAssignments.getString(cursorDraftAssignments
                            .getColumnIndex("enddate")));
                    tvDraft.setVisibility(View.VISIBLE);
                    // API 24 and later take the two-argument fromHtml with compact mode; older
                    // versions use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvAssignmentDetails.setText(Html.fromHtml(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("details")), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tvAssignmentDetails.setText(Html.fromHtml(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("details"))));
                    }
                    tvassigndate.setText(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("startdate")));
                    tvteachername.setText(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("staffname")));
                    tvsubject.setText(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("subjectname")));

                    // Each loop keeps the last non-empty name in its list, and the document loop
                    // runs after the image loop. With two image names and one document name, url
                    // ends up as the document.
                    String imagesname = cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("attachedimagefiles"));
                    String[] imagesFile = imagesname.split(Constant.IMAGE_SEPARATOR);

                    for (int i = 0; i < imagesFile.length; i++) {
                        if (!imagesFile[i].equals("")) {
                            url = imagesFile[i];
                        }
                    }
                    String attacheddocfiles = cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("attacheddocfiles"));
                    String[] documentsFile = attacheddocfiles.split(Constant.IMAGE_SEPARATOR);

                    for (int i = 0; i < documentsFile.length; i++) {
                        if (!documentsFile[i].equals("")) {
                            url = documentsFile[i];
                        }
                    }
                    // The assignment id is stored on the view so the click listener reads the
                    // current row's id when tapped, not when bound.
                    childLayout.setTag(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("assignmentid")));
                    childLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(mContext, AddAssignmentPreviewActivity.class);
                            intent.putExtra(ASSIGNMENTID, childLayout.getTag().toString());
                            intent.putExtra(DIVISION, divisionName);
                            mContext.startActivity(intent);

                        }
                    });
                } else {
                    // Skips past the drafts: with 3 drafts, adapter position 5 reads assignments
                    // index 2.
                    int positionFromAssignmentList = position - draftCount;
                    // A sent assignment opens no preview: drop the listener a draft left on this holder
                    childLayout.setOnClickListener(null);
                    tvAssignmentName.setText(assignments.get(positionFromAssignmentList).getAssignmentName());
                    tvAssignmentDueDate.setText(DateUtil.FormatDateGetrequest(assignments.get(positionFromAssignmentList).getAssignmentEndDate()));
                    tvDraft.setVisibility(View.GONE);
                    tvsubject.setText(assignments.get(positionFromAssignmentList).getAssignmentSubject());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvAssignmentDetails.setText(Html.fromHtml(assignments.get(positionFromAssignmentList).getAssignmentDetails(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tvAssignmentDetails.setText(Html.fromHtml(assignments.get(positionFromAssignmentList).getAssignmentDetails()));
                    }
                    tvassigndate.setText(DateUtil.FormatDateGetData(assignments.get(positionFromAssignmentList).getAssignmentStartDate()));
                    tvteachername.setText(assignments.get(positionFromAssignmentList).getAssignmentStaff());
                    url = assignments.get(positionFromAssignmentList).getAssignmentPath();
                }


                // An empty attachment hides the file section; otherwise the section is rebuilt
                // from scratch.
                if (url.equals("NULL")) {
                    file_layout.setVisibility(View.GONE);
                } else {//Remove all views from layout
                    file_layout.setVisibility(View.VISIBLE);
                    // Holders are recycled, so entries left by an earlier binding are cleared
                    // before the new one is added.
                    linearLayoutDocumnt.removeAllViews();

                    final String[] urlparts = url.split("/");
                    linearLayoutDocumnt.setTag(R.string.assignemnt_ImageURL, "document");


                    final String downloadfileurl = url;
                    // The file name is the last path segment, for example ".../files/notes.pdf"
                    // gives "notes.pdf"; this name is the one used for the local copy.
                    final String imagename = urlparts[urlparts.length - 1];

                    // The loop body runs once, so each row shows a single attachment entry.
                    for (int i = 0; i < 1; i++) {
                        View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_show_documents, null, false);
                        tvFileName = (TextView) view1.findViewById(R.id.textViewDoc);
                        tvFileName.setText(imagename);
                        imgDownload = (ImageView) view1.findViewById(R.id.imgDownload);
                        tvClickToOpen = (TextView) view1.findViewById(R.id.tvClickToOpen);
                        pattern = Pattern.compile(IMAGE_PATTERN);

                        // The tag carries the file name to the click handler, which reads it back
                        // from the clicked view.
                        view1.setTag(R.string.Key_FileName, imagename);
                        // A file already on external storage shows the open hint; a missing one
                        // shows the download icon instead.
                        if (checkFileInSDCard(imagename)) {
                            tvClickToOpen.setVisibility(View.VISIBLE);
                        } else {
                            imgDownload.setVisibility(View.VISIBLE);

                        }
                        linearLayoutDocumnt.addView(view1);

                        view1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String FileName = view.getTag(R.string.Key_FileName).toString();
                                // The same folder and name that checkFileInSDCard tests and that
                                // the download is given.
                                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SaiAngles/Media/AssignmentDocuments/" + FileName);

                                if (file.exists()) {
                                    // Image extensions open in ImageViewActivity with the absolute
                                    // file path; any other file is offered as a PDF.
                                    if (validate(FileName)) {
                                        Intent intent = new Intent(mContext, ImageViewActivity.class);
                                        intent.putExtra("IMAGEURL", file.toString());
                                        mContext.startActivity(intent);

                                    } else {
                                        String extstoragedir = Environment.getExternalStorageDirectory().getAbsolutePath().toString();

                                        File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SaiAngles/Media/AssignmentDocuments/" + imagename);

                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        Intent intent1 = new Intent(Intent.ACTION_EDIT);

                                        intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                                        // The chooser wraps the edit intent, and the PDF view
                                        // intent is added through EXTRA_INITIAL_INTENTS so it is
                                        // listed among the choices too.
                                        Intent j = Intent.createChooser(intent1, "Open in...");
                                        j.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intent});
                                        mContext.startActivity(j);
                                    }

                                } else {

                                    // Switches the entry to a downloading state while the task
                                    // runs.
                                    tvClickToOpen.setVisibility(View.VISIBLE);
                                    tvClickToOpen.setText("Downloading.");
                                    imgDownload.setVisibility(View.GONE);
                                    // Spaces in the URL are sent as %20; when the task finishes it
                                    // calls AsyncTaskAddEventFinish on this adapter.
                                    new DownloadFileAsync(SimpleAdapter.this).execute(downloadfileurl.replaceAll(" ", "%20"), FileName);
                                }

                            }
                        });
                    }
                }
            } catch (Exception ex) {
                // Any failure while filling the row, such as a column missing from the cursor, is
                // caught here. The row keeps whatever was set before the failure, and the expanded
                // state and colour below are still applied.
                ex.getMessage();
            }

            // Here we set some attributes for the button and the hidden view
            expandButton.setSelected(isSelected);
            // The state is set without animation so a recycled row shows the right state at once.
            expandableLayout.setExpanded(isSelected, false);

            // Colours repeat every 8 positions: even positions take the four tints in turn, odd
            // positions are white. Position 10 gives 10 % 8 = 2, so it gets list_item2.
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

        /**
         * Collapses the row recorded in selectedItem if it is still on screen. Tapping that same
         * row again only clears the selection; tapping another row expands it and records its
         * position.
         */
        @Override
        public void onClick(View view) {
            SimpleAdapter.ViewHolder holder = (SimpleAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);

            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }

            int position = getAdapterPosition();

            if (position == selectedItem) {
                selectedItem = UNSELECTED;
            } else {
                expandButton.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
            }
        }

        /**
         * Scrolls while the row is expanding so its opened content moves into view.
         */
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }

    /**
     * Called when a download finishes. It shows a Snackbar on the last inflated row view, then
     * rebinds every row so checkFileInSDCard finds the new file and the entry shows the open hint.
     * Any exception here is caught and dropped.
     */
    @Override
    public void AsyncTaskAddEventFinish(String _resultString, String fileName) {
        try {

            Snackbar snackbar = Snackbar
                    .make(itemView, fileName + "Successfully file has been downloaded.", Snackbar.LENGTH_LONG)
                    .setAction("Action", null);

            snackbar.show();
            notifyDataSetChanged();

        } catch (Exception ex) {
            ex.getMessage();
            ex.getStackTrace();
        }

    }

    /**
     * Returns true only for names matching IMAGE_PATTERN; it uses the pattern compiled in bind.
     */
    public boolean validate(final String image) {

        matcher = pattern.matcher(image);
        return matcher.matches();

    }

    /**
     * Returns whether a file with this name exists in the assignment documents folder on external
     * storage.
     */
    private Boolean checkFileInSDCard(String imagename) {
        boolean matches = false;


        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SaiAngles/Media/AssignmentDocuments/" + imagename);

        if (file.exists()) {

            matches = true;
        } else {

            matches = false;
        }

        return matches;
    }
}
