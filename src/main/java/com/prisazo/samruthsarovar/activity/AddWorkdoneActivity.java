/*
 * Runs a form for recording work done for one class: title, description, date, start and end time,
 * teacher, subject and an optional attachment. The subject and teacher lists come from the local
 * database through DatabaseHelper; when a table has no rows, a Retrofit call fetches the list,
 * stores it locally and fills the spinner when the reply arrives. isValidateAllFields copies every
 * form value into public static fields before the preview screen is started, and reopening with
 * the "activity" extra set to "draft" reads those statics back into the form. Images go through
 * saveBitmapToFile, saveImage and setUploadImages, which adds a thumbnail row, and the crop
 * activity's result is written back at cropPosition. Other code can close this screen by sending
 * message 0 to the static Handler h.
 */
package com.prisazo.samruthsarovar.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.AllStaff;
import com.prisazo.samruthsarovar.model.AllSubject;
import com.prisazo.samruthsarovar.model.AllSubjectResponse;
import com.prisazo.samruthsarovar.model.StaffPost;
import com.prisazo.samruthsarovar.model.StaffResponse;
import com.prisazo.samruthsarovar.model.SubjectPost;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.Constant;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.MarshMallowPermission;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWorkdoneActivity extends AppCompatActivity implements View.OnClickListener{

    LinearLayout linearLayoutFile;
    LinearLayout linearLayoutImages;
    /**
     * Attached image URIs as strings. The list is static, so it outlives this activity instance
     * and is replayed when the screen reopens as a draft. Entry i belongs to the i-th row of
     * linearLayoutImages and the i-th view in allUploadedImageView; deleting and cropping both
     * rely on that alignment.
     */
    public static ArrayList<String> arrayListImages = new ArrayList<>();
    /**
     * Attached document URIs as strings, kept in the same order as arrayListDocumentsName and the
     * rows of linearLayoutFile, because deleting a row removes the entry at the row's index from
     * both lists.
     */
    public static ArrayList<String> arrayListDocuments = new ArrayList<>();
    /**
     * Display names of attached documents, each ending with Constant.DOCUMENT_SEPARATOR as
     * appended in setAllDocuments.
     */
    public static ArrayList<String> arrayListDocumentsName = new ArrayList<>();

    RelativeLayout layoutSwipeimage;
    private LinearLayout layoutSubjectEdittext,layoutSubjectSpinner;
    private AppCompatEditText etSubject;
    private ImageView attach_file;
    private Button btnPreview;

    /**
     * Form values written by isValidateAllFields. They are static, so they remain after this
     * screen starts the preview. A draft reopen restores title, description and date from them,
     * and eventClassName stands in for the class when no "standard" extra is passed.
     */
    public static String eventTitle, eventClassName, eventStartTime, eventEndTime, eventDate, eventDescription;
    /**
     * teacherName is loaded from preferences in onCreate and used to preselect the teacher
     * spinner, then overwritten with the spinner selection during validation. subjectName likewise
     * preselects the subject spinner.
     */
    public static String teacherName = null, standardDivisionName, teacherCode, subjectName;
    /**
     * Subject code of the last validated form; "--" when neither the spinner nor the typed subject
     * supplied one.
     */
    public static String subjectCode = "";

    private SearchableSpinner spinnerSubject, searchableSpinnerTeacher;
    private String division;

    public static int notifySMSWorkdone = 0;
    public static int workdoneID = 1;

    private AppCompatEditText workdoneName,starttime,endtime;
    private AppCompatEditText workdoneDescription;
    private TextView tvWorkdoneDate;
    public static int ISUPDATE=0;

    private DatabaseHelper databaseHelper;

    /**
     * Start at -1 so that the first row gets tag 0. Being static, they keep counting across
     * activity instances. They are used only as view tags, never as list indexes.
     */
    private static int IMAGE_ID = -1;
    private static int DOCUMENT_ID = -1;
    private Uri mCropImageUri;
    /**
     * Request codes passed to startActivityForResult and compared again in onActivityResult; each
     * branch there runs only for its own code.
     */
    private int REQUEST_CAMERA = 2, SELECT_FILE = 3;
    private int REQUEST_CODE_PICKER = 2000;
    private int REQUEST_CODE_UPLOAD_FILE = 5;
    /**
     * Kept in a field so that the item listener of the chooser can dismiss the very dialog it
     * belongs to. It is assigned from builder.show(), which returns before any item can be tapped.
     */
    AlertDialog alertDailogSeclectImage = null;
    /**
     * Row index of the thumbnail last tapped for cropping; the crop result replaces the thumbnail
     * and URI at this index.
     */
    private int cropPosition=0;

    private Boolean validate = false;
    /**
     * Thumbnail views in the order they were added. An entry is appended for every row, so list
     * index equals row index.
     */
    final ArrayList<ImageView> allUploadedImageView = new ArrayList<>();

    private Boolean isStatDate=false;
    private String seletedDate="";
    private int mHour, mMinute;
    /**
     * Display name to code. Because names are the keys, two staff or subjects sharing a name keep
     * only the last code put.
     */
    HashMap<String, String> hashMapStaff = new HashMap<>();
    HashMap<String, String> hashMapSubject = new HashMap<>();
    private String standardName = null;
    private String divisionName = null;
    private String spinnerSubjects = null;
    private String spinnerTeachers = null;
    /**
     * Value of the "activity" extra. Only "draft" restores the static form values and attachments;
     * any other value, or none, clears the attachment lists.
     */
    private String standard,draft = "";

    public static Handler h;

    CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_workdone);

        // Initializes the shared DatabaseManager. The queries in this class go through the
        // separate databaseHelper created on the next line.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(AddWorkdoneActivity.this);

        /*Set the Toolbar*/
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        View toolSearch = toolbar.findViewById(R.id.toolbar_serach);
        toolSearch.setVisibility(View.GONE);
        TextView toolTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        TextView toolStandardDivision = (TextView) toolbar.findViewById(R.id.toolbar_title_class);
        starttime = (AppCompatEditText) findViewById(R.id.editText1);
        endtime = (AppCompatEditText)  findViewById(R.id.editText2);


        toolbar.findViewById(R.id.toolbar_title_class).setVisibility(View.VISIBLE);
        // Temporary title made from the raw extras; it is replaced further down once the class
        // code has been turned into a label.
        toolStandardDivision.setText(getIntent().getStringExtra("standard")+getIntent().getStringExtra("division"));


        // Guest users keep their display name under a different preference key. The name read here
        // preselects the teacher spinner.
        if (PrefUtils.getBoolean("isguestuser", false) == true) {
            teacherName = PrefUtils.getString("guestsatffname", "");
        }else{
            teacherName = PrefUtils.getString("satffname", "");
        }


        Intent resEvents = getIntent();
        if (getIntent().getExtras() != null) {
            standardName = getIntent().getExtras().getString("standard");
            System.out.println("standard name...."+standardName);
            divisionName = getIntent().getExtras().getString("division");
            draft = getIntent().getExtras().getString("activity");
        }
        // Without a "standard" extra, the class and division come from the static fields set by an
        // earlier validation, which is how a draft reopen knows its class.
        if (standardName != null) {
            standard = standardName;
        } else {
            standard = eventClassName;
            standardName = eventClassName;
            divisionName = standardDivisionName;
        }

        // Codes 13, 14 and 15 get text labels for the toolbar only; standardName keeps the code
        // for the database and network queries. For example, standard "14" with division "A" shows
        // "UKG A".
        if (standardName.equals("13")) {
            standard = "LKG";
        } else if (standardName.equals("14")) {
            standard = "UKG";
        } else if (standardName.equals("15")) {
            standard = "MONT";
        }

        toolStandardDivision.setText(""+standard+" "+divisionName);

        layoutSwipeimage = (RelativeLayout) findViewById(R.id.layout_swipeimage);
        linearLayoutImages = (LinearLayout) findViewById(R.id.linear_layout_images);
        linearLayoutFile  = (LinearLayout) findViewById(R.id.layoutFile);
        btnPreview = (Button)findViewById(R.id.Preview);


        layoutSubjectEdittext = (LinearLayout) findViewById(R.id.layoutSubjectEdittext);
        layoutSubjectSpinner = (LinearLayout) findViewById(R.id.layoutSubjectSpinner);

        etSubject = (AppCompatEditText) findViewById(R.id.etSubject);
        spinnerSubject = (SearchableSpinner) findViewById(R.id.searchableSpinnerLocation);
        spinnerSubject.setTitle("Select Subject");
        spinnerSubject.setPositiveButton("OK");
        // Subjects cached for this class and division are used first. setSubjectDropDown runs only
        // when the cursor has no rows, and it fills the spinner later, asynchronously.
        Cursor res = databaseHelper.selectAllSubjects(standardName,divisionName);
        if (res.getCount() >= 1) {
            List<String> spinnerArraySubject = new ArrayList<>();

            for (int i = 0; i < res.getCount(); i++) {
                res.moveToPosition(i);
                // These locals shadow the static subjectCode and subjectName, so filling the map
                // leaves the statics untouched. The later preselection therefore still uses the
                // previously chosen subject.
                String subjectCode = res.getString(res.getColumnIndex("subjectid"));
                String subjectName = res.getString(res.getColumnIndex("subjectname"));
                hashMapSubject.put(subjectName,subjectCode);
                spinnerArraySubject.add(subjectName);
            }
            res.close();
            // Stores the names in query order, as List.toString renders them, for example "[Maths,
            // English]". The list is sorted only afterwards.
            PrefUtils.putString("all_subject", spinnerArraySubject.toString());

            Collections.sort(spinnerArraySubject);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,spinnerArraySubject);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerSubject.setAdapter(adapter);

            int spinnerPositionLocation;
            // Reselects the subject chosen in an earlier pass, otherwise the first entry.
            // ArrayAdapter.getPosition returns -1 for a name that is not in the list.
            if (subjectName != null) {
                spinnerPositionLocation = adapter.getPosition(subjectName);
            }else{
                spinnerPositionLocation = 0;
            }
            spinnerSubject.setSelection(spinnerPositionLocation);

        } else {
            setSubjectDropDown();
        }

        searchableSpinnerTeacher = (SearchableSpinner) findViewById(R.id.searchableSpinnerTeacher);
        searchableSpinnerTeacher.setTitle("Select Teacher");
        searchableSpinnerTeacher.setPositiveButton("OK");
        // Same cache-first pattern as for subjects: the local staff table is used when it has
        // rows, and setTeacherDropDown is called only when it is empty.
        Cursor resTeacher = databaseHelper.selectAllStaff();
        if (resTeacher.getCount() >= 1) {
            List<String> spinnerArrayTeacher = new ArrayList<>();

            for (int i = 0; i < resTeacher.getCount(); i++) {
                resTeacher.moveToPosition(i);
                String staffCode = resTeacher.getString(resTeacher.getColumnIndex("staffid"));
                String staffName = resTeacher.getString(resTeacher.getColumnIndex("staffname"));
                hashMapStaff.put(staffName,staffCode);
                spinnerArrayTeacher.add(staffName);
            }
            Collections.sort(spinnerArrayTeacher);
            ArrayAdapter<String> adapterTeacher = new ArrayAdapter<String>(this, R.layout.spinner_layout,spinnerArrayTeacher);
            adapterTeacher.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            searchableSpinnerTeacher.setAdapter(adapterTeacher);

            int spinnerPositionTeacher;
            // Preselects the logged-in or previously chosen teacher, which makes the current user
            // the default teacher on a fresh form.
            if (teacherName != null) {
                spinnerPositionTeacher = adapterTeacher.getPosition(teacherName);
            }else{
                spinnerPositionTeacher = 0;
            }
            searchableSpinnerTeacher.setSelection(spinnerPositionTeacher);

        } else {
            setTeacherDropDown();
        }

        tvWorkdoneDate = (TextView) findViewById(R.id.tvWorkdoneDate);
        workdoneName = (AppCompatEditText) findViewById(R.id.workdone_name);
        workdoneDescription = (AppCompatEditText) findViewById(R.id.workdone_description);

        toolTitle.setText("Add workdone");
        attach_file = (ImageView) findViewById(R.id.attach_file);
        attach_file.setOnClickListener(this);
        btnPreview.setOnClickListener(this);
        tvWorkdoneDate.setOnClickListener(this);

        /*Pass current Date*/
        Calendar c = Calendar.getInstance();
        int ecmonth = c.get(Calendar.MONTH);
        int ecyear = c.get(Calendar.YEAR);
        int ecday = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1; January gives month 1. DateUtil.FormatDate
        // receives the day/month/year string.
        tvWorkdoneDate.setText(DateUtil.FormatDate(ecday + "/" + (ecmonth + 1) + "/" + ecyear));

        // A draft reopen refills the text fields from the statics and rebuilds one row per
        // non-empty stored URI. Because the lists are already non-empty, setUploadImages and
        // setAllDocuments do not append those URIs a second time. Any other open clears the three
        // lists, so attachments from an earlier entry do not carry over.
        if (draft != null) {
            if (draft.equals("draft")) {
                workdoneName.setText(eventTitle);
                workdoneDescription.setText(eventDescription);
                tvWorkdoneDate.setText(eventDate);

                for (int i = 0; i < arrayListImages.size(); i++) {
                    if (!arrayListImages.get(i).equals("")) {
                        setUploadImages(Uri.parse(arrayListImages.get(i)));
                    }
                }

                for (int i = 0; i < arrayListDocuments.size(); i++) {
                    if (!arrayListDocuments.get(i).equals("")) {
                        setAllDocuments(Uri.parse(arrayListDocuments.get(i)));
                    }
                }
            }else{
                arrayListImages.clear();
                arrayListDocuments.clear();
                arrayListDocumentsName.clear();
            }
        }else{
            arrayListImages.clear();
            arrayListDocuments.clear();
            arrayListDocumentsName.clear();
        }

        // Created on the UI thread, so it handles messages on that thread's looper. A message with
        // what == 0 finishes this activity; any other value is ignored.
        h = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    finish();
                }
            }
        };

    }

    /**
     * Takes a View parameter, the signature that layout onClick handlers need, and simply closes
     * the screen.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == attach_file) {
            // Counts images and documents together, so the chooser opens only while nothing is
            // attached; one image plus zero documents already blocks it.
            if (arrayListImages.size() + arrayListDocuments.size() < 1){
                selectImage();
            }else{
                Toast.makeText(this, "Only one file can upload.", Toast.LENGTH_SHORT).show();
            }
        }else if(view == btnPreview){
            // The intent carries no extras. The form values are left in the static fields that
            // isValidateAllFields has just filled.
            if (isValidateAllFields()){
                Intent intent = new Intent(this, AddWorkdonePreviewActivity.class);
                startActivity(intent);
            }else{
                Toast.makeText(this, "Please enter all fields", Toast.LENGTH_SHORT).show();
            }
        }else if(view == tvWorkdoneDate){
            // The date picker always opens on today's date, whatever the date field currently
            // shows.
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            isStatDate = false;
            DatePickerDialog dateDialog= new DatePickerDialog(this, dateSetListener, mYear, mMonth, mDay);

            dateDialog.show();
        }
    }

    /**
     * Fetches the staff list from the server when the local staff table is empty. Every staff
     * member returned is written with addStaff, so the next open finds the cache and skips this
     * call. The spinner stays empty until the reply arrives. An exception while handling the
     * reply, such as one from a null body, is only printed and the spinner is left as it was.
     */
    private void setTeacherDropDown() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            int value = 1;

            // The staff type preference defaults to "school". Only "college", compared without
            // regard to case, sends 2; every other value sends 1.
            String stafftype = PrefUtils.getString("stafftype", "school");
            if (stafftype.equalsIgnoreCase("college")) {
                value = 2;
            } else {
                value = 1;
            }

            Call<StaffResponse> call = apiService.allStaffResponse(new StaffPost(value));
            call.enqueue(new Callback<StaffResponse>() {
                @Override
                public void onResponse(Call<StaffResponse> call, Response<StaffResponse> response) {
                    try {
                        List<AllStaff> res = response.body().getAllStaff();
                        List<String> spinnerArrayTeacher = new ArrayList<>();
                        for (int i = 0; i < res.size(); i++) {
                            databaseHelper.addStaff(res.get(i).getStaffId(), res.get(i).getStaffName());
                            String staffName = res.get(i).getStaffName();

                            String staffCode = res.get(i).getStaffId();
                            hashMapStaff.put(staffName,staffCode);

                            spinnerArrayTeacher.add(staffName);
                        }
                        // Sorted after the name-to-code map is filled, so sorting does not break
                        // the lookup by name.
                        Collections.sort(spinnerArrayTeacher);

                        ArrayAdapter<String> adapterTeacher = new ArrayAdapter<String>(AddWorkdoneActivity.this, R.layout.spinner_layout,spinnerArrayTeacher);
                        adapterTeacher.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        searchableSpinnerTeacher.setAdapter(adapterTeacher);

                        int spinnerPositionTeacher;
                        if (teacherName != null) {
                            spinnerPositionTeacher = adapterTeacher.getPosition(teacherName);
                        }else{
                            spinnerPositionTeacher = 0;
                        }
                        searchableSpinnerTeacher.setSelection(spinnerPositionTeacher);

                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<StaffResponse> call, Throwable t) {
                    Log.e("ContentValues", t.toString());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fetches the subjects for standardName and divisionName when no local subjects exist, caches
     * each one with addSubjects, and fills the spinner. Only after a non-empty reply are the
     * typed-subject layout hidden and the spinner layout shown. A null list, an empty list or a
     * failure therefore leaves the layouts as they were.
     */
    private void setSubjectDropDown() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<AllSubjectResponse> call = apiService.allSubject(new SubjectPost(standardName, divisionName));
            call.enqueue(new Callback<AllSubjectResponse>() {
                @Override
                public void onResponse(Call<AllSubjectResponse> call, Response<AllSubjectResponse> response) {
                    try {
                        List<AllSubject> res = response.body().getAllSubject();
                        List<String> spinnerArraySubject = new ArrayList<>();
                        if (res != null){
                            if (res.size() >= 1) {
                                for (int i = 0; i < res.size(); i++) {
                                    // Break periods, matched without regard to case, are neither
                                    // cached nor offered, so a list containing only breaks yields
                                    // an empty spinner that is still shown.
                                    if (!res.get(i).getSubjectName().equalsIgnoreCase("Lunch Break") && !res.get(i).getSubjectName().equalsIgnoreCase("Short Break")) {
                                        databaseHelper.addSubjects(res.get(i).getSubjectCode(), res.get(i).getSubjectName(), standardName, divisionName);

                                        String subjectCode = res.get(i).getSubjectCode();
                                        String subjectName = res.get(i).getSubjectName();
                                        hashMapSubject.put(subjectName,subjectCode);

                                        spinnerArraySubject.add(subjectName);

                                    }
                                }
                                PrefUtils.putString("all_subject", spinnerArraySubject.toString());

                                Collections.sort(spinnerArraySubject);

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddWorkdoneActivity.this, R.layout.spinner_layout, spinnerArraySubject);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerSubject.setAdapter(adapter);

                                int spinnerPositionLocation;
                                // subjectName here is the static field, since the loop locals are
                                // out of scope. A previously chosen subject is therefore
                                // reselected after the fetch.
                                if (subjectName != null) {
                                    spinnerPositionLocation = adapter.getPosition(subjectName);
                                }else{
                                    spinnerPositionLocation = 0;
                                }
                                spinnerSubject.setSelection(spinnerPositionLocation);
                                layoutSubjectEdittext.setVisibility(View.GONE);
                                layoutSubjectSpinner.setVisibility(View.VISIBLE);

                            }
                        }

                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AllSubjectResponse> call, Throwable t) {
                    Log.e("sd", t.toString());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @SuppressLint("InflateParams")
    private void setAllDocuments(Uri resultUri) {
        try {
            /*Get the file name from absolutePath*/
            final File file = new File(resultUri.getPath().toString());
            Log.d("", "File : " + file.getName());
            StringTokenizer st = new StringTokenizer(file.getName().toString(), ":");
            String extension = st.nextToken().trim();

            TextView tvFileName;
            ImageView deleteDocument;
            final LinearLayout layoutEachDocument;
            linearLayoutFile.getChildCount();
            LayoutInflater inflater = getLayoutInflater();
            View documentView = inflater.inflate(R.layout.layout_upload_documents_main, linearLayoutFile, false);

            tvFileName = (TextView) documentView.findViewById(R.id.tvFileName);
            tvFileName.setText(extension);

            deleteDocument = (ImageView) documentView.findViewById(R.id.deleteDocument);
            layoutEachDocument = (LinearLayout) documentView.findViewById(R.id.layoutEachDocument);
            // In draft mode the URI is appended only to an empty list, which keeps a draft restore
            // from duplicating URIs that are already stored. The name is appended every time.
            if (draft == null || arrayListDocuments.size() == 0) {
                arrayListDocuments.add(resultUri.toString());
            }
            arrayListDocumentsName.add(extension + Constant.DOCUMENT_SEPARATOR);

            linearLayoutFile.addView(documentView);

            // The id is only attached as a tag. Deletion finds the row by its position, not by
            // this id.
            DOCUMENT_ID++;

            documentView.setTag(R.string.document_ID, DOCUMENT_ID);
            layoutEachDocument.setTag(R.string.document_ID, DOCUMENT_ID);
            deleteDocument.setTag(R.string.document_ID, DOCUMENT_ID);
            deleteDocument.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(AddWorkdoneActivity.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("Are you sure you want delete this?");
                    builder.setIcon(R.drawable.trash_alert);

                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Both lists are trimmed at the row's current index in
                            // linearLayoutFile before the row is removed. After removeView,
                            // indexOfChild returns -1, so reversing this order would break the
                            // removal. The lists must stay in row order for the index to match.
                            arrayListDocuments.remove(linearLayoutFile.indexOfChild(layoutEachDocument));
                            arrayListDocumentsName.remove(linearLayoutFile.indexOfChild(layoutEachDocument));

                            linearLayoutFile.removeView(layoutEachDocument);
                            // Hides the empty container. onActivityResult makes it visible again
                            // before the next document row is added.
                            if (linearLayoutFile.getChildCount() <= 0) {
                                linearLayoutFile.setVisibility(View.GONE);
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

                }
            });

        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }

    }

    @SuppressLint("InflateParams")
    private void setUploadImages(final Uri resultUri) {
        try {
            ImageView img_events;
            RelativeLayout rel_layout;
            ImageView deleteImage;
            View view ;
            int childCount = linearLayoutImages.getChildCount();

            LayoutInflater inflater = this.getLayoutInflater();
            view = inflater.inflate(R.layout.layout_upload_image_main, linearLayoutImages, false);

            img_events = (ImageView) view.findViewById(R.id.img_events);
            deleteImage = (ImageView) view.findViewById(R.id.img_delete_image);
            rel_layout = (RelativeLayout) view.findViewById(R.id.rel_layout);
            Button btnEditImage = (Button) view.findViewById(R.id.btn_edit_image);

            if (resultUri != null){
                try {
                    img_events.setImageURI(resultUri);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // Same draft rule as for documents: while restoring a draft the URI is already in the
            // list, so it is not added again.
            if (draft == null || arrayListImages.size() == 0)
                arrayListImages.add(resultUri.toString());

            linearLayoutImages.addView(view);

            IMAGE_ID++;


            view.setTag(R.string.image_ID, IMAGE_ID);
            rel_layout.setTag(R.string.image_ID, IMAGE_ID);
            img_events.setTag(R.string.image_URL, resultUri.toString());
            deleteImage.setTag(R.string.image_URL, resultUri.toString());

            btnEditImage.setTag(R.string.image_ID,IMAGE_ID);
            btnEditImage.setTag(R.string.image_URL, resultUri.toString());

            allUploadedImageView.add(img_events);

            // Opens the cropper from the thumbnail's current URI tag, so a second edit starts from
            // the last crop result.
            btnEditImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startCropImageActivity(Uri.parse(img_events.getTag(R.string.image_URL).toString()));
                }
            });

            deleteImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(AddWorkdoneActivity.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("Are you sure you want delete this?");
                    builder.setIcon(R.drawable.trash_alert);

                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Same ordering rule as for documents: remove the thumbnail and URI
                            // entries by the row's index before removing the row. rel_layout is
                            // expected to be the row root added to linearLayoutImages.
                            allUploadedImageView.remove(linearLayoutImages.indexOfChild(rel_layout));
                            arrayListImages.remove(linearLayoutImages.indexOfChild(rel_layout));
                            linearLayoutImages.removeView(rel_layout);
                            if (linearLayoutImages.getChildCount() <= 0) {
                                linearLayoutImages.setVisibility(View.GONE);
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
                }
            });


            // Tapping the thumbnail both records the row for the crop result and starts cropping.
            img_events.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Records which image is being edited: the row's current position, which
                        // is also its index in allUploadedImageView and arrayListImages, where
                        // the crop result is written back.
                        cropPosition = linearLayoutImages.indexOfChild(rel_layout);
                        startCropImageActivity(Uri.parse(view.getTag(R.string.image_URL).toString()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    /**
     * Copies every form value into the static fields and returns true only if the required ones
     * are non-empty. A missing teacher selection, or a teacher name that is not in hashMapStaff,
     * makes a call on null throw, and the outer catch then returns false.
     */
    private Boolean isValidateAllFields() {
        try {
            eventTitle = workdoneName.getText().toString();
            String tempTeacherCode = null;
            tempTeacherCode = hashMapStaff.get(searchableSpinnerTeacher.getSelectedItem().toString());
            teacherCode = tempTeacherCode;
            // Class and division are copied only when known; otherwise the statics keep the values
            // they already had, which is the draft case.
            if (standardName != null) {
                eventClassName = standardName;
            }
            if (divisionName != null) {
                standardDivisionName = divisionName;
            }

            String tempSubjectCode = null;
            // An empty subject spinner throws here, and the subject typed in etSubject is taken
            // instead (left blank it becomes "--"), so the form can still pass without a subject
            // list. A name missing from hashMapSubject leaves null, which throws on equals and
            // fails validation.
            try {
                tempSubjectCode = hashMapSubject.get(spinnerSubject.getSelectedItem().toString());
            }
            catch (Exception e){
                tempSubjectCode = etSubject.getText().toString();
            }
            subjectCode = tempSubjectCode;
            // A blank code becomes "--". For example, an empty typed subject stores subjectCode
            // "--", which then passes the isEmpty check below.
            if (subjectCode.equals("") || subjectCode.isEmpty()) {
                subjectCode = "--";
            }

            teacherName = searchableSpinnerTeacher.getSelectedItem().toString();
            try {
                subjectName = spinnerSubject.getSelectedItem().toString();
            }catch (Exception e){
                subjectName = etSubject.getText().toString();
            }
            // Like the code, a blank subject name becomes "--". The subject can therefore never
            // fail the check below, while title, times, teacher, class and description still can.
            if (subjectName.equals("") || subjectName.isEmpty()){
                subjectName = "--";
            }
            eventDescription = workdoneDescription.getText().toString();
            eventDate = tvWorkdoneDate.getText().toString();
            eventStartTime = starttime.getText().toString();
            eventEndTime = endtime.getText().toString();
            // The date is not checked because it is always prefilled. Start and end times come
            // from the pickers and stay empty until one is chosen.
            if (!eventTitle.isEmpty() && !teacherCode.isEmpty() && !teacherName.isEmpty() && !subjectName.isEmpty() && !eventStartTime.isEmpty() && !eventEndTime.isEmpty() && !eventClassName.isEmpty() && !subjectCode.isEmpty() && !eventDescription.isEmpty()) {
                validate = true;
            } else {
                validate = false;
            }

            return validate;
        }catch (Exception e){
            e.getMessage();
            return false;
        }
    }

    /**
     * Shows a four-item chooser. The tapped item is found by comparing its text with the string
     * resources, so the order of the items does not matter but the four texts must differ.
     */
    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.Choose_photo_from_Gallery),
                getResources().getString(R.string.Take_Photo), getResources().getString(R.string.Attach_documents), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.Seleting_Picture));
        builder.setCancelable(true);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals(getResources().getString(R.string.Attach_documents))) {
                    Intent intent = new Intent();
                    // Accepts any MIME type. The chosen URI returns to onActivityResult under
                    // REQUEST_CODE_UPLOAD_FILE and becomes a document row.
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), REQUEST_CODE_UPLOAD_FILE);

                } else if (items[item].equals(getResources().getString(R.string.Choose_photo_from_Gallery))) {
                    try {
                        // Opens the multi-select gallery picker capped at one image by
                        // setMaxSize(1). Any exception while building or starting it is swallowed.
                        ImagePicker.with(AddWorkdoneActivity.this)                         //  Initialize ImagePicker with activity context
                                .setToolbarColor("#212121")         //  Toolbar color
                                .setStatusBarColor("#000000")       //  StatusBar color
                                .setToolbarTextColor("#FFFFFF")     //  Toolbar text color
                                .setToolbarIconColor("#FFFFFF")     //  Toolbar icon color
                                .setProgressBarColor("#4CAF50")     //  ProgressBar color
                                .setBackgroundColor("#212121")      //  Background color
                                .setCameraOnly(false)               //  Camera mode
                                .setMultipleMode(true)              //  Select multiple images or single image
                                .setFolderMode(true)                //  Folder mode
                                .setShowCamera(true)                //  Show camera button
                                .setFolderTitle("Albums")           //  Folder title
                                .setImageTitle("Galleries")         //  Image title
                                .setDoneTitle("Done")               //  Done button title
                                .setLimitMessage("You have reached selection limit")    // Selection limit message
                                .setMaxSize(1)                     //  Max images can be selected
                                .setSavePath("ImagePicker")         //  Image capture folder name
                                .setKeepScreenOn(true)              //  Keep screen on when selecting images
                                .start();

                    } catch (Exception e) {
                        e.getStackTrace();
                        e.getMessage();
                    }

                } else if (items[item].equals(getResources().getString(R.string.Take_Photo))) {
                    // Capture starts only when camera and read-storage permissions are already
                    // granted. A missing camera permission only triggers its request. A missing
                    // write permission is requested without stopping, while a missing read
                    // permission stops the capture. After granting, the user has to choose Take
                    // Photo again.
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(AddWorkdoneActivity.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();

                        }
                        if (!marshMallowPermission.checkPermissionForReadExternalStorage()) {
                            marshMallowPermission.requestPermissionForReadExternalStorage();

                        } else {
                            try {
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Dismisses the chooser whichever branch ran. cancel is called afterwards for
                    // every item.
                    alertDailogSeclectImage.dismiss();
                } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                    alertDailogSeclectImage.dismiss();
                }
                alertDailogSeclectImage.cancel();
            }
        });
        alertDailogSeclectImage = builder.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        try {
            // This branch only checks storage permission and adds no attachment.
            if (requestCode == REQUEST_CODE_PICKER && resultCode == RESULT_OK && data != null) {
                isStoragePermissionGranted();
            }
            // For request code 100, each path in the "ImagePickerImages" list is downscaled and
            // saved by saveBitmapToFile, whose saveImage step adds the thumbnail row. The saved
            // name is the last URL segment, for example "pic.jpg" from ".../Camera/pic.jpg".
            if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                int imagesSize = images.size();
                for (int i = 0; i < imagesSize; i++) {
                    String url = Uri.fromFile(new File(images.get(i).getPath())).toString();
                    String imageName = url.substring(url.lastIndexOf("/") + 1);
                        /*Photo Image to beSaved in Gallery*/
                    try {
                        Bitmap thePic = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(new File(images.get(i).getPath())));
                        File compressFile = new File(images.get(i).getPath());
                        File actualImage = saveBitmapToFile(compressFile, imageName);
                    }catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                System.out.println("images,," + images.size());
            }

            // The container is made visible before the row is added, since it may have been hidden
            // when its last row was deleted.
            if (requestCode == REQUEST_CODE_UPLOAD_FILE && resultCode == RESULT_OK) {
                Uri uri = data.getData();
                linearLayoutFile.setVisibility(View.VISIBLE);
                setAllDocuments(uri); //setallDocuments

            }
            // Camera results carry the photo as a Bitmap extra, which onCaptureImageResult writes
            // to a file.
            if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
                try {
                    onCaptureImageResult(data);
                } catch (Exception e) {
                    e.getStackTrace();
                }

            }

            // A successful crop replaces the thumbnail image, its URI tag and the list entry at
            // cropPosition, so the three stay aligned. The cropped URI is then passed through
            // saveBitmapToFile. On a crop error only a toast is shown and nothing changes.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    try {

                        allUploadedImageView.get(cropPosition).setImageURI(result.getUri());
                        allUploadedImageView.get(cropPosition).setTag(R.string.image_URL, result.getUri().toString());
                        arrayListImages.set(cropPosition,result.getUri().toString());

                        Uri uri = result.getUri();

                        String url = result.getUri().toString();
                        String imageName = url.substring(url.lastIndexOf("/") + 1);
                        Bitmap thePic = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        File compressFile = new File(url);
                        File actualImage = saveBitmapToFile(compressFile, imageName);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Shows the toast when mCropImageUri is null, when no result arrived, or when the first
        // permission was denied. Nothing is retried here.
        if (mCropImageUri == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On API 23 and up, checks the runtime write-storage permission. If it is missing, it requests
     * it with request code 1 and returns false; the caller must act again after the user answers.
     * Below 23 the permission is granted at install, so it returns true.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Queries the MediaStore DATA column for contentUri and returns the value from the first row
     * of the cursor.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri,
                proj, null, null, null);
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(proj[0]);
        String filePath = cursor.getString(column_index);
        Log.e("", "filePath : " + filePath);
        cursor.close();
        return filePath;
    }

    /**
     * With no output URI given, the capture intent returns a small Bitmap in the "data" extra. It
     * is compressed to JPEG at quality 100 in memory, written to a file in external storage named
     * from the current time in milliseconds, and passed to saveBitmapToFile, which ends in
     * setUploadImages. A null bitmap only shows a toast, and the file is still created.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (thumbnail != null) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            } else {
                Toast.makeText(getApplicationContext(), "thumbnail issue", Toast.LENGTH_SHORT).show();
            }

            File photoFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            try {
                photoFile.createNewFile();
                FileOutputStream fo = new FileOutputStream(photoFile);

                fo.write(bytes.toByteArray());
                fo.close();
                String absolutePhotoPath = photoFile.getPath();
                File actualImage = saveBitmapToFile(photoFile, photoFile.getName());
                Uri currentImageUri = Uri.fromFile(photoFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the bitmap into memory, inserts it into MediaStore with the title "Title" and
     * returns the URI string parsed from that insert.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Saves the bitmap under SchoolApp/Media/Sent/AssignmentDocuments on external storage and
     * shows it as an attachment row. If external storage is not mounted, nothing is saved or
     * shown. If a file with fileName already exists there, it is shown as is, without being
     * rewritten or registered again.
     */
    private void saveImage(Bitmap finalBitmap, String fileName) {
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (isSDPresent) {

            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(extStorageDirectory + "/SchoolApp/Media/Sent/AssignmentDocuments");

            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            File fileNew = new File(myDir, fileName);
            if (!fileNew.exists()) {
                try {
                    File myDir1 = new File(extStorageDirectory);
                    File file = new File(myDir1, "GE_" + System.currentTimeMillis() + ".jpg");
                    OutputStream output = null;
                    try {
                        output = new FileOutputStream(fileNew);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

                    // Tell the media scanner about the new file so that it is
                    // immediately available to the user.
                    try {
                        output.flush();
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Registers the new JPEG in MediaStore. The bucket id is the hash of the
                    // lowercased full path, and the display name is the lowercased file name.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.Images.ImageColumns.BUCKET_ID, fileNew.toString().toLowerCase(Locale.US).hashCode());
                    values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, fileNew.getName().toLowerCase(Locale.US));
                    values.put("_data", fileNew.getAbsolutePath());
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    setUploadImages(Uri.fromFile(fileNew));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setUploadImages(Uri.fromFile(fileNew));
            }


        }
    }

    /**
     * Decodes the file twice. The first pass reads only the bounds; the second decodes at a
     * power-of-two sample size that keeps both sides at or above 50 pixels after the next halving.
     * It passes the small bitmap to saveImage and returns the original file, not the scaled one.
     * Any exception returns null.
     */
    public File saveBitmapToFile(File file, String imageName) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            final int REQUIRED_SIZE = 50;

            int scale = 1;
            // Example: with reported bounds 4000x3000, scale doubles up to 32, where 3000/32/2 =
            // 46 falls below 50. The decode is then roughly 125x93.
            while (options.outWidth / scale / 2 >= REQUIRED_SIZE && options.outHeight / scale / 2 >= REQUIRED_SIZE)
                scale *= 2;

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);
            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            saveImage(selectedBitmap, imageName);

            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the cropper with guidelines and multi-touch enabled. Its result returns to
     * onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        try {
            CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setMultiTouchEnabled(true)
                    .start(this);
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Day and month are read from the picker view and the year from the callback argument.
            // The zero-based month gets +1, as in onCreate.
            tvWorkdoneDate.setText(DateUtil.FormatDate(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + year));
        }

    };

    /**
     * Opens a 12-hour time picker set to now. The chosen time is written as hour:minute in 24-hour
     * form with no zero padding, so 9:05 PM is stored as "21:5".
     */
    public void pickstart(View v){
        Calendar mcurrentTime = Calendar.getInstance();
        mHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        mMinute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                starttime.setText(selectedHour + ":" + selectedMinute);
            }
        }, mHour, mMinute, false);
        mTimePicker.show();

    }

    /**
     * Same as pickstart but fills the end time. Nothing compares the end time with the start time.
     */
    public void pickend(View v){
        Calendar mcurrentTime = Calendar.getInstance();
        mHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        mMinute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                endtime.setText( selectedHour + ":" + selectedMinute);
            }
        }, mHour, mMinute, false);
        mTimePicker.show();
    }


}
