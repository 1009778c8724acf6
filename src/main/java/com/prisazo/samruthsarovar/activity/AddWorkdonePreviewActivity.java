/*
 * Previews a homework entry and sends it to the server. The entry is held in static fields of
 * AddWorkdoneActivity, which this screen both reads and writes. Those fields come from the editor,
 * or onCreate loads them from a saved draft row and sets ISUPDATE to 1. setPreviewPage renders the
 * fields as HTML in the EntryView. Sending goes from the confirm dialog, through
 * UploadImageAsyncTask when files are attached (reporting back to AsyncTaskUploadImageFinish), to
 * upDateUserDeatils and then the Retrofit call in postWorkdone. The loading dialog is created in
 * the confirm handler and dismissed by whichever later step ends the send.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.Adapter.SimpleAdapterWorkdone;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.asynctask.UploadImageAsyncTask;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.AddWorkdonePost;
import com.prisazo.samruthsarovar.model.AddWorkdoneResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.Constant;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.view.EntryView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.prisazo.samruthsarovar.activity.AddWorkdoneActivity.*;

/**
 * Implements the upload task's callback interface so the task can hand its per-file results back
 * to AsyncTaskUploadImageFinish on this activity.
 */
public class AddWorkdonePreviewActivity extends AppCompatActivity implements View.OnClickListener, UploadImageAsyncTask.AsyncResponseUploadImage {

    /**
     * Intent extra key; onClick sets it to "draft" when reopening the editor for an existing
     * draft.
     */
    public static final String ACTIVITY = "activity";
    public static String IMAGEURL = "imageurl";
    public static String FILENAME = "filename";
    public static String FILEPATH = "filepath";
    public static String SECTION = "sectionkey";
    public static String CONTENT = "content";
    public static String PLACE = "place";
    public static String DISTRICT = "district";
    public static String EVENTID = "eventid";
    public static String EVENTTITLE = "eventtitle";
    public static String DATE = "date";
    public static final String TAG = "AddWorkdonePreviewActivity";
    AlertDialog.Builder alertDialog;
    DialogInterface dialog;
    private ImageView imageBack, imageViewFavorite;
    private Button btnEditEvent;
    private Button btnSendEvent;
    private Button btnDeleteDraftEvent;
    private Button btnEditDraftEvent;
    private LinearLayout layoutButtons, layoutButtonsSavedEvents;
    private TextView titleTextview, titleclassTextview;
    private String workdoneID;
    String response_str;
    String content, home;
    private Cursor cursorAllEvents;

    public DatabaseHelper databaseHelper;
    public Context context;

    String activity = null;

    LinearLayout linearMain;

    public ArrayList<String> imageNameList = null, imagePathList = null, imageSizeList = null;
    EntryView entryView;
    ProgressDialog loading;
    private String eventID;
    private Pattern pattern;
    private Matcher matcher;
    int mCurrentPagerPos = 0;
    int position = 0;
    private int notifySMS;

