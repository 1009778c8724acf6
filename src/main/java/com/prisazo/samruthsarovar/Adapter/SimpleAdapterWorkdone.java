/*
 * Shows a RecyclerView list of work-done entries in which locally stored drafts, read from a
 * database cursor, come before the published entries held in a list. Each row can expand and
 * collapse, and at most one row is expanded at a time. A row can also show one attachment: tapping
 * it opens the file if it is already on external storage, and otherwise starts a DownloadFileAsync
 * task. When the download finishes, the task calls AsyncTaskAddEventFinish, which rebinds every
 * row so the attachment shows as ready to open. The shared counter draftCount, which getItemCount
 * refreshes, is how bind maps a row position to either a cursor row or a list index.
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
import com.prisazo.samruthsarovar.activity.AddWorkdonePreviewActivity;
import com.prisazo.samruthsarovar.activity.ImageViewActivity;
import com.prisazo.samruthsarovar.asynctask.DownloadFileAsync;
import com.prisazo.samruthsarovar.model.Workdone;
import com.prisazo.samruthsarovar.utils.Constant;
import com.prisazo.samruthsarovar.utils.DateUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Acts both as the list adapter and as the callback target for DownloadFileAsync, so a finished
 * download can refresh the same adapter that started it.
 */
public class SimpleAdapterWorkdone extends RecyclerView.Adapter<SimpleAdapterWorkdone.ViewHolder> implements DownloadFileAsync.AsyncResponse{
    /**
     * Intent extra keys read by the draft preview screen: the draft's id and the division name.
     */
    public static String WORKDONEID = "workdoneid";
    public static String DIVISION = "division";
    private static final int UNSELECTED = -1;
    /**
     * Matches a name with no whitespace that ends in a jpg, png, gif or bmp extension,
     * case-insensitive. With matches() the whole name must fit, so "photo.JPG" passes but "my
     * photo.jpg" and "notes.pdf" fail.
     */
    private static final String IMAGE_PATTERN =
            "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    DownloadManager downloadManager;
    /**
     * Compiled only in bind when a row with an attachment is bound, so validate depends on at
     * least one such row having been bound first.
     */
    private Pattern pattern;
    private Matcher matcher;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the one expanded row, or UNSELECTED when every row is collapsed.
     */
    private int selectedItem = UNSELECTED;
    private List<Workdone> workdones;
    private Context mContext;
    /**
     * Either the cursor or the list may be null; getItemCount counts a null source as zero rows.
     */
    private Cursor cursorDraftWorkdones = null;
    private String[] documents = {"ERG1A1.png", "document1.pdf"};
    /**
     * Holds the row view inflated most recently and serves as the Snackbar anchor when a download
     * finishes.
     */
    private View itemView = null;
    /**
     * Set as a side effect of getItemCount, which RecyclerView calls before binding; bind
     * subtracts it to turn a position into a list index.
     */
    private int draftCount = 0;
    private String standardName, divisionName;

    public SimpleAdapterWorkdone(RecyclerView recyclerView, Context mContext, List<Workdone> workdones, Cursor cursorDraftWorkdones, String standardName, String divisionName) {
        this.recyclerView = recyclerView;
        this.workdones = workdones;
        this.mContext = mContext;
        this.cursorDraftWorkdones = cursorDraftWorkdones;
        this.standardName = standardName;
        this.divisionName = divisionName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_workitem, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // Re-reads the cursor's size on every call so draftCount follows the cursor currently
        // held.
        if (cursorDraftWorkdones != null) {
            draftCount = cursorDraftWorkdones.getCount();
        }
        if (workdones != null) {
            // Example: 3 drafts and 5 published entries give 8 rows, positions 0 to 2 being
            // drafts.
            return draftCount + workdones.size();
        } else {
            return draftCount;
        }
    }

