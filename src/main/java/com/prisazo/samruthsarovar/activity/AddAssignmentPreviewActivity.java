/*
 * Shows a read-only HTML preview of an assignment and lets the teacher send it to the server, save
 * it as a local draft, edit it, or delete a stored draft. All assignment fields and attachment
 * lists live in static fields of AddAssignamentActivity; this screen reads them, and when opened
 * with a draft id it first fills them from the database. Sending runs in a fixed order: a
 * confirmation dialog, an optional file upload through UploadImageAsyncTask, upDateUserDeatils to
 * build the post, and then postAssignment's Retrofit call. The shared ProgressDialog in loading is
 * opened at the start of that chain and dismissed at each point where it stops.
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

import com.prisazo.samruthsarovar.Adapter.SimpleAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.asynctask.UploadImageAsyncTask;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.AddAssignmentPost;
import com.prisazo.samruthsarovar.model.AddAssignmentResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.Constant;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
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

/**
 * Also acts as the completion callback for UploadImageAsyncTask, which hands its per-file server
 * responses back through AsyncTaskUploadImageFinish.
 */
public class AddAssignmentPreviewActivity extends AppCompatActivity implements View.OnClickListener,
                                                                               UploadImageAsyncTask.AsyncResponseUploadImage {
        String                                    response_str;
        /**
         * Created in the send confirmation's YES handler; every later step of the send chain
         * dismisses this same instance.
         */
        ProgressDialog                            loading;

        AlertDialog.Builder alertDialog;

        LinearLayout linearMain;

        EntryView entryView;
        String content;
        String home;
        private TextView   titleclassTextview;
        private EditText   editTextFeedBack;
        private ImageView  imageViewFavorite;

        private Button      btnSendEvent, btnSaveEvent, btnEditEvent, btnDeleteDraftEvent, btnEditDraftEvent;

        public ArrayList <String> imageNameList = null, imagePathList = null, imageSizeList = null;

        public static final String TAG = "AddAssignmentPreviewActivity";

        private ImageView                              imageBack;
        private LinearLayout                           layoutButtons, layoutButtonsSavedEvents;
        private Cursor                                 cursorAllEvents;
        /**
         * Draft id as a string, read from the launching intent; onClick passes it to
         * deleteAssignmentID when the Save button has been relabelled as Delete.
         */
        private String                                 assignmentID;
        private Matcher                                matcher;
        private Pattern                                pattern;

        public DatabaseHelper databaseHelper;
        private TextView                            titleTextview;
        int mCurrentPagerPos = 0;
        int position   = 0;
        private boolean IS_SAVED_IN_SERVER_DB = false;
        private String category = "";

        public Context context;
        private int    mViewPagerPosition = 0;
        private String eventIDSendEvent = "";
        private int favEventid = 0;
        private int isFavoriteToStore = 0;
        private int isFavorite = 0;
        String district = null;
        String shareTitle = "";
        String shareLink = "";
        String allSection = "";
        public static final String ACTIVITY = "activity";
        String activity = null;
        public static String EVENTID        = "eventid";
        public static String EVENTTITLE     = "eventtitle";
        public static String SECTION        = "sectionkey";
        public static String DISTRICT       = "district";
        public static String FILENAME       = "filename";
        public static String FILEPATH       = "filepath";
        public static String DATE           = "date";
        public static String IMAGEURL       = "imageurl";
        public static String PLACE          = "place";
        public static String CONTENT        = "content";
        private int        notifySMS;
        private String eventID;

        @Override
        protected void onCreate( Bundle savedInstanceState ) {
                super.onCreate( savedInstanceState );
                setContentView( R.layout.activity_preview );
                linearMain   = (LinearLayout) findViewById(R.id.linear_main);
                try {
                        context = this;
                        // The shared DatabaseManager gets its own helper instance, while
                        // databaseHelper below is a separate one that this activity calls
                        // directly.
                        DatabaseManager.initializeInstance( new DatabaseHelper( this ) );
                        databaseHelper = new DatabaseHelper( this );

                    entryView            = (EntryView) findViewById(R.id.reportWebView);
                        layoutButtons        = (LinearLayout) findViewById(R.id.layout_buttons);
                        layoutButtonsSavedEvents = (LinearLayout) findViewById(R.id.layout_buttons_savedEvents);
                        btnSaveEvent         = (Button) findViewById(R.id.btn_save_event);
                        btnSendEvent         = (Button) findViewById(R.id.btn_send_event);
                        btnEditEvent         = (Button) findViewById(R.id.btn_edit_event);
                    btnEditDraftEvent    = (Button) findViewById(R.id.editDraftEvents);

                   Toolbar toolBar       = (Toolbar) findViewById(R.id.toolBar);
                   titleTextview         = (TextView) toolBar.findViewById(R.id.toolbar_title);
                   ImageView backButtton = (ImageView) toolBar.findViewById(R.id.toolbar_serach);
                   backButtton.setVisibility(View.GONE);
                   titleclassTextview = (TextView) toolBar.findViewById(R.id.toolbar_title_class);
                   toolBar.findViewById(R.id.toolbar_title_class).setVisibility(View.VISIBLE);
                   // Runs before any draft is loaded below, so the class label shows the static
                   // standard and division as they were when this screen opened.
                   titleclassTextview.setText(AddAssignamentActivity.eventClassName+AddAssignamentActivity.standardDivisionName);
                btnEditDraftEvent.setOnClickListener(this);
                        btnEditEvent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick( View v ) {
                                    finish();
                                }
                        });


                   Intent intent              = getIntent();
                   // Extras mean the screen was opened on a stored draft. If ASSIGNMENTID is
                   // missing, getStringExtra gives null and toString throws; the inner catch then
                   // skips the whole draft load and ISUPDATE is left unchanged.
                   if (intent.getExtras() != null) {
                           try {
                                   assignmentID = intent.getStringExtra(SimpleAdapter.ASSIGNMENTID).toString();
                                   // The shared id is what eventStoring and postAssignment later
                                   // use to update or delete this draft; a non-numeric id throws
                                   // and ends the load here.
                                   AddAssignamentActivity.assignmentID = Integer.parseInt(assignmentID);
                                   Cursor cursor = databaseHelper.selectAssignmentDraft(assignmentID);
                                   // If no row matches, moveToFirst fails and the first getString
                                   // throws, so the statics are left as they were and the catch
                                   // below swallows the error.
                                   cursor.moveToFirst();
                                   AddAssignamentActivity.eventTitle = cursor.getString(cursor.getColumnIndex("assignmentname"));
                                   AddAssignamentActivity.eventDescription = cursor.getString(cursor.getColumnIndex("details"));
                                   AddAssignamentActivity.eventEndDate = cursor.getString(cursor.getColumnIndex("enddate"));
                                   AddAssignamentActivity.eventStartDate = cursor.getString(cursor.getColumnIndex("startdate"));
                                   AddAssignamentActivity.eventClassName = cursor.getString(cursor.getColumnIndex("standard"));
                                   AddAssignamentActivity.standardDivisionName = cursor.getString(cursor.getColumnIndex("division"));
                                   // Teacher code and name come from the logged-in staff
                                   // preferences, not from the draft row.
                                   AddAssignamentActivity.teacherCode = PrefUtils.getString("staffid", "");
                                   AddAssignamentActivity.subjectCode = cursor.getString(cursor.getColumnIndex("subject"));
                                   AddAssignamentActivity.teacherName = PrefUtils.getString("satffname", "");
                                   AddAssignamentActivity.subjectName = cursor.getString(cursor.getColumnIndex("subjectname"));
                                   AddAssignamentActivity.notifySMSAssignment = cursor.getInt(cursor.getColumnIndex("notifysms"));
                           // Images, documents and document names are cleared first so the
                           // draft's own replace any left from an earlier screen.
                           AddAssignamentActivity.arrayListImages.clear();
                           AddAssignamentActivity.arrayListDocuments.clear();
                           AddAssignamentActivity.arrayListDocumentsName.clear();
                        String imageFiles = cursor.getString(cursor.getColumnIndex("attachedimagefiles"));
                           // split treats the separator as a regex and drops trailing empty
                           // pieces. A draft saved with no images holds "", which splits to one
                           // empty piece; the check below skips it, so the list stays empty.
                           String[] attachedImages = imageFiles.split(Constant.IMAGE_SEPARATOR);
                           for (int i = 0; i < attachedImages.length; i++) {
                                   if (!attachedImages[i].equals("")){
                                   AddAssignamentActivity.arrayListImages.add(attachedImages[i]);
                                   }
                           }
                           String docFiles = cursor.getString(cursor.getColumnIndex("attacheddocfiles"));
                           // Closed only after the last column it needs has been read; docFiles is
                           // already a plain String at this point.
                           cursor.close();
                           String[] attachedDocs = docFiles.split(Constant.DOCUMENT_SEPARATOR);
                           for (int i = 0; i < attachedDocs.length; i++) {
                                   if (!attachedDocs[i].equals("")){
                                   AddAssignamentActivity.arrayListDocuments.add(attachedDocs[i]);
                                   }
                           }
                           // ISUPDATE = 1 marks edit mode. In this mode Edit reopens the editor,
                           // Save updates the draft in place instead of inserting a new one, and a
                           // successful send deletes the local draft.
                           AddAssignamentActivity.ISUPDATE = 1;
                           // onClick tells Delete from Save by comparing this label text, so the
                           // label itself is what switches the button's action.
                           btnSaveEvent.setText(getResources().getString(R.string.btn_delete));
                        } catch (Exception ex) {
                           ex.getStackTrace();
                        }
                }
                titleTextview.setText(getResources().getString(R.string.Preview));
                // Registering this activity replaces the anonymous finish listener set above, so
                // Edit is handled by onClick, which checks ISUPDATE.
                btnEditEvent.setOnClickListener( this );
                btnSaveEvent.setOnClickListener( this );
                btnSendEvent.setOnClickListener( this );

                databaseHelper.selectAllSection(AddAssignamentActivity.eventClassName);

                setPreviewPage();
        } catch (
        Exception e) {
        e.getStackTrace();
        System.out.println("preview activity..error: "+e.getMessage());
        }
        }
        public void OnHomeButtonPressed( View view) {
                Intent intent = new Intent( AddAssignmentPreviewActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
        }

        public void OnBackButtonPressed( View view) {
                finish();
        }

        /**
         * Builds the HTML preview from the attached images, the description and the attached document names.
         */
        private void setPreviewPage() {
                try {
                        String           content = "";
                        StringBuffer stringBuffer = new StringBuffer();
                    // Each image path becomes an img tag in order. For images "a" and "b" the body
                    // starts with <img src="a"><img src="b">, and the description is appended
                    // after them.
                    if (AddAssignamentActivity.arrayListImages.size() >= 1) {
                            for( int i = 0; i < AddAssignamentActivity.arrayListImages.size(); i++) {
                                    try {
                                    content = content + "<img src=\"" + AddAssignamentActivity.arrayListImages.get(i)+"\">";

                                    } catch( Exception e) {
                                            e.getMessage();
                                            e.printStackTrace();
                                    }
                            }
                    }
                    // Names are joined with DOCUMENT_SEPARATOR between entries and none after the
                    // last. For ["x","y"] this gives x, the separator, then y. After a draft load
                    // this list has just been cleared, so no names are shown.
                    if (AddAssignamentActivity.arrayListDocumentsName.size() > 0) {
                            for( int i = 0; i < AddAssignamentActivity.arrayListDocumentsName.size(); i++) {
                                    stringBuffer.append( AddAssignamentActivity.arrayListDocumentsName.get( i));
                                    if( ( i + 1) < AddAssignamentActivity.arrayListDocumentsName.size())
                                            stringBuffer.append( Constant.DOCUMENT_SEPARATOR);
                            }
                    }
                    // Writes the field, not the local variable of the same name, so the built HTML
                    // stays on the activity.
                    this.content = content + AddAssignamentActivity.eventDescription;

                    if( entryView != null) {

                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                            // Arguments in order: title, the image-plus-description body, an empty
                            // third value, the end date, teacher and subject each followed by
                            // SEPARATOR, and the joined document names.
                            entryView.setHtml( AddAssignamentActivity.eventTitle, this.content, "",
                                                AddAssignamentActivity.eventEndDate, AddAssignamentActivity.teacherName + Constant.SEPARATOR + AddAssignamentActivity.subjectName + Constant.SEPARATOR,
                                               stringBuffer.toString());

                            // Wide viewport with overview mode and single-column layout fit the
                            // generated page to the screen width; JavaScript, DOM storage and an 8
                            // MB app cache are enabled for the page.
                            entryView.getSettings().setLoadWithOverviewMode(true);
                            entryView.getSettings().setUseWideViewPort(true);
                            entryView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            entryView.getSettings().setJavaScriptEnabled(true);
                            WebSettings webSettings = entryView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setDomStorageEnabled(true);
                        entryView.getSettings().setJavaScriptEnabled(true);
                            entryView.getSettings().setJavaScriptEnabled(true);
                            entryView.getSettings().setAppCacheMaxSize(8*1024*1024);
                        entryView.getSettings().setAppCacheEnabled(true);
                            entryView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                        }
                }catch (Exception e){

                }
        }

        @Override
        public void onClick( View v) {
                // One handler serves Send, Edit and Save/Delete, chosen by comparing the clicked
                // view with each button.
                if (v == btnSendEvent) {
                        // Network is checked before the dialog is shown; offline, nothing is sent
                        // and the user is told to keep it as a draft.
                        if (NetworkUtil.isNetworkAvailable(AddAssignmentPreviewActivity.this)) {
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);;
                                builder.setTitle("Confirm Send...");
                                builder.setMessage("Are you sure you want send?");

                                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                                // The progress dialog cannot be cancelled, so the
                                                // user cannot leave while the upload and post are
                                                // running. postAssignment's callbacks dismiss it,
                                                // or upDateUserDeatils when it does not post.
                                                loading = new ProgressDialog(AddAssignmentPreviewActivity.this);
                                                loading.setTitle("Uploading Assignment");
                                                loading.setMessage("Please wait...");
                                                loading.show();
                                                loading.setCancelable(false);
                                                loading.setCanceledOnTouchOutside(false);
                                                // The upload runs only when there is at least one
                                                // image or document; its outcome returns through
                                                // AsyncTaskUploadImageFinish. The URL is the
                                                // base_url string resource with UploadImage.php
                                                // appended.
                                                if (AddAssignamentActivity.arrayListImages.size() > 0 || AddAssignamentActivity.arrayListDocuments.size()>0) {
                                                        new UploadImageAsyncTask(AddAssignamentActivity.arrayListImages, AddAssignamentActivity.arrayListDocuments, AddAssignmentPreviewActivity.this).execute(getString(R.string.base_url) + "UploadImage.php");
                                                } else {
                                                        // With no files there are no upload results, so
                                                        // upDateUserDeatils keeps imagePath at "NULL".
                                                        upDateUserDeatils(null);
                                                }
                                        }
                                });

                                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int which) {
												dialog.cancel();
										}
										   });

                                builder.show();
                        } else {
                            Toast.makeText(this,"No internet.Please save in draft.",Toast.LENGTH_SHORT).show();
                        }
                } else if (v == btnEditEvent) {
                        // For a draft, Edit opens the editor in draft mode on top of this screen
                        // and leaves this activity open; otherwise finishing returns to the editor
                        // already beneath it.
                        if (AddAssignamentActivity.ISUPDATE==1) {
                            Intent intent = new Intent( AddAssignmentPreviewActivity.this, AddAssignamentActivity.class);
                            intent.putExtra("activity","draft");
                            startActivity(intent);
                        } else {
                                finish();
                        }
                } else if (v == btnSaveEvent) {
                        // The label set in onCreate decides the action: in draft mode this deletes
                        // the stored draft by id and closes the screen, instead of saving.
                        if (btnSaveEvent.getText().toString().equals(getResources().getString(R.string.btn_delete))) {
                            databaseHelper.deleteAssignmentID(assignmentID);
                            Toast.makeText(AddAssignmentPreviewActivity.this, "Successfully deleted.. ", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                       eventStoring();
                        }
                }
        }

        private void eventStoring() {
                try {
                        StringBuffer stringBufferForDoc = new StringBuffer();
                        StringBuffer stringBufferForImages = new StringBuffer();
                    StringBuffer stringBufferForDocName = new StringBuffer();

                    // Document paths are joined with DOCUMENT_SEPARATOR, which onCreate splits on
                    // when the draft is read back.
                    if (AddAssignamentActivity.arrayListDocuments.size()>0){
                            for (int i = 0; i < AddAssignamentActivity.arrayListDocuments.size(); i++) {
                                    stringBufferForDoc.append(AddAssignamentActivity.arrayListDocuments.get(i));
                            if ((i + 1) < AddAssignamentActivity.arrayListDocuments.size())
                            stringBufferForDoc.append(Constant.DOCUMENT_SEPARATOR);
                    }
                    }
                    if (AddAssignamentActivity.arrayListDocumentsName.size()>0){
                            for (int i = 0; i < AddAssignamentActivity.arrayListDocumentsName.size(); i++) {
                                    stringBufferForDocName.append(AddAssignamentActivity.arrayListDocumentsName.get(i));
                            if ((i + 1) < AddAssignamentActivity.arrayListDocumentsName.size())
                            stringBufferForDocName.append(Constant.DOCUMENT_SEPARATOR);
                    }
                    }

                    // Images are joined with IMAGE_SEPARATOR, matching the split in onCreate. For
                    // ["a","b"] this stores a, the separator, then b, and reloading gives the same
                    // two entries.
                    if (AddAssignamentActivity.arrayListImages.size()>0){
                            for (int i = 0; i < AddAssignamentActivity.arrayListImages.size(); i++) {
                                    stringBufferForImages.append(AddAssignamentActivity.arrayListImages.get(i));
                            if ((i + 1) < AddAssignamentActivity.arrayListImages.size())
                            stringBufferForImages.append(Constant.IMAGE_SEPARATOR);
                    }
                    }
                    // This constructor carries assignmentID and both joined file strings, and is
                    // marked with Constant.OFFLINE as a draft record.
                    AddAssignmentPost assignmentPost = new AddAssignmentPost(AddAssignamentActivity.assignmentID, AddAssignamentActivity.eventClassName, AddAssignamentActivity.standardDivisionName, AddAssignamentActivity.eventTitle,
                                                                             AddAssignamentActivity.teacherCode, AddAssignamentActivity.subjectCode, AddAssignamentActivity.teacherName, AddAssignamentActivity.subjectName,
                                                                             AddAssignamentActivity.eventDescription, AddAssignamentActivity.eventStartDate, AddAssignamentActivity.eventEndDate, stringBufferForImages.toString(), stringBufferForDoc.toString(),
                                                                             Constant.OFFLINE, AddAssignamentActivity.notifySMSAssignment);

                    // The post carries AddAssignamentActivity.assignmentID, which for a loaded
                    // draft is the id parsed in onCreate; an edited draft is updated under it.
                    if (AddAssignamentActivity.ISUPDATE==1) databaseHelper.updateAssignmentTodraft(assignmentPost);
                    else databaseHelper.addAssignmentTodraft(assignmentPost);

                    if (AddAssignamentActivity.ISUPDATE==1) {
                            Toast.makeText(AddAssignmentPreviewActivity.this, "Successfully updated", Toast.LENGTH_SHORT).show();
                    } else {
                            Toast.makeText(AddAssignmentPreviewActivity.this, "Successfully added as draft", Toast.LENGTH_SHORT).show();
                    }
                    // After saving, opens the assignment list filtered to the same standard and
                    // division, sends an empty message 0 to the Handler in
                    // AddAssignamentActivity.h, and closes this screen.
                    Intent mainIntent = new Intent(AddAssignmentPreviewActivity.this,AssignmentActivity.class);
                    mainIntent.putExtra("standard", AddAssignamentActivity.eventClassName);
                    mainIntent.putExtra("division", AddAssignamentActivity.standardDivisionName);
                    AddAssignamentActivity.h.sendEmptyMessage(0);
                    startActivity(mainIntent);
                    finish();
                        } catch( Exception e) {
                    e.getStackTrace();
                    e.getMessage();
                }
        }

        @Override
        public boolean onCreateOptionsMenu( Menu menu) {
                return super.onCreateOptionsMenu( menu);
        }

        @Override
        public boolean onOptionsItemSelected( MenuItem item) {
                // Only the toolbar home item is handled, by closing the screen; any other item
                // returns false.
                switch( item.getItemId()) {
                case android.R.id.home:
                        finish();
                        return true;
                }
                return false;
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
        }

        DialogInterface dialog;

        public void OnAlertDailogCancelButtonPressed( View v) {
                dialog.dismiss();
        }

        /**
         * Called once the upload task finishes, with one response string per uploaded file, or
         * null when the upload failed.
         */
        @Override
        public void AsyncTaskUploadImageFinish( String[] result) {
                // A failed upload gives null; the assignment is not posted without its files.
                if (result == null) {
                        loading.dismiss();
                        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                        return;
                }
                upDateUserDeatils( result);
        }

        /**
         * Joins the upload results and posts the assignment when online. Offline, or on any
         * exception before posting, the progress dialog is closed so the user can act.
         */
        private void upDateUserDeatils( String[] result){
            try {
                StringBuffer stringBufferForImageNames = new StringBuffer();
                StringBuffer stringBufferForImageSize  = new StringBuffer();
                StringBuffer stringBufferForImagePath  = new StringBuffer();
                String       imagePath                 = "NULL";
                // Each non-empty result is parsed as a JSON object with img_names, img_size and
                // img_path. A result that fails to parse is skipped by the inner catch, and
                // imagePath keeps its earlier value.
                if( result != null && result.length >= 1) {
                    for( int i = 0; i < result.length; i++) {
                        try {
                            if( !result[i].equals( "")) {
                                JSONObject   jsonObject = new JSONObject( result[i].toString().trim());
                                stringBufferForImageNames.append( jsonObject.getString( "img_names"));
                                stringBufferForImageNames.append( ",");
                                stringBufferForImageSize.append( jsonObject.getString( "img_size"));
                                stringBufferForImageSize.append( ",");
                                stringBufferForImagePath.append( jsonObject.getString( "img_path"));
                                stringBufferForImagePath.append( ",");
                                // imagePath is overwritten on every result, so the post carries
                                // the last file's path. For three results, the third one's path is
                                // used. Removing backslashes turns JSON-escaped slashes into plain
                                // ones, and the server directory prefix is then replaced by a
                                // relative "..".
                                imagePath = jsonObject.getString("img_path").replaceAll("\\\\","");
                                System.out.println("Image Path......."+imagePath);
                                imagePath = imagePath.replace("/var/www/html/files.example","..");
                            }
                        } catch( Exception e) {
                                e.getStackTrace();
                                e.getMessage();
                        }
                    }
                }
                // Connectivity is checked again because the upload may have taken a while;
                // offline, the dialog is closed and the user is asked to save a draft instead.
                if (NetworkUtil.isNetworkAvailable(AddAssignmentPreviewActivity.this)) {
                    System.out.println("division is: "+AddAssignamentActivity.standardDivisionName);
                        // This constructor takes no assignment id and no separate document list;
                        // imagePath is the only attachment value sent.
                        AddAssignmentPost assignmentPost = new AddAssignmentPost(AddAssignamentActivity.eventClassName, AddAssignamentActivity.standardDivisionName, AddAssignamentActivity.eventTitle,
                                                                                 AddAssignamentActivity.teacherCode, AddAssignamentActivity.subjectCode, AddAssignamentActivity.eventDescription,
                                                                                 AddAssignamentActivity.eventStartDate, AddAssignamentActivity.eventEndDate, imagePath, Constant.OFFLINE, AddAssignamentActivity.notifySMSAssignment);
                        postAssignment(assignmentPost);
                } else {
                    loading.dismiss();
                    Toast.makeText(this,"PLease save in drafts.",Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                loading.dismiss();
            }
        }


        /**
         * Sends the post asynchronously through Retrofit; the callbacks run on the main thread and
         * are the only place that closes loading once the call is queued.
         */
        private void postAssignment(final AddAssignmentPost assignmentPost) {
                try {

                        ApiInterface apiService =
                                ApiClient.getClient().create(ApiInterface.class);


                        Call<AddAssignmentResponse> call = apiService.addAssignmentResponse(assignmentPost);

                        call.enqueue(new Callback<AddAssignmentResponse>() {
                            @Override
                            public void onResponse(Call<AddAssignmentResponse> call, Response<AddAssignmentResponse> response) {
                                try {
                                    loading.dismiss();
                                    // The server reports success with the message "1". A missing
                                    // body throws here, and the catch below closes the dialog
                                    // without any message to the user.
                                    if (response.body().getMessage().equals("1")) {

                                        if (AddAssignamentActivity.ISUPDATE==1) {
                                            // When the sent assignment came from a draft, the
                                            // local copy is removed so it is not left in the draft
                                            // list.
                                            databaseHelper.deleteAssignmentID(String.valueOf(AddAssignamentActivity.assignmentID));
                                        }
                                        Toast.makeText(AddAssignmentPreviewActivity.this, "Successfully added", Toast.LENGTH_SHORT).show();
                                        Intent mainIntent = new Intent(AddAssignmentPreviewActivity.this,AssignmentActivity.class);
                                        String divsion = "";
                                        // The division may be a comma-separated list; the list
                                        // screen is opened on the first one. For "A,B" the intent
                                        // carries "A", and for "A" it carries "A".
                                        if (assignmentPost.getDivision().indexOf(",") < 0) {
                                            divsion = assignmentPost.getDivision();
                                        } else {
                                            String[] divisionArray = assignmentPost.getDivision().split(",");
                                            divsion = divisionArray[0];
                                        }
                                        System.out.println("standard division...."+assignmentPost.getStanadard()+" "+assignmentPost.getDivision()+" "+divsion);
                                        mainIntent.putExtra("standard", assignmentPost.getStanadard());
                                        mainIntent.putExtra("division", divsion);
                                        // Same hand-off as after saving a draft: signal the
                                        // editor's handler, open the assignment list, and close
                                        // this screen.
                                        AddAssignamentActivity.h.sendEmptyMessage(0);
                                        startActivity(mainIntent);
                                        finish();
                                    } else {
                                        loading.dismiss();
                                        Toast.makeText(AddAssignmentPreviewActivity.this, "Error", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    loading.dismiss();
                                    System.out.println("Result: "+e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<AddAssignmentResponse> call, Throwable t) {
                                // On a network or conversion failure only the dialog is closed;
                                // the screen stays open with the assignment unchanged, so the user
                                // can try again or save a draft.
                                loading.dismiss();
                            }
                        });
                } catch (Exception e) {
                        e.getMessage();
                }

        }


}