    private boolean IS_SAVED_IN_SERVER_DB = false;
    private String category = "";
    private EditText editTextFeedBack;
    private int mViewPagerPosition = 0;
    private String eventIDSendEvent = "";
    private int favEventid = 0;
    private int isFavoriteToStore = 0;
    private int isFavorite = 0;
    String district = null;
    String shareTitle = "";
    String shareLink = "";
    String allSection = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_workdone);
        linearMain = (LinearLayout) findViewById(R.id.linear_main);

        try {
            context = this;

            // DatabaseManager gets its own helper instance; the separate databaseHelper field is
            // the one used for the draft queries and deletes below.
            DatabaseManager.initializeInstance(new DatabaseHelper(this));

            databaseHelper = new DatabaseHelper(this);

            entryView = (EntryView) findViewById(R.id.reportWebView);
            layoutButtons = (LinearLayout) findViewById(R.id.layout_buttons);
            layoutButtonsSavedEvents = (LinearLayout) findViewById(R.id.layout_buttons_savedEvents);
            btnSendEvent = (Button) findViewById(R.id.btn_send_event);
            btnEditEvent = (Button) findViewById(R.id.btn_edit_event);
            btnEditDraftEvent = (Button) findViewById(R.id.editDraftEvents);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
            titleTextview = (TextView) toolbar.findViewById(R.id.toolbar_title);
            ((ImageView) toolbar.findViewById(R.id.toolbar_serach)).setVisibility(View.GONE);
            titleclassTextview = (TextView) toolbar.findViewById(R.id.toolbar_title_class);
            toolbar.findViewById(R.id.toolbar_title_class).setVisibility(View.VISIBLE);
            // A first title from the raw class code; it is overwritten below once a draft may have
            // replaced the class and division.
            titleclassTextview.setText(eventClassName + standardDivisionName);
            btnEditDraftEvent.setVisibility(View.GONE);

            // This finish-only listener is replaced by setOnClickListener(this) further down, so
            // edit clicks end up in onClick.
            btnEditEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Opened from a saved draft: load its data
            Intent intent = getIntent();
            // Only runs when extras are present. A missing or non-numeric WORKDONEID throws inside
            // the inner try, leaving ISUPDATE and any fields not yet read unchanged.
            if (intent.getExtras() != null) {
                try {
                    workdoneID = intent.getStringExtra(SimpleAdapterWorkdone.WORKDONEID).toString();
                    AddWorkdoneActivity.workdoneID = Integer.parseInt(workdoneID);
                    Cursor cursor = databaseHelper.selectWorkdoneDraft(workdoneID);
                    // The row is assumed to exist; with no row, getString throws and the inner
                    // catch skips the rest, so the lists may be left cleared and ISUPDATE unset.
                    cursor.moveToFirst();

                    eventTitle = cursor.getString(cursor.getColumnIndex("workdonename"));
                    eventDate = cursor.getString(cursor.getColumnIndex("workdonedate"));
                    eventDescription = cursor.getString(cursor.getColumnIndex("details"));
                    eventEndTime = cursor.getString(cursor.getColumnIndex("endtime"));
                    eventStartTime = cursor.getString(cursor.getColumnIndex("starttime"));
                    eventClassName = cursor.getString(cursor.getColumnIndex("standard"));
                    standardDivisionName = cursor.getString(cursor.getColumnIndex("division"));
                    teacherCode = cursor.getString(cursor.getColumnIndex("teacher"));
                    subjectCode = cursor.getString(cursor.getColumnIndex("subject"));
                    teacherName = cursor.getString(cursor.getColumnIndex("staffname"));
                    subjectName = cursor.getString(cursor.getColumnIndex("subjectname"));
                    notifySMSWorkdone = cursor.getInt(cursor.getColumnIndex("notifysms"));
                    // The image and document lists are cleared before refilling so attachments
                    // from an earlier entry are not previewed with this draft.
                    arrayListImages.clear();
                    arrayListDocuments.clear();
                    arrayListDocumentsName.clear();
                    // String.split treats the separator as a regular expression; empty pieces are
                    // skipped, so an empty column adds no image rather than one blank path.
                    String[] arrayImages = cursor.getString(cursor.getColumnIndex("attachedimagefiles")).split(Constant.IMAGE_SEPARATOR);
                    for (int i = 0; i < arrayImages.length; i++) {
                        if (!arrayImages[i].equals("")) {
                            arrayListImages.add(arrayImages[i]);
                        }
                    }
                    String docFiles = cursor.getString(cursor.getColumnIndex("attacheddocfiles"));
                    // Closed only after the last column is read; the document string is split
                    // after closing because it is already a plain String.
                    cursor.close();
                    String[] attachedDocs = docFiles.split(Constant.DOCUMENT_SEPARATOR);
                    for (int i = 0; i < attachedDocs.length; i++) {
                        if (!attachedDocs[i].equals("")) {
                            arrayListDocuments.add(attachedDocs[i]);
                        }
                    }
                    // Marks the entry as an existing draft: the edit button then reopens the
                    // editor, and a successful send deletes the draft row.
                    ISUPDATE = 1;
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

            // Codes 13, 14 and 15 are shown as LKG, UKG and MONT; other codes appear unchanged.
            // For example, class "14" with division "A" gives the title "UKG A". A null class code
            // throws here, and the outer catch then skips setPreviewPage.
            String className = eventClassName;
            if (className.equals("13")) {
                className = "LKG";
            } else if (className.equals("14")) {
                className = "UKG";

            } else if (className.equals("15")) {
                className = "MONT";
            }

            titleclassTextview.setText(className + " " + standardDivisionName);
            titleTextview.setText(getResources().getString(R.string.Preview));

            btnEditEvent.setOnClickListener(this);
            btnSendEvent.setOnClickListener(this);

            // Called after the draft load so the preview reflects the draft's values rather than
            // stale editor fields.
            setPreviewPage();

        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("preview activity..error: " + e.getMessage());
        }
    }

    // Returning to home screen
    public void OnHomeButtonPressed(View view) {
        // Starts the dashboard with FLAG_ACTIVITY_NEW_TASK and closes this screen.
        Intent i = new Intent(this, DashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    // Returning to back screen
    public void OnBackButtonPressed(View v) {

        finish();

    }

    /**
     * Builds the preview HTML from the shared static fields. It writes one img tag per image path,
     * followed by the description. Document names are joined with DOCUMENT_SEPARATOR only between
     * items; for example, names a and b give "a", separator, "b", with no trailing separator. Any
     * exception is swallowed, which leaves the web view without content.
     */
    private void setPreviewPage() {
        try {
            String htmlString = "";


            if (arrayListImages.size() >= 1) {
                for (int index = 0; index < arrayListImages.size(); index++) {
                    try {

                        // Paths are inserted as given, so the src attribute is whatever path
                        // string the list holds.
                        htmlString += "<img src=\"" + arrayListImages.get(index) + "\">";
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }

                }
            }
            StringBuffer documntsName = new StringBuffer();
            if (arrayListDocumentsName.size() > 0) {
                for (int i = 0; i < arrayListDocumentsName.size(); ) {
                    documntsName.append(arrayListDocumentsName.get(i));
                    i = i + 1;
                    if (i < arrayListDocumentsName.size()) {
                        documntsName.append(Constant.DOCUMENT_SEPARATOR);
                    }
                }

            }

            // Images come first, then the description text, as one HTML string.
            content = htmlString
                    + AddWorkdoneActivity.eventDescription + "";

            if (entryView != null) {
                SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strDate = mdformat.format(new Date());

                // Teacher name and subject name are each followed by Constant.SEPARATOR, so the
                // author string ends with a separator.
                entryView.setHtml(eventTitle, content, "", eventDate, teacherName + Constant.SEPARATOR + subjectName + Constant.SEPARATOR, documntsName.toString());
                // Overview mode plus a wide viewport scales the page to the screen width, and
                // SINGLE_COLUMN reflows text into one column; JavaScript and DOM storage are
                // enabled for the rendered page, with the app cache capped at 8 MB.
                entryView.getSettings().setLoadWithOverviewMode(true);
                entryView.getSettings().setUseWideViewPort(true);
                entryView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                entryView.getSettings().setJavaScriptEnabled(true);
                WebSettings webSettings = entryView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                entryView.getSettings().setJavaScriptEnabled(true);

                entryView.getSettings().setJavaScriptEnabled(true);
                entryView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
                entryView.getSettings().setAppCacheEnabled(true);
                entryView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }

        } catch (Exception e) {
        }


    }

    @Override
    public void onClick(View v) {

        if (v == btnSendEvent) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(AddWorkdonePreviewActivity.this);
                builder.setTitle("Confirm Send...");
                builder.setMessage("Are you sure you want send?");

                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog cannot be cancelled by the user. It is dismissed in
                        // the response and failure callbacks of postWorkdone, or when
                        // upDateUserDeatils does not post.
                        loading = new ProgressDialog(AddWorkdonePreviewActivity.this);
                        loading.setTitle("Uploading Assignment");
                        loading.setMessage("Please wait...");
                        loading.show();
                        loading.setCancelable(false);
                        loading.setCanceledOnTouchOutside(false);
                        // arrayListImages here is the same static list passed to the task,
                        // statically imported from AddWorkdoneActivity.
                        if (arrayListImages.size() > 0 || arrayListDocuments.size() > 0) {
                            new UploadImageAsyncTask(AddWorkdoneActivity.arrayListImages, AddWorkdoneActivity.arrayListDocuments, AddWorkdonePreviewActivity.this).execute(getString(R.string.base_url) + "UploadImage.php");
                        } else {
                            upDateUserDeatils(null);
                        }
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            } else {
                Toast.makeText(this, "No internet.Please save in draft.", Toast.LENGTH_SHORT).show();
            }
        } else if (v == btnEditEvent) {
            if (ISUPDATE == 1) {
                Intent i = new Intent(this, AddWorkdoneActivity.class);
                i.putExtra(ACTIVITY, "draft");
                startActivity(i);
            } else {
                finish();
            }
        }
    }

    /**
     * Saves the entry to the local draft table. Each list is joined with its separator, placed
     * only between items. A new entry (ISUPDATE 0) inserts one row per comma-separated piece of
     * allSection; splitting an empty allSection gives one empty section, so one row. An existing
     * draft updates a single row using standardDivisionName. On success it shows a toast, opens
     * WorkdoneActivity for the class and division, and finishes.
     */
    private void eventStoring() {

        try {

            StringBuffer strImages = new StringBuffer();
            StringBuffer strDocument = new StringBuffer();
            StringBuffer strDocsName = new StringBuffer();
            if (arrayListDocuments.size() > 0) {
                for (int i = 0; i < arrayListDocuments.size(); ) {
                    strDocument.append(arrayListDocuments.get(i));
                    i = i + 1;
                    if (i < arrayListDocuments.size()) {
                        strDocument.append(Constant.DOCUMENT_SEPARATOR);
                    }
                }

            }
            if (arrayListDocumentsName.size() > 0) {
                for (int i = 0; i < arrayListDocumentsName.size(); ) {
                    strDocsName.append(arrayListDocumentsName.get(i));
                    i = i + 1;
                    if (i < arrayListDocumentsName.size()) {
                        strDocsName.append(Constant.DOCUMENT_SEPARATOR);
                    }
                }

            }
            if (arrayListImages.size() > 0) {
                for (int i = 0; i < arrayListImages.size(); ) {
                    strImages.append(arrayListImages.get(i));
                    i = i + 1;
                    if (i < arrayListImages.size()) {
                        strImages.append(Constant.IMAGE_SEPARATOR);
                    }
                }
            }
            // Holds only the last insert's or update's result, so the success check below reflects
            // the final row written.
            long insertdata = 0;
            String[] arraySection = allSection.split(",");
            if (ISUPDATE == 0) {
                for (int i = 0; i < arraySection.length; i++) {
                    AddWorkdonePost workdonePost = new AddWorkdonePost(AddWorkdoneActivity.workdoneID, eventClassName, arraySection[i],
                            eventTitle, eventDate, teacherCode, subjectCode, teacherName, subjectName, eventDescription, eventStartTime,
                            eventEndTime, strImages.toString(), strDocument.toString(), Constant.OFFLINE, notifySMSWorkdone);
                    insertdata = databaseHelper.addWorkdoneTodraft(workdonePost);
                }
            } else {
                AddWorkdonePost workdonePost = new AddWorkdonePost(AddWorkdoneActivity.workdoneID, eventClassName, standardDivisionName,
                        eventTitle, eventDate, teacherCode, subjectCode, teacherName, subjectName, eventDescription, eventStartTime,
                        eventEndTime, strImages.toString(), strDocument.toString(), Constant.OFFLINE, notifySMSWorkdone);
                insertdata = databaseHelper.updateWorkdoneTodraft(workdonePost);
            }
            // A result of 0 or less gives no toast and no navigation; the user stays on the
            // preview.
            if (insertdata >= 1) {
                if (ISUPDATE == 1) {
                    Toast.makeText(this, "Successfully updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Successfully added as draft", Toast.LENGTH_SHORT).show();
                }
                Intent in = new Intent(this, WorkdoneActivity.class);
                in.putExtra("standard", eventClassName);
                in.putExtra("division", standardDivisionName);
                // Sends message 0 before starting the list screen, the same order used after a
                // successful server post.
                h.sendEmptyMessage(0);
                startActivity(in);
                finish();
            }

        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();

        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar up button closes the preview; other items return false so they are not
        // treated as handled.
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    public void OnAlertDailogCancelButtonPressed(View v) {
        dialog.dismiss();
    }

    @Override
    public void AsyncTaskUploadImageFinish(String[] result) {
        // A failed upload gives null; the entry is not posted without its files.
        if (result == null) {
            loading.dismiss();
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            return;
        }
        upDateUserDeatils(result);
    }

    /**
     * Builds the post from the upload results. The name, size and path buffers collect
     * comma-terminated values, but only imagePath is sent.
     */
    private void upDateUserDeatils(final String[] result) {

        try {
            String imagePath = "NULL";

            StringBuffer sbNameImages = new StringBuffer();
            StringBuffer sbPathImages = new StringBuffer();
            StringBuffer sbSizeImages = new StringBuffer();

            // A null or empty result leaves imagePath as "NULL".
            if (result != null) {

                // When several files were uploaded, imagePath ends up holding only the last
                // entry's img_path.
                if (result.length >= 1) {

                    for (int index = 0; index < result.length; index++) {
                        try {

                            if (!result[index].equals("")) {
                                JSONObject objResult = new JSONObject(result[index].toString().trim());

                                sbNameImages.append(objResult.getString("img_names"));
                                sbNameImages.append(",");
                                sbSizeImages.append(objResult.getString("img_size"));
                                sbSizeImages.append(",");
                                sbPathImages.append(objResult.getString("img_path"));
                                sbPathImages.append(",");
                                // The regex "\\\\" matches one literal backslash, so an escaped
                                // path such as a\/b.jpg becomes a/b.jpg.
                                imagePath = objResult.getString("img_path").replaceAll("\\\\", "");
                                System.out.println("Image Path......." + imagePath);
                            }

                        } catch (Exception e) {
                            e.getStackTrace();
                            e.getMessage();
                        }
                    }
                }

            }
            if (NetworkUtil.isNetworkAvailable(this)) {
                // This constructor takes no draft id; the combined class and division fields come
                // from the shared statics.
                postWorkdone(new AddWorkdonePost(eventClassName, standardDivisionName,
                        eventTitle, eventDate, teacherCode, subjectCode, eventDescription,
                        eventStartTime, eventEndTime, imagePath, Constant.OFFLINE, notifySMSWorkdone));
            } else {
                loading.dismiss();
                Toast.makeText(this, "PLease save in drafts.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            loading.dismiss();
        }
    }

    /**
     * Posts the entry with Retrofit's asynchronous enqueue, whose callbacks Retrofit delivers on
     * Android's main thread, so they can touch views and show toasts directly. A reply message of
     * "1" counts as success; any other message shows "Error". On success a draft row is deleted
     * when ISUPDATE is 1, and WorkdoneActivity opens for the posted class.
     */
    private void postWorkdone(final AddWorkdonePost workdonePost) {
        try {

            final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<AddWorkdoneResponse> call = null;

            call = apiInterface.addWorkdoneResponse(workdonePost);

            call.enqueue(new Callback<AddWorkdoneResponse>() {
                @Override
                public void onResponse(Call<AddWorkdoneResponse> call, Response<AddWorkdoneResponse> response) {

                    try {
                        loading.dismiss();
                        // For a non-2xx reply body() is null, so this line throws and the catch
                        // below dismisses the dialog without a toast.
                        if (response.body().getMessage().equals("1")) {
                            if (ISUPDATE == 1) {
                                databaseHelper.deleteWorkdoneID(String.valueOf(AddWorkdoneActivity.workdoneID));
                            }
                            Toast.makeText(AddWorkdonePreviewActivity.this, "Successfully added", Toast.LENGTH_SHORT).show();
                            Intent in = new Intent(AddWorkdonePreviewActivity.this, WorkdoneActivity.class);

                            String division = "";
                            // A comma list of divisions opens the list on the first one; for
                            // example, "A,B" gives "A", and "C" is used as is.
                            if (workdonePost.getDivision().indexOf(",") < 0) {
                                division = workdonePost.getDivision();
                            } else {
                                division = workdonePost.getDivision().split(",")[0];
                            }
                            System.out.println("standard division...." + workdonePost.getStanadard() + " " + workdonePost.getDivision() + " " + division);
                            in.putExtra("standard", workdonePost.getStanadard());
                            in.putExtra("division", division);

                            h.sendEmptyMessage(0);
                            startActivity(in);
                            finish();

                        } else {
                            loading.dismiss();
                            Toast.makeText(AddWorkdonePreviewActivity.this, "Error", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        loading.dismiss();
                        System.out.println("Result: " + e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<AddWorkdoneResponse> call, Throwable t) {
                    // A network or conversion failure only closes the dialog; the entry is not
                    // saved, and the user stays on the preview to retry.
                    loading.dismiss();

                }


            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

}
