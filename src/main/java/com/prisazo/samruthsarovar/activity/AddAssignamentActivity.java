/*
 * Collects a homework entry (title, description, subject, teacher, due date and at most one image
 * or document attachment) and keeps it in public static fields, so the values outlive this screen
 * and can refill it when it is reopened with the "draft" extra. onCreate fills the subject and
 * teacher spinners from the local database, or, when a table is empty, from web calls that also
 * write the fetched rows into the database. Attachments come back through onActivityResult: images
 * are downscaled by saveBitmapToFile, written by saveImage and shown by setUploadImages, while
 * documents go straight to setAllDocuments. Image rows, arrayListImages and allUploadedImageView
 * are kept in the same order, so crop and delete can address an entry by the row's child index. A
 * message with what 0 posted to the static handler h finishes the screen.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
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
import android.support.annotation.NonNull;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.github.clans.fab.FloatingActionButton;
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

/**
 * Implements a single OnClickListener, and onClick tells the upload button, the preview button and
 * the due-date text apart by comparing view identity.
 */
public class AddAssignamentActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These statics are shared beyond one activity instance: isValidateAllFields writes them, and
     * onCreate reads them back for a draft. eventClassName and standardDivisionName also serve as
     * the class when the intent carries no standard.
     */
    public static String eventTitle, teacherCode, eventDescription, eventStartDate, eventEndDate, eventClassName, standardDivisionName;
    /**
     * Starts empty; isValidateAllFields stores the mapped code of the chosen subject, or the typed
     * text, and replaces an empty result with "--".
     */
    public static String subjectCode = "";
    /**
     * Holds one URI string per image row. Index i matches the i-th child of linearLayoutImages and
     * the i-th entry of allUploadedImageView.
     */
    public static ArrayList<String> arrayListImages = new ArrayList<>();
    /**
     * Document URI strings, removed by the row's child index in linearLayoutFile when a row is
     * deleted.
     */
    public static ArrayList<String> arrayListDocuments = new ArrayList<>();
    /**
     * Display names, each with Constant.DOCUMENT_SEPARATOR appended, removed by the same row index
     * as arrayListDocuments.
     */
    public static ArrayList<String> arrayListDocumentsName = new ArrayList<>();
    public static String subjectName;
    /**
     * onCreate resets ISUPDATE to 0 whenever the screen is not opened as a draft.
     */
    public static int notifySMSAssignment = 0, assignmentID = 1, ISUPDATE = 0;
    /**
     * Static counters, each increased before it tags a new row, so the first row gets 0; being
     * static, they keep counting across instances of the screen.
     */
    private static int IMAGE_ID = -1, DOCUMENT_ID = -1;
    /**
     * Replaced with a new handler on every onCreate, so a message reaches only the newest instance
     * of the screen.
     */
    public static Handler h;
    /**
     * Preselects the teacher spinner. It is seeded from preferences in onCreate and overwritten
     * with the chosen name in isValidateAllFields.
     */
    public static String teacherName = null;
    private LinearLayout linearLayoutImages, layoutSubjectEdittext, layoutSubjectSpinner, linearLayoutFile;
    private FloatingActionButton btnUploadImages;
    private RelativeLayout layoutSwipeimage;
    /**
     * A result with REQUEST_CODE_PICKER only triggers the storage permission check. Camera
     * captures come back under REQUEST_CAMERA and chosen documents under REQUEST_CODE_UPLOAD_FILE.
     */
    private int REQUEST_CAMERA = 2, SELECT_FILE = 3, REQUEST_CODE_PICKER = 2000, REQUEST_CODE_UPLOAD_FILE = 5;
    /**
     * Set by builder.show() in selectImage, so the item handler can dismiss the dialog it belongs
     * to.
     */
    AlertDialog alertDailogSeclectImage = null;
    /**
     * Index into allUploadedImageView and arrayListImages that a successful crop overwrites; it
     * starts at 0 until a thumbnail is tapped.
     */
    private int cropPosition = 0;
    private AppCompatEditText etSubject, assignmentName, assignmentDescription;
    private SearchableSpinner spinnerSubject, searchableSpinnerTeacher;
    private Button btnPreview;
    /**
     * Read only by onRequestPermissionsResult; while it is null, every permission result shows the
     * cancel toast.
     */
    private Uri mCropImageUri;
    private Boolean validate = false;
    /**
     * Gets one thumbnail appended per image row, in the same order as arrayListImages, so one
     * index addresses both.
     */
    final ArrayList<ImageView> allUploadedImageView = new ArrayList<>();
    private Boolean isStatDate = false;
    private String seletedDate = "";
    /**
     * Maps a staff display name to its id. With duplicate names the last id put wins, and the
     * spinner lists that name twice.
     */
    HashMap<String, String> hashMapStaff = new HashMap<>();
    /**
     * Maps a subject display name to its code, with the same last-put-wins rule for duplicate
     * names.
     */
    HashMap<String, String> hashMapSubject = new HashMap<>();
    /**
     * Raw class values from the intent or the statics, used for database and web queries; standard
     * holds the label shown in the toolbar.
     */
    private String standardName = null, divisionName = null;
    private String spinnerSubjects = null, spinnerTeachers = null;
    private String division;
    private String standard;
    private TextView tvEndDate;
    private DatabaseHelper databaseHelper;
    /**
     * Filled from the intent's "activity" extra; only the exact value "draft" restores the
     * previous entry.
     */
    private String draft = "";

    /**
     * Wires the toolbar, the spinners, the date and the listeners, then either refills a draft or
     * clears the shared attachment lists. The order matters: the spinners need standardName and
     * divisionName to be resolved first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_assignament);
        // Registers one helper with DatabaseManager and keeps a second, separate helper in
        // databaseHelper for the queries below.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        TextView toolTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        TextView eventClass = (TextView) toolbar.findViewById(R.id.toolbar_title_class);
        toolbar.findViewById(R.id.toolbar_title_class).setVisibility(View.VISIBLE);
        // A first label built from the raw extras; it is replaced further down once the standard
        // code has been mapped to its display label.
        eventClass.setText(getIntent().getStringExtra("standard") + "" + getIntent().getStringExtra("division"));
        // Guest users take their name from "guestsatffname" and others from "satffname",
        // defaulting to an empty string, which matches no spinner item.
        if (PrefUtils.getBoolean("isguestuser", false))
            teacherName = PrefUtils.getString("guestsatffname", "");
        else
            teacherName = PrefUtils.getString("satffname", "");
        Intent intent = getIntent();
        if (getIntent().getExtras() != null) {
            standardName = getIntent().getExtras().getString("standard");
            System.out.println("standard name...." + standardName);
            divisionName = getIntent().getExtras().getString("division");
            draft = getIntent().getExtras().getString("activity");
        }
        // Either the intent's standard extra or a previously stored eventClassName must be
        // non-null, because standardName is dereferenced by the equals checks below.
        if (standardName != null) {
            standard = standardName;

        } else {
            standardName = eventClassName;
            standard = standardName;
            divisionName = standardDivisionName;
        }
        // Only the codes 13, 14 and 15 get a label; any other value is shown as given. For
        // example, standard "14" with division "B" shows "UKG B", while queries still use "14".
        if (standardName.equals("13"))
            standard = "LKG";
        else if (standardName.equals("14"))
            standard = "UKG";
        else if (standardName.equals("15"))
            standard = "MONT";
        eventClass.setText(standard + " " + divisionName);
        layoutSwipeimage = (RelativeLayout) findViewById(R.id.layout_swipeimage);
        linearLayoutImages = (LinearLayout) findViewById(R.id.linear_layout_images);
        linearLayoutFile = (LinearLayout) findViewById(R.id.layoutFile);
        btnPreview = (Button) findViewById(R.id.Preview);
        layoutSubjectEdittext = (LinearLayout) findViewById(R.id.layoutSubjectEdittext);
        layoutSubjectSpinner = (LinearLayout) findViewById(R.id.layoutSubjectSpinner);
        etSubject = (AppCompatEditText) findViewById(R.id.etSubject);
        spinnerSubject = (SearchableSpinner) findViewById(R.id.searchableSpinnerLocation);
        spinnerSubject.setTitle("Select Subject");
        spinnerSubject.setPositiveButton("OK");

        // A local hit builds the spinner straight away. An empty result falls through to
        // setSubjectDropDown, which fetches the subjects and stores them, so the next visit takes
        // this branch.
        Cursor cursor = databaseHelper.selectAllSubjects(standardName, divisionName);

        if (cursor.getCount() >= 1) {
            List<String> arSpinner = new ArrayList<>();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                String code = cursor.getString(cursor.getColumnIndex("subjectid"));
                String subject = cursor.getString(cursor.getColumnIndex("subjectname"));
                hashMapSubject.put(subject, code);
                arSpinner.add(subject);
            }
            cursor.close();
            // Saved before sorting, so the preference keeps the database order in List.toString
            // form, for example "[Maths, Science]".
            PrefUtils.putString("all_subject", arSpinner.toString());

            // Natural String order is case-sensitive, so names starting with an uppercase letter
            // sort before names starting with a lowercase one.
            Collections.sort(arSpinner);
            ArrayAdapter<String> adapterSpinnerSubject = new ArrayAdapter<>(AddAssignamentActivity.this, R.layout.spinner_layout, arSpinner);
            adapterSpinnerSubject.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerSubject.setAdapter(adapterSpinnerSubject);
            int spinnerPosition = 0;
            // subjectName survives from the last validation, so the subject picked before is
            // selected again; otherwise the first sorted entry is selected.
            if (subjectName != null) {
                spinnerPosition = adapterSpinnerSubject.getPosition(subjectName);
            }
            spinnerSubject.setSelection(spinnerPosition);
        } else {
            setSubjectDropDown();
        }
        searchableSpinnerTeacher = (SearchableSpinner) findViewById(R.id.searchableSpinnerTeacher);
        searchableSpinnerTeacher.setTitle("Select Teacher");
        searchableSpinnerTeacher.setPositiveButton("OK");
        // Staff rows are not filtered by class. An empty table triggers setTeacherDropDown, which
        // caches the fetched staff for later visits.
        Cursor cursor1 = databaseHelper.selectAllStaff();
        if (cursor1.getCount() >= 1) {
            List<String> arTeacher = new ArrayList<>();
            for (int i = 0; i < cursor1.getCount(); i++) {
                cursor1.moveToPosition(i);
                String code = cursor1.getString(cursor1.getColumnIndex("staffid"));
                String staff = cursor1.getString(cursor1.getColumnIndex("staffname"));
                hashMapStaff.put(staff, code);
                arTeacher.add(staff);
            }
            Collections.sort(arTeacher);
            ArrayAdapter<String> adapterSpinnerTeacher = new ArrayAdapter<>(AddAssignamentActivity.this, R.layout.spinner_layout, arTeacher);
            adapterSpinnerTeacher.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            searchableSpinnerTeacher.setAdapter(adapterSpinnerTeacher);
            int spinnerPosition = 0;
            // Reselects the teacher from preferences or from the last validation; with no stored
            // name, the first sorted staff member is selected.
            if (teacherName != null) {
                spinnerPosition = adapterSpinnerTeacher.getPosition(teacherName);
            }
            searchableSpinnerTeacher.setSelection(spinnerPosition);
        } else {
            setTeacherDropDown();
        }
        tvEndDate = (TextView) findViewById(R.id.tvEndDate);
        assignmentName = (AppCompatEditText) findViewById(R.id.assignment_name);
        assignmentDescription = (AppCompatEditText) findViewById(R.id.assignment_description);
        toolTitle.setText("Add homework");
        btnUploadImages = (FloatingActionButton) findViewById(R.id.btn_upload_images);
        btnUploadImages.setOnClickListener(this);
        btnPreview.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        // Calendar.MONTH is zero-based, hence the +1. For example, month index 2 becomes 3 in the
        // day/month/year string given to DateUtil.FormatDate.
        final Calendar calendarUtils = Calendar.getInstance();
        final int year = calendarUtils.get(Calendar.YEAR);
        final int month = calendarUtils.get(Calendar.MONTH);
        final int day = calendarUtils.get(Calendar.DAY_OF_MONTH);
        // The start date is always today and has no control on this screen; only the end date can
        // be changed.
        eventStartDate = DateUtil.FormatDate(day + "/" + (month + 1) + "/" + year);
        tvEndDate.setText(DateUtil.FormatDate(day + "/" + (month + 1) + "/" + year));
        // With "draft", the statics refill the form and each stored attachment is drawn again. Any
        // other case clears the lists and ISUPDATE so a new entry starts empty.
        if (draft != null) {
            if (draft.equals("draft")) {
                assignmentName.setText(eventTitle);
                assignmentDescription.setText(eventDescription);
                tvEndDate.setText(eventEndDate);
                for (int i = 0; i < arrayListImages.size(); i++) {
                    // Empty entries are skipped so no blank row is drawn.
                    if (!arrayListImages.get(i).equals("")) {
                        // The list is already non-empty here, so the draft check inside
                        // setUploadImages stops the URI from being added a second time.
                        setUploadImages(Uri.parse(arrayListImages.get(i)));
                    }
                }
                for (int i = 0; i < arrayListDocuments.size(); i++) {
                    if (!arrayListDocuments.get(i).equals("")) {
                        setAllDocuments(Uri.parse(arrayListDocuments.get(i)));
                    }
                }
            } else {
                arrayListImages.clear();
                arrayListDocuments.clear();
                arrayListDocumentsName.clear();
                ISUPDATE = 0;
            }
        } else {
            arrayListImages.clear();
            arrayListDocuments.clear();
            arrayListDocumentsName.clear();
            ISUPDATE = 0;
        }
        // Only what == 0 is handled; any other message is ignored.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    finish();
                }
            }
        };
    }

    /**
     * Finishing leaves every static field untouched, so a later draft opening can still refill the
     * form from them.
     */
    public void OnBackButtonPressed(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == btnUploadImages) {
            // The limit counts images and documents together: with zero of both the chooser opens,
            // and with any one attachment the toast is shown instead.
            if (arrayListImages.size() + arrayListDocuments.size() < 1) {
                selectImage();
            } else {
                Toast.makeText(AddAssignamentActivity.this, "Only one file can upload.", Toast.LENGTH_SHORT).show();
            }
        } else if (v == btnPreview) {
            // Validation fills the static fields as a side effect, and the preview screen is
            // started only after it returns true.
            if (isValidateAllFields()) {
                Intent intent_preview = new Intent(AddAssignamentActivity.this, AddAssignmentPreviewActivity.class);
                startActivity(intent_preview);
            } else {
                Toast.makeText(AddAssignamentActivity.this, "Please enter all fields", Toast.LENGTH_SHORT).show();
            }
        } else if (v == tvEndDate) {
            // The picker always opens on today's date rather than the date currently shown in
            // tvEndDate.
            Calendar cl = Calendar.getInstance();
            int earlierYearInt = cl.get(Calendar.YEAR);
            int earlierMonthInt = cl.get(Calendar.MONTH);
            int earlierDayInt = cl.get(Calendar.DAY_OF_MONTH);
            isStatDate = false;
            DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, earlierYearInt, earlierMonthInt, earlierDayInt);
            dialog.show();
        }
    }

    /**
     * Fetches all staff asynchronously, stores each person through addStaff and builds the sorted
     * teacher spinner on the callback. Type 2 is sent when the "stafftype" preference equals
     * "college" ignoring case; otherwise type 1 is sent, and the default "school" also gives 1.
     */
    private void setTeacherDropDown() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            int stafftype = 1;
            if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college"))
                stafftype = 2;
            Call<StaffResponse> call = apiService.allStaffResponse(new StaffPost(stafftype));
            call.enqueue(new Callback<StaffResponse>() {
                @Override
                public void onResponse(Call<StaffResponse> call, Response<StaffResponse> response) {
                    try {
                        // Retrofit's body() is null for an unsuccessful response; the resulting
                        // exception is caught below and the spinner stays empty.
                        List<AllStaff> schoolStaff = response.body().getAllStaff();
                        List<String> arSpinner = new ArrayList<>();
                        for (int i = 0; i < schoolStaff.size(); i++) {
                            // Each row written here lets the next onCreate fill the spinner from
                            // the database instead of the network.
                            databaseHelper.addStaff(schoolStaff.get(i).getStaffId(), schoolStaff.get(i).getStaffName());
                            String staff = schoolStaff.get(i).getStaffName();
                            String code = schoolStaff.get(i).getStaffId();
                            hashMapStaff.put(staff, code);
                            arSpinner.add(staff);
                        }
                        Collections.sort(arSpinner);
                        ArrayAdapter<String> adapterSpinnerTeacher = new ArrayAdapter<>(AddAssignamentActivity.this, R.layout.spinner_layout, arSpinner);
                        adapterSpinnerTeacher.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        searchableSpinnerTeacher.setAdapter(adapterSpinnerTeacher);
                        int spinnerPosition = 0;
                        if (teacherName != null) {
                            spinnerPosition = adapterSpinnerTeacher.getPosition(teacherName);
                        }
                        searchableSpinnerTeacher.setSelection(spinnerPosition);
                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<StaffResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("ContentValues", t.toString());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fetches the subjects for the current standard and division, stores them locally and swaps
     * the subject text field for the spinner. The layouts switch only when the response has at
     * least one subject, even if every entry is then filtered out.
     */
    private void setSubjectDropDown() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<AllSubjectResponse> call = apiService.allSubject(new SubjectPost(standardName, divisionName));
            call.enqueue(new Callback<AllSubjectResponse>() {
                @Override
                public void onResponse(Call<AllSubjectResponse> call, Response<AllSubjectResponse> response) {
                    try {
                        List<AllSubject> subjectList = response.body().getAllSubject();
                        if (subjectList != null && subjectList.size() >= 1) {
                            List<String> arSpinner = new ArrayList<>();
                            for (int i = 0; i < subjectList.size(); i++) {
                                // "Lunch Break" and "Short Break", in any letter case, are neither
                                // stored nor offered as subjects.
                                if (!subjectList.get(i).getSubjectName().equalsIgnoreCase("Lunch Break") &&
                                        !subjectList.get(i).getSubjectName().equalsIgnoreCase("Short Break")) {
                                    databaseHelper.addSubjects(subjectList.get(i).getSubjectCode(),
                                            subjectList.get(i).getSubjectName(),
                                            standardName, divisionName);
                                    String code = subjectList.get(i).getSubjectCode();
                                    String subject = subjectList.get(i).getSubjectName();
                                    hashMapSubject.put(subject, code);
                                    arSpinner.add(subject);
                                }
                            }
                            PrefUtils.putString("all_subject", arSpinner.toString());

                            Collections.sort(arSpinner);
                            ArrayAdapter<String> adapterSpinnerSubject = new ArrayAdapter<>(AddAssignamentActivity.this, R.layout.spinner_layout, arSpinner);
                            adapterSpinnerSubject.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerSubject.setAdapter(adapterSpinnerSubject);
                            int spinnerPosition = 0;
                            if (subjectName != null) {
                                spinnerPosition = adapterSpinnerSubject.getPosition(subjectName);
                            }
                            spinnerSubject.setSelection(spinnerPosition);
                            // Once the spinner is shown, a selected item takes priority over
                            // etSubject in isValidateAllFields.
                            layoutSubjectEdittext.setVisibility(View.GONE);
                            layoutSubjectSpinner.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AllSubjectResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("sd", t.toString());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /*********************************************DATE PICKER*************************************/
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String date = view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + year;
            tvEndDate.setText(DateUtil.FormatDate(date));
        }
    };

    /**************************************************** Set All documents ********************************************************/
    private void setAllDocuments(Uri file) {
        try {
            // The URI path is wrapped in a File only to take its last segment, and only the text
            // before the first colon is kept. For example, a last segment "image:42" shows as
            // "image".
            File file_new = new File(file.getPath().toString());
            Log.d("", "File : " + file_new.getName());
            StringTokenizer st = new StringTokenizer(file_new.getName().toString(), ":");
            final String fileName = st.nextToken().trim();
            int childCount = linearLayoutFile.getChildCount();
            LayoutInflater layoutInflater = this.getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.layout_upload_documents_main, linearLayoutFile, false);
            TextView tvFileName = (TextView) view.findViewById(R.id.tvFileName);
            tvFileName.setText(fileName);
            final ImageView deleteDocument = (ImageView) view.findViewById(R.id.deleteDocument);
            final LinearLayout layoutEachDocument = (LinearLayout) view.findViewById(R.id.layoutEachDocument);
            // During a draft refill the URI is already in the list, so it is added only when there
            // is no draft or the list is empty; the display name is appended in every case.
            if (draft == null || arrayListDocuments.size() == 0)
                arrayListDocuments.add(file.toString());
            arrayListDocumentsName.add(fileName + Constant.DOCUMENT_SEPARATOR);
            linearLayoutFile.addView(view);
            DOCUMENT_ID++;
            view.setTag(R.string.document_ID, DOCUMENT_ID);
            layoutEachDocument.setTag(R.string.document_ID, DOCUMENT_ID);
            deleteDocument.setTag(R.string.document_ID, DOCUMENT_ID);
            deleteDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddAssignamentActivity.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("Are you sure you want delete this?");
                    builder.setIcon(R.drawable.trash_alert);
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The int overload of remove is used, so entries go by position. Both
                            // lists are trimmed before removeView, while the child index is still
                            // valid.
                            arrayListDocuments.remove(linearLayoutFile.indexOfChild(layoutEachDocument));
                            arrayListDocumentsName.remove(linearLayoutFile.indexOfChild(layoutEachDocument));
                            linearLayoutFile.removeView(layoutEachDocument);
                            // The container is hidden once empty; onActivityResult makes it
                            // visible again before the next document is added.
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

    /**************************************************** Set Upload images ********************************************************/
    private void setUploadImages(Uri file) {
        try {
            int childCount = linearLayoutImages.getChildCount();
            LayoutInflater layoutInflater = this.getLayoutInflater();
            final View view = layoutInflater.inflate(R.layout.layout_upload_image_main, linearLayoutImages, false);
            final ImageView img_events = (ImageView) view.findViewById(R.id.img_events);
            final ImageView deleteView = (ImageView) view.findViewById(R.id.img_delete_image);
            final RelativeLayout rel_layout = (RelativeLayout) view.findViewById(R.id.rel_layout);
            final Button btnEditImage = (Button) view.findViewById(R.id.btn_edit_image);
            if (file != null) {
                try {
                    // A URI that cannot be loaded only loses the preview picture; the row is still
                    // added.
                    img_events.setImageURI(file);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            if (draft == null || arrayListImages.size() == 0) {
                arrayListImages.add(file.toString());
            }
            linearLayoutImages.addView(view);
            IMAGE_ID++;
            view.setTag(R.string.image_ID, IMAGE_ID);
            rel_layout.setTag(R.string.image_ID, IMAGE_ID);
            // The URI is kept in the view tags because the click handlers read it from there, and
            // a successful crop overwrites the thumbnail's tag.
            img_events.setTag(R.string.image_URL, file.toString());
            deleteView.setTag(R.string.image_URL, file.toString());
            btnEditImage.setTag(R.string.image_ID, IMAGE_ID);
            btnEditImage.setTag(R.string.image_URL, file.toString());
            // Appended in the same call that adds the row, which keeps this list's index equal to
            // the row's child index.
            allUploadedImageView.add(img_events);
            btnEditImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the URI from the thumbnail's tag rather than the captured parameter,
                    // so after a crop the next edit starts from the cropped image.
                    startCropImageActivity(Uri.parse(img_events.getTag(R.string.image_URL).toString()));
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(AddAssignamentActivity.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("Are you sure you want delete this?");
                    builder.setIcon(R.drawable.trash_alert);
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The thumbnail and URI entries are removed by the row's current
                            // child index, taken before the view is removed.
                            allUploadedImageView.remove(linearLayoutImages.indexOfChild(rel_layout));
                            arrayListImages.remove(linearLayoutImages.indexOfChild(rel_layout));
                            linearLayoutImages.removeView(rel_layout);
                            // Hides the image strip once the last row is removed.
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
            img_events.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // cropPosition tells the crop result handler which view and list entry to
                        // replace: the row's current position.
                        cropPosition = linearLayoutImages.indexOfChild(rel_layout);
                        startCropImageActivity(Uri.parse(v.getTag(R.string.image_URL).toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (

                Exception ex)

        {
            ex.getStackTrace();
        }
    }

    /**
     * Copies the form into the static fields and returns true only when every required value is
     * non-empty. Any exception returns false: for example, no selected teacher makes
     * getSelectedItem return null, and a teacher missing from hashMapStaff leaves teacherCode
     * null.
     */
    private Boolean isValidateAllFields() {
        try {
            eventTitle = assignmentName.getText().toString();
            teacherCode = hashMapStaff.get(searchableSpinnerTeacher.getSelectedItem().toString());
            // The statics change only when a value is present, so a draft opened without extras
            // keeps the class it was saved with.
            if (standardName != null) {
                eventClassName = standardName;
            }
            if (divisionName != null) {
                standardDivisionName = divisionName;
            }
            // With no selection, getSelectedItem returns null and toString throws, so the typed
            // subject from etSubject is used instead.
            try {
                subjectCode = hashMapSubject.get(spinnerSubject.getSelectedItem().toString());
            } catch (Exception e) {
                subjectCode = etSubject.getText().toString();
            }
            // An empty subject becomes "--", so the subject never fails the emptiness check below.
            // A null code from a name missing in the map throws here instead and makes the method
            // return false.
            if (subjectCode.equals("") || subjectCode.isEmpty()) {
                subjectCode = "--";
            }
            teacherName = searchableSpinnerTeacher.getSelectedItem().toString();
            try {
                subjectName = spinnerSubject.getSelectedItem().toString();
            } catch (Exception e) {
                subjectName = etSubject.getText().toString();
            }
            if (subjectName.equals("") || subjectName.isEmpty()) {
                subjectName = "--";
            }
            eventDescription = assignmentDescription.getText().toString();
            // Takes the date as formatted text in tvEndDate, today unless the picker changed it.
            eventEndDate = tvEndDate.getText().toString();
            // Only an empty value fails here, and whitespace counts as filled.
            if (eventTitle.isEmpty() || teacherCode.isEmpty() || teacherName.isEmpty() || subjectName.isEmpty()
                    || eventStartDate.isEmpty() || eventEndDate.isEmpty() ||
                    eventClassName.isEmpty() || subjectCode.isEmpty() || eventDescription.isEmpty()) {
                validate = false;
            } else {
                validate = true;
            }
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
        return validate;
    }

    /**
     * Shows a four-item dialog and acts on the chosen label by comparing it with the string
     * resources. Documents open a chooser for any type, the gallery opens ImagePicker limited to
     * one image, and the camera starts only after the permissions are in place.
     */
    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.Choose_photo_from_Gallery), getResources().getString(R.string.Take_Photo), getResources().getString(R.string.Attach_documents), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.Seleting_Picture));
        builder.setCancelable(true);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals(getResources().getString(R.string.Attach_documents))) {
                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), REQUEST_CODE_UPLOAD_FILE);
                } else if (items[which].equals(getResources().getString(R.string.Choose_photo_from_Gallery))) {
                    try {
                        ImagePicker.with(AddAssignamentActivity.this)                         //  Initialize ImagePicker with activity or fragment context
                                .setToolbarColor("#212121")         //  Toolbar color
                                .setStatusBarColor("#000000")       //  StatusBar color (works with SDK >= 21  )
                                .setToolbarTextColor("#FFFFFF")     //  Toolbar text color (Title and Done button)
                                .setToolbarIconColor("#FFFFFF")     //  Toolbar icon color (Back and Camera button)
                                .setProgressBarColor("#4CAF50")     //  ProgressBar color
                                .setBackgroundColor("#212121")      //  Background color
                                .setCameraOnly(false)               //  Camera mode
                                .setMultipleMode(true)              //  Select multiple images or single image
                                .setFolderMode(true)                //  Folder mode
                                .setShowCamera(true)                //  Show camera button
                                .setFolderTitle("Albums")           //  Folder title (works with FolderMode = true)
                                .setImageTitle("Galleries")         //  Image title (works with FolderMode = false)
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
                } else if (items[which].equals(getResources().getString(R.string.Take_Photo))) {
                    // Camera permission is asked first. Once it is granted, write storage is
                    // requested if missing without waiting for the answer, and the capture starts
                    // only when read storage is also granted.
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(AddAssignamentActivity.this);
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
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(intent, REQUEST_CAMERA);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // alertDailogSeclectImage was set by builder.show() before any item could be
                    // tapped, so it is non-null in this handler.
                    alertDailogSeclectImage.dismiss();
                } else if (items[which].equals(getResources().getString(R.string.cancel))) {
                    alertDailogSeclectImage.dismiss();
                }
                alertDailogSeclectImage.cancel();
            }
        });
        alertDailogSeclectImage = builder.show();
    }

    /**
     * Each request code is tested in its own if rather than an else-if chain, and any exception is
     * swallowed by the outer catch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_CODE_PICKER && resultCode == Activity.RESULT_OK && data != null) {
                isStoragePermissionGranted();
            }
            // 100 is the request code used by the image picker
            if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
                // Each picked file is passed to saveBitmapToFile under its last path segment, so a
                // path ending in ".../pic.jpg" is saved as "pic.jpg"; that call downscales the
                // file, saves it and adds the row.
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                int imageCount = images.size();
                for (int i = 0; i < imageCount; i++) {
                    Uri uri = Uri.fromFile(new File(images.get(i).getPath()));
                    String uriString = uri.toString();
                    String filenameOnly = uriString.substring(uriString.lastIndexOf("/") + 1);
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(
                                new File(images.get(i).getPath())));
                        saveBitmapToFile(new File(images.get(i).getPath()), filenameOnly);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("images,," + images.size());
            }
            if (requestCode == REQUEST_CODE_UPLOAD_FILE) {
                if (resultCode == Activity.RESULT_OK) {
                    // The container is made visible before the row is added; a null data intent
                    // with RESULT_OK throws and is swallowed by the outer catch.
                    Uri file_uri = data.getData();
                    linearLayoutFile.setVisibility(View.VISIBLE);
                    setAllDocuments(file_uri);
                }
            }
            if (requestCode == REQUEST_CAMERA) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Writes the capture to a file and then runs it through the same
                        // downscale-and-save path as gallery picks.
                        onCaptureImageResult(data);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    try {
                        // Overwrites the thumbnail, its URI tag and the list entry at
                        // cropPosition, keeping all three in step, then saves the cropped result
                        // again.
                        allUploadedImageView.get(cropPosition).setImageURI(result.getUri());
                        allUploadedImageView.get(cropPosition).setTag(R.string.image_URL, result.getUri().toString());
                        arrayListImages.set(cropPosition, result.getUri().toString());
                        Uri uri = result.getUri();
                        String uriString = result.getUri().toString();
                        String filenameOnly = uriString.substring(uriString.lastIndexOf("/") + 1);
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        saveBitmapToFile(new File(uriString), filenameOnly);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // Only the error code shows a toast; a cancelled crop leaves everything
                    // unchanged.
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles every request code alike: the toast shows unless mCropImageUri is set and the first
     * result is granted, and the granted case does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * From API 23 on, write storage is checked at run time and requested with code 1, returning
     * false until it is granted.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Needs a URI the resolver can query that yields a row with the DATA column, because neither
     * the cursor nor moveToFirst is checked before getString.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(contentUri, proj, null, null, null);
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(proj[0]);
        String filePath = cursor.getString(column_index);
        Log.e("", "filePath : " + filePath);
        cursor.close();
        return filePath;
    }

    /**
     * Takes the "data" bitmap from the camera result, writes it as a full-quality JPEG to the
     * external storage root, and passes that file to saveBitmapToFile, which stores a downscaled
     * copy and adds the row.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            final Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            } else {
                Toast.makeText(getApplicationContext(), "thumbnail issue", Toast.LENGTH_SHORT).show();
            }
            // The millisecond timestamp in the name keeps each capture from overwriting the
            // previous one.
            File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fo;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
                saveBitmapToFile(destination, destination.getName());
                String realPath = destination.getPath();
                realPath = destination.getName();
                Uri uri = Uri.fromFile(destination);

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
     * Inserts the bitmap into MediaStore under the title "Title" and returns the URI string it
     * reports, parsed into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Writes the bitmap as a full-quality JPEG into SchoolApp/Media/Sent/AssignmentDocuments under
     * the external root, registers it in MediaStore and adds its row. Nothing happens, and no row
     * appears, when external storage is not mounted.
     */
    private void saveImage(Bitmap finalBitmap, String filenameOnly) {
        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (isSDPresent) {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/SchoolApp/Media/Sent/AssignmentDocuments");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            File file = new File(myDir, filenameOnly);
            // An existing file with the same name is reused without being rewritten; only the row
            // is added.
            if (!file.exists()) {
                try {
                    File mediaFile = new File(root, "GE_" + System.currentTimeMillis() + ".jpg");
                    OutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    // The bucket id is the hashCode of the lowercased full path, so the same file
                    // always gets the same bucket.
                    values.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.toString().toLowerCase(Locale.US).hashCode());
                    values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.US));
                    values.put("_data", file.getAbsolutePath());
                    ContentResolver cr = getContentResolver();
                    cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    setUploadImages(Uri.fromFile(file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setUploadImages(Uri.fromFile(file));
            }
        }
    }

    /**
     * Downsizes an image by reading its bounds first, then decoding with a power-of-two sample
     * size, and hands the result to saveImage. It returns the original file on success and null on
     * any exception.
     */
    public File saveBitmapToFile(File file, String filenameOnly) {
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            int scale = 1;
            int IMAGE_MAX_SIZE = 50;
            op.inSampleSize = 6;
            FileInputStream in = new FileInputStream(file);
            BitmapFactory.decodeStream(in, null, op);
            in.close();
            int width_tmp = op.outWidth, height_tmp = op.outHeight;
            // Doubles scale while both halved sampled sides stay at 50 or more. If the bounds pass
            // reports 4000x3000: at scale 32 the height gives 3000/32/2 = 46, which is below 50,
            // so the loop stops and the decode samples by 32, about 125x93.
            while (true) {
                if (width_tmp / scale / 2 < IMAGE_MAX_SIZE
                        || height_tmp / scale / 2 < IMAGE_MAX_SIZE) {
                    break;
                }
                scale *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = scale;
            in = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            // The downsized bitmap is what gets written; the returned value is still the input
            // file.
            saveImage(bitmap, filenameOnly);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the cropper with guidelines and multi-touch; its result comes back to onActivityResult
     * under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri uri) {
        try {
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setMultiTouchEnabled(true)
                    .start(this);
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
    }
}