    @Override
    public void AsyncTaskAddEventFinish(String output, String fileName) {
        try {
            Snackbar.make(itemView, fileName + "Successfully file has been downloaded.", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            notifyDataSetChanged();
        } catch (Exception e) {

            e.getMessage();
            e.getStackTrace();
        }
    }

    /**
     * Checks a file name against IMAGE_PATTERN; the result decides whether a tapped attachment
     * opens in the image viewer or as a PDF.
     */
    public boolean validate(final String image) {
        matcher = pattern.matcher(image);
        return matcher.matches();
    }

    private Boolean checkFileInSDCard(String imagename)
    {
        // Looks for the file at external storage root, then DownloadFileAsync.FILE_STORAGE_PATH,
        // then the bare file name, which is the same place the click handler checks and downloads
        // to.
        File fileSDCard = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), DownloadFileAsync.FILE_STORAGE_PATH + "/"+imagename);
        if(fileSDCard.exists())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Holds one row's views. It handles the expand button's clicks and the expandable layout's
     * progress, so expansion state lives in the adapter and not in each holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private TextView tvWorkdoneName, tvWorkdoneDetails;
        private ImageView imageViewDoc, imgDownload;
        private TextView tvwortime, tvworkdate, tvteachername, tvsubject, tvDraft, tvFileName, tvClickToOpen;
        private ExpandableLayout expandableLayout;
        private LinearLayout workdoneLayout;
        private LinearLayout expandButton;
        private LinearLayout linearLayoutDocumnt;
        private LinearLayout file_layout;
        private LinearLayout childLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            workdoneLayout = (LinearLayout) itemView.findViewById(R.id.workdone_layout);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            // Registers this holder so onExpansionUpdate can scroll the row into view while it
            // opens.
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChildItem);
            expandButton = (LinearLayout) itemView.findViewById(R.id.expand_button);
            tvWorkdoneName = (TextView) itemView.findViewById(R.id.tv_workdoneName);
            expandButton.setOnClickListener(this);
            file_layout = (LinearLayout) itemView.findViewById(R.id.file_layout);
            tvsubject = (TextView) itemView.findViewById(R.id.tvsubject);
            tvDraft = (TextView) itemView.findViewById(R.id.tv_Draft);
            // Hidden by default; bind shows it only for drafts, and holders are reused between
            // draft and published rows.
            tvDraft.setVisibility(View.GONE);
            tvteachername = (TextView) itemView.findViewById(R.id.tvteachername);
            tvworkdate = (TextView) itemView.findViewById(R.id.tv_workdoneDate);
            tvwortime = (TextView) itemView.findViewById(R.id.tvworktime);
            tvWorkdoneDetails = (TextView) itemView.findViewById(R.id.tvWorkdoneDetails);
            linearLayoutDocumnt = (LinearLayout) itemView.findViewById(R.id.linearLayoutDocument);
        }

        public void bind() {
            int adapterPosition = getAdapterPosition();
            // Read before binding so a reused holder takes on the expanded or collapsed state of
            // the row it now shows.
            boolean isSelected = adapterPosition == selectedItem;
            try {
                String imagePath = "";
                // Draft rows from the cursor come first, followed by the published workdones
                if (cursorDraftWorkdones != null && cursorDraftWorkdones.getCount() >= 1 && adapterPosition < cursorDraftWorkdones.getCount()) {
                    // Moves the shared cursor to this row before any column is read; every
                    // getString below depends on that position.
                    cursorDraftWorkdones.moveToPosition(adapterPosition);
                    tvWorkdoneName.setText(cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("workdonename")));
                    tvworkdate.setText(cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("workdonedate")));
                    tvwortime.setText(cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("starttime  to  endtime")));
                    tvDraft.setVisibility(View.VISIBLE);
                    // From API 24 the flags overload of Html.fromHtml is used; older releases only
                    // have the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvWorkdoneDetails.setText(Html.fromHtml(cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("details")), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvWorkdoneDetails.setText(Html.fromHtml(cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("details"))));
                    }
                    tvteachername.setText(cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("staffname")));
                    tvsubject.setText(cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("subjectname")));
                    // Keeps the last non-empty name among the attached images. If every piece is
                    // empty, imagePath stays "NULL" and the attachment area is hidden below.
                    String[] SplitImageURL = cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("attachedimagefiles")).split(Constant.IMAGE_SEPARATOR);
                    imagePath = "NULL";
                    for (int i = 0; i < SplitImageURL.length; i++) {
                        if (!(SplitImageURL[i].equals(""))) {
                            imagePath = SplitImageURL[i];
                        }
                    }
                    // A non-empty document name overrides any image name. With images "a.png",
                    // "b.png" and document "c.pdf", only "c.pdf" is shown.
                    String[] SplitDocURL = cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("attacheddocfiles")).split(Constant.IMAGE_SEPARATOR);
                    for (int i = 0; i < SplitDocURL.length; i++) {
                        if (!(SplitDocURL[i].equals(""))) {
                            imagePath = SplitDocURL[i];
                        }
                    }
                    // The id is kept in the view's tag and read when the view is tapped, so the
                    // listener always uses the draft this holder currently shows.
                    childLayout.setTag(cursorDraftWorkdones.getString(cursorDraftWorkdones.getColumnIndex("workdoneid")));
                    childLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, AddWorkdonePreviewActivity.class);
                            intent.putExtra(WORKDONEID, childLayout.getTag().toString());
                            intent.putExtra(DIVISION, divisionName);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Example: with 3 drafts, position 4 maps to published index 1.
                    int workdonePosition = adapterPosition - draftCount;
                    // A published workdone opens no preview: drop the listener a draft left on this holder
                    childLayout.setOnClickListener(null);
                    tvWorkdoneName.setText(workdones.get(workdonePosition).getworkdoneName());
                    tvDraft.setVisibility(View.GONE);
                    tvsubject.setText(workdones.get(workdonePosition).getworkdoneSubject());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvWorkdoneDetails.setText(Html.fromHtml(workdones.get(workdonePosition).getworkdoneDetails(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvWorkdoneDetails.setText(Html.fromHtml(workdones.get(workdonePosition).getworkdoneDetails()));
                    }
                    tvworkdate.setText(DateUtil.FormatDateGetData(workdones.get(workdonePosition).getworkdoneDate()));
                    tvwortime.setText(workdones.get(workdonePosition).getWorkdoneStarttime() + "  to  " + workdones.get(workdonePosition).getWorkdoneEndtime());
                    tvteachername.setText(workdones.get(workdonePosition).getworkdoneStaff());
                    // The published path may be a full URL; it is later split on "/" for the file
                    // name and passed to the download as it is.
                    imagePath = workdones.get(workdonePosition).getworkdonePath();
                }
                // "NULL" is the marker for no attachment in both the draft and published branches.
                if (imagePath.equals("NULL")) {
                    file_layout.setVisibility(View.GONE);
                } else {
                    file_layout.setVisibility(View.VISIBLE);
                    // Clears attachment views left by an earlier bind of this reused holder so
                    // they do not pile up.
                    linearLayoutDocumnt.removeAllViews();
                    String path = imagePath;

                    // The last segment after "/" is both the label shown and the local file name
                    // under DownloadFileAsync.FILE_STORAGE_PATH.
                    String[] imagename = imagePath.split("/");
                    linearLayoutDocumnt.setTag(R.string.assignemnt_ImageURL, "document");

                    int count = 1;
                    // With count fixed at 1, exactly one attachment view is inflated per row.
                    for (int i = 0; i < count; i++) {
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        View attch_view = inflater.inflate(R.layout.layout_show_documents, null, false);
                        // These fields are reassigned on every inflation, so the click handler
                        // below acts on the attachment view created last in this holder.
                        tvFileName = (TextView) attch_view.findViewById(R.id.textViewDoc);

                        tvFileName.setText(imagename[imagename.length - 1]);
                        imgDownload = (ImageView) attch_view.findViewById(R.id.imgDownload);
                        tvClickToOpen = (TextView) attch_view.findViewById(R.id.tvClickToOpen);

                        pattern = Pattern.compile(IMAGE_PATTERN);
                        // The file name is stored on the view itself so the click handler reads it
                        // at tap time.
                        attch_view.setTag(R.string.Key_FileName, imagename[imagename.length - 1]);
                        // Only one of the two prompts is made visible here: "click to open" if the
                        // file is already stored, otherwise the download icon.
                        if (checkFileInSDCard(imagename[imagename.length - 1])) {
                            tvClickToOpen.setVisibility(View.VISIBLE);
                        } else {
                            imgDownload.setVisibility(View.VISIBLE);
                        }
                        linearLayoutDocumnt.addView(attch_view);
                        // Copied into a final local so the anonymous listener can capture it.
                        final String finalPath = path;
                        attch_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String fileName = view.getTag(R.string.Key_FileName).toString();

                                File fileSDCard = new File(Environment.getExternalStorageDirectory()
                                        .getAbsolutePath(), DownloadFileAsync.FILE_STORAGE_PATH + "/"+fileName);
                                // Checked again at tap time because the file may have finished
                                // downloading after this row was bound.
                                if(fileSDCard.exists()){
                                    if (validate(fileName)) {
                                        // The image viewer gets the absolute local path in the
                                        // "IMAGEURL" extra.
                                        Intent intentimageview = new Intent(mContext, ImageViewActivity.class);
                                        intentimageview.putExtra("IMAGEURL", fileSDCard.toString());
                                        mContext.startActivity(intentimageview);

                                    } else {
                                        String path1= Environment.getExternalStorageDirectory()
                                                .getAbsolutePath().toString();

                                        File file = new File(Environment.getExternalStorageDirectory()
                                                .getAbsolutePath(), DownloadFileAsync.FILE_STORAGE_PATH + "/"+imagename[imagename.length - 1]);
                                        // Any non-image file is opened as a PDF. The chooser is
                                        // built around the edit intent, and the view intent with
                                        // the PDF type is added as an extra first choice.
                                        Intent intentForPdfOpen = new Intent(Intent.ACTION_VIEW);
                                        Intent intentForPdfEidt = new Intent(Intent.ACTION_EDIT);
                                        intentForPdfOpen.setDataAndType(Uri.fromFile(file), "application/pdf");
                                        Intent intentChooser = Intent.createChooser(intentForPdfEidt, "Open in...");
                                        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { intentForPdfOpen });
                                        mContext.startActivity(intentChooser);
                                    }
                                }
                                else {
                                    // Shows a downloading state and hides the download icon until
                                    // AsyncTaskAddEventFinish triggers a rebind.
                                    tvClickToOpen.setVisibility(View.VISIBLE);
                                    tvClickToOpen.setText("Downloading.");
                                    imgDownload.setVisibility(View.GONE);
                                    DownloadFileAsync downloadFileAsync = new DownloadFileAsync(SimpleAdapterWorkdone.this);
                                    String finalUrl = "http://files.example/pdf/" + imagename[imagename.length - 1];
                                    // Spaces in the URL are encoded, so ".../my file.pdf" is
                                    // requested as ".../my%20file.pdf" and saved under the tagged
                                    // file name.
                                    downloadFileAsync.execute(finalPath.replaceAll(" ", "%20"), fileName);
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any failure while filling the row stops the rest of the try block, but the
                // expansion state and background below are still applied.
                e.getMessage();
            }

            expandButton.setSelected(isSelected);
            // Set without animation so a reused holder shows its state at once; animation is kept
            // for taps in onClick.
            expandableLayout.setExpanded(isSelected, false);
            // Even positions cycle through four tints and odd positions are white. Example:
            // position 10 gives 10 % 8 = 2, so list_item2; position 11 is white.
            switch (adapterPosition % 8) {
                case 0:
                    workdoneLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                    workdoneLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    workdoneLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 3:
                    workdoneLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 4:
                    workdoneLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 5:
                    workdoneLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:
                    workdoneLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:
                    workdoneLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }
        }


        @Override
        public void onClick(View view) {
            // Finds the holder of the expanded row. It is null when nothing is expanded
            // (UNSELECTED) or when that row is off screen, in which case bind collapses it when it
            // returns.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);

            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }

            int position = getAdapterPosition();
            // Tapping the expanded row again just collapses it. Tapping another row moves the
            // selection: with row 2 open, tapping 5 collapses 2 and expands 5.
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
            // Scrolls while the row opens so its expanded content comes into view.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
}
