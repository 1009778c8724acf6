/*
 * Shows the profile of the currently selected student and lets the user switch between sibling
 * student profiles and a staff profile kept in the local database. The selected student lives in
 * PrefUtils string keys: setProfile renders the detail rows from those keys alone, while
 * switchSibling and switchSiblingOtherCategory copy one database row into them. The toolbar avatar
 * is built from database cursors in onCreate, or in setToolBarSiblingProfile for other activities,
 * and it records a profile count. When that count is above 2, tapping the avatar opens a chooser
 * dialog; otherwise the tap switches directly to the one alternative. Pull-to-refresh fetches the
 * current student from the server with Retrofit and re-renders. The static fields dialog,
 * profileCount and databaseHelper are shared between the instance code and the static helpers.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.LoginDetails;
import com.prisazo.samruthsarovar.model.LoginPost;
import com.prisazo.samruthsarovar.model.Student;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.MainApplication;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.prisazo.samruthsarovar.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    TextView tvStudent_Address;
    TextView tvStudentDOB;
    private ScrollView scrollView;
    private SwipeRefreshLayout swipeView;
    private ImageView toolbarserach;
    View horizontalDivider;
    /**
     * Holds whichever chooser dialog was shown last, from either profileList or
     * showProfileListSwitchSibling. Row click listeners and the cancel handler dismiss it through
     * this shared static field.
     */
    private static DialogInterface dialog;
    TextView student_admissionNumber;
    TextView tvstudent_father_phone;
    TextView toolbarStudentPhotoName;
    TextView toolbar_staff_photo_name;
    TextView tvstudent_mother_phone;
    TextView tvstudent_EMAIL;
    TextView tvstudent_FatherName;
    TextView tvstudent_date_of_birth;
    TextView tvstudent_sex;
    TextView tvstudent_Pincode;
    TextView tvstudent_City;
    TextView tvstudent_MotherName;
    TextView tvStudentBloodgroup;
    TextView tvstudent_Category;
    TextView tvstudent_Phone;
    TextView tvStudentClass;
    TextView tv_studentstandard;
    TextView tv_studentuid;
    /**
     * Number of selectable profiles found when the toolbar avatar was last built. A value above 2
     * makes the avatar open the chooser; a value of 2 or less makes it switch straight to the
     * profile named in the avatar's tags.
     */
    static int profileCount;
    TextView tv_studentname;
    TextView tv_studentdivision;
    private TextView tvProfileName;
    private CircularImageView toolbarProfile;
    private CircularImageView tvToolBarSwitchStaff;
    ImageView tvstudentPhotoId;
    ProgressDialog loading;
    LinearLayout mother_call_linera_layout;
    LinearLayout mother_name_linera_layout;
    LinearLayout father_name_linera_layout;
    LinearLayout call_linera_layout;
    LinearLayout student_admissionNumber_layout;
    LinearLayout dob_linera_layout;
    EditText etOldPassword;
    EditText etNewPassword;
    EditText etConfirmNewPassword;
    /**
     * Reused for different queries: sibling rows for the current student, or all student rows in
     * staff login. profileList reassigns it before reading it.
     */
    private Cursor cursorProfile;
    LinearLayout student_sex_linera_layout;
    LinearLayout student_city_linera_layout;
    LinearLayout student_pincode_linera_layout;
    private CircularImageView imgProfilePic;
    /**
     * Static so that the static helpers can query the database from other activities. Those
     * helpers create it lazily when no ProfileActivity has set it yet.
     */
    static DatabaseHelper databaseHelper;


    /**
     * Builds the toolbar avatar from the database, wires the avatar's tap behaviour, binds the
     * detail views and renders them from preferences. Any exception stops the rest of the setup,
     * so the views bound later stay unbound if the toolbar part throws before them.
     */
    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Profile");
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarserach = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
        toolbarserach.setVisibility(View.GONE);
        tvToolBarSwitchStaff = (CircularImageView) toolbar.findViewById(R.id.toolbar_StaffName);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        // The photo view starts hidden; one of the branches below shows either the photo or the
        // initials text.
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbar_staff_photo_name = (TextView) toolbar.findViewById(R.id.toolbar_staff_photo_name);
        try {
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
            swipeView.setOnRefreshListener(this);
            swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
            swipeView.setDistanceToTriggerSync(20);
            swipeView.setSize(SwipeRefreshLayout.DEFAULT);
            // Two helpers are created: one is handed to DatabaseManager, and the other is kept in
            // the static field for the direct queries here and in the static helpers.
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);
            toolbarProfile.setVisibility(View.GONE);
            // Staff rows and the student profile rows tied to the stored STUDENTUID are both read
            // up front. Both cursors are closed in the finally block below.
            Cursor staffDetail = databaseHelper.selectStaffProfile();
            cursorProfile = databaseHelper.selectAllStudentProfile(PrefUtils.getString("STUDENTUID", ""));
            try {
                // Reset on each build so that a count left by an earlier screen cannot decide how
                // the new avatar reacts to taps.
                profileCount=0;
                /* for Student Login */
                if (PrefUtils.getString("logintype", " ").equalsIgnoreCase("student")) {
                    // The avatar shows only the first row. The count adds 1 to the rows plus the
                    // staff rows: for example, 1 row + 1 + 1 staff = 3, which is above 2, so a tap
                    // opens the chooser. The tags record the first row's uid and its login type
                    // for the click listeners.
                    if (cursorProfile.getCount() >= 1) {
                        profileCount = cursorProfile.getCount()+1+staffDetail.getCount();
                        cursorProfile.moveToFirst();
                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                        toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                        toolbarProfile.setTag(R.string.LOGINTYPE, "student");
                        String photoid = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                        if (photoid != null && !photoid.equals("")) {
                            // The stored path is cleaned before it is appended to base_url plus
                            // "upload_image/profile/": "../" is removed and spaces become %20, so
                            // "../my pic.jpg" becomes "my%20pic.jpg".
                            photoid = photoid.replace("../", "").replaceAll(" ", "%20");
                            toolbarProfile.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            String url = getString(R.string.base_url) + "upload_image/profile/" + photoid;
                            Picasso.with(ProfileActivity.this).load(url)
                                    .placeholder(R.drawable.default_profile)
                                    .into(toolbarProfile);
                        } else {
                            // With no photo, the initials that StringUtil.textProfile builds from
                            // the name are shown on a rounded background instead of the image.
                            toolbarProfile.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            String name = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
                        }
                    } else {
                        // With no student rows, the avatar falls back to the staff record. No 1 is
                        // added to the count here, so one staff row gives 0 + 1 = 1, and a tap
                        // switches straight to the staff dashboard.
                        if (staffDetail.getCount() >= 1) {
                            profileCount = cursorProfile.getCount() +staffDetail.getCount();
                            staffDetail.moveToFirst();
                            toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, staffDetail.getString(staffDetail.getColumnIndex("staffid")));
                            toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, staffDetail.getString(staffDetail.getColumnIndex("staffid")));
                            toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "staff");
                            toolbarProfile.setTag(R.string.LOGINTYPE, "staff");
                            String photoid = staffDetail.getString(staffDetail.getColumnIndex("staffphoto"));
                            if (photoid != null && !photoid.equals("")) {
                                // Unlike the student paths, the staff photo path only has its
                                // spaces encoded; "../" is not stripped.
                                photoid = photoid.replaceAll(" ", "%20");
                                toolbarProfile.setVisibility(View.VISIBLE);
                                toolbarStudentPhotoName.setVisibility(View.GONE);
                                String url = getString(R.string.base_url) + "upload_image/profile/" + photoid;
                                Picasso.with(ProfileActivity.this).load(url)
                                        .placeholder(R.drawable.default_profile)
                                        .into(toolbarProfile);
                            } else {
                                toolbarProfile.setVisibility(View.GONE);
                                toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                                String name = staffDetail.getString(staffDetail.getColumnIndex("staffname"));
                                toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                                toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
                            }
                        }
                        staffDetail.close();
                    }

                } else {
                    // For non-student logins the query lists every stored student profile. The
                    // count is students plus staff, so 2 students + 1 staff = 3, which opens the
                    // chooser on tap.
                    cursorProfile = databaseHelper.selectAllProfile();
                    if (cursorProfile.getCount() >= 1) {
                        profileCount = cursorProfile.getCount()+staffDetail.getCount();
                        cursorProfile.moveToFirst();
                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                        toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                        toolbarProfile.setTag(R.string.LOGINTYPE, "student");
                        String photoid = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                        if (photoid != null && !photoid.equals("")) {
                            // The prefix is stripped first and spaces are encoded second, so "../a
                            // b.png" becomes "a%20b.png".
                            photoid = photoid.replace("../", "");
                            photoid = photoid.replaceAll(" ", "%20");
                            toolbarProfile.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            String url = getString(R.string.base_url) + "upload_image/profile/" + photoid;
                            Picasso.with(ProfileActivity.this).load(url)
                                    .placeholder(R.drawable.default_profile)
                                    .into(toolbarProfile);
                        } else {
                            toolbarProfile.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            String name = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
                        }
                    }

                }
                // profileCount is read when the tap happens, not when the listener is created. A
                // staff tag switches the login type to staff and opens DashboardActivity; a
                // student tag switches to the uid stored under STUDENTINACTIVEUID.
                toolbarProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (profileCount>2){

                            profileList( PrefUtils.getString("STUDENTUID", ""));
                        }else{
                            if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){
                                PrefUtils.putString("logintype", "staff");
                                Intent intent = new Intent(ProfileActivity.this, DashboardActivity.class);
                                startActivity(intent);
                            } else{
                        switchSibling((v.getTag(R.string.STUDENTINACTIVEUID)).toString());
                            }
                        }
                    }
                });
                // Same decision as the photo listener, for the initials view that is shown in its
                // place when there is no photo.
                toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (profileCount>2) {
                            profileList(PrefUtils.getString("STUDENTUID", ""));
                        }else{
                            if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){
                                PrefUtils.putString("logintype", "staff");
                                Intent intent = new Intent(ProfileActivity.this, DashboardActivity.class);
                                startActivity(intent);
                            } else{
                        switchSibling((v.getTag(R.string.STUDENTINACTIVEUID)).toString());
                                }
                        }
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            } finally {
                // Both cursors are closed whatever happens above. The listeners only read view
                // tags and preferences, never these cursors, so closing them here does not affect
                // later taps.
                staffDetail.close();
                cursorProfile.close();
            }
            toolbarTitle.setVisibility(View.VISIBLE);
            (toolbar.findViewById(R.id.toolbar_todayDate)).setVisibility(View.GONE);
            (toolbar.findViewById(R.id.toolbar_date)).setVisibility(View.GONE);
            // The detail views must be bound before setProfile runs, because setProfile writes
            // into all of them.
            tv_studentname = (TextView) findViewById(R.id.tv_studentname);
            tv_studentuid = (TextView) findViewById(R.id.tv_studentuid);
            tv_studentstandard = (TextView) findViewById(R.id.tv_studentstandard);
            mother_name_linera_layout = (LinearLayout) findViewById(R.id.mother_name_linera_layout);
            mother_call_linera_layout = (LinearLayout) findViewById(R.id.mother_call_linera_layout);
            student_admissionNumber_layout = (LinearLayout) findViewById(R.id.student_admissionNumber_layout);
            student_admissionNumber = (TextView) findViewById(R.id.student_admissionNumber);
            father_name_linera_layout = (LinearLayout) findViewById(R.id.father_name_linera_layout);
            tvstudent_FatherName = (TextView) findViewById(R.id.student_father_name);
            call_linera_layout = (LinearLayout) findViewById(R.id.call_linera_layout);
            tvstudent_father_phone = (TextView) findViewById(R.id.student_father_phone);
            dob_linera_layout = (LinearLayout) findViewById(R.id.dob_linera_layout);
            tvstudent_date_of_birth = (TextView) findViewById(R.id.student_date_of_birth);
            student_sex_linera_layout = (LinearLayout) findViewById(R.id.student_sex_linera_layout);
            tvstudent_sex = (TextView) findViewById(R.id.student_sex);
            student_pincode_linera_layout = (LinearLayout) findViewById(R.id.student_pincode_linera_layout);
            tvstudent_Pincode = (TextView) findViewById(R.id.student_pincode);
            student_city_linera_layout = (LinearLayout) findViewById(R.id.student_city_linera_layout);
            tvstudent_City = (TextView) findViewById(R.id.student_city);
            imgProfilePic = (CircularImageView) findViewById(R.id.student_photo_id);
            tvProfileName = (TextView) findViewById(R.id.student_photo_name);
            tvstudent_MotherName = (TextView) findViewById(R.id.student_mother_name);
            tvstudent_mother_phone = (TextView) findViewById(R.id.student_mother_phone);
            horizontalDivider=findViewById(R.id.horizontalDivider);
            setProfile();

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Builds the chooser dialog: the entry for the active profile, then a white full-width spacer,
     * then one entry per profile row, then a staff entry whenever a staff row exists. Any
     * exception, for example a non-numeric id reaching createProfile, leaves the dialog unshown.
     */
    private void profileList(String studentUid) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View mView = getLayoutInflater().inflate(R.layout.layout_alertdailog_profile, null);
            builder.setView(mView);
            LinearLayout alertLayout = (LinearLayout) mView.findViewById(R.id.layout_profile);

            Cursor staffDetail = databaseHelper.selectStaffProfile();
            String staffName = "";
            String staffDesignation = "";
            String staffId = "";
             if (staffDetail.getCount() >= 1) {
                // Every staff row is visited but the values are overwritten on each pass, so with
                // several rows the last row's name, designation and id are the ones used.
                for (int i = 0; i < staffDetail.getCount(); i++) {
                    staffDetail.moveToPosition(i);
                    staffName=staffDetail.getString(staffDetail.getColumnIndex("staffname"));
                    staffDesignation=staffDetail.getString(staffDetail.getColumnIndex("staffdes"));
                    staffId=staffDetail.getString(staffDetail.getColumnIndex("staffid"));
                }
            }
            // In staff login the staff entry goes first and every student row follows. Otherwise
            // the current student is built from preferences, showing the title-cased name and
            // "standard division", and the rows come from the siblings of studentUid.
            if(PrefUtils.getString("logintype", "").equalsIgnoreCase("staff")){
                alertLayout.addView(createProfile(staffName,staffDesignation,"",staffId ,"staff"));
                cursorProfile = databaseHelper.selectAllProfile();
            }else{
                alertLayout.addView(createProfile(StringUtil.ToTitleCase(PrefUtils.getString("student_Name", "")),
                        PrefUtils.getString("student_Standard", "") + " " + PrefUtils.getString("student_Division", ""),
                        PrefUtils.getString("student_PhotoId", ""), PrefUtils.getString("STUDENTUID", ""),"student"));
                cursorProfile = databaseHelper.selectAllStudentProfile(studentUid);
            }
            LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView2 = new ImageView(this);
            imageView2.setLayoutParams(ip);

            imageView2.setBackgroundColor(Color.WHITE);
            alertLayout.addView(imageView2);
            for (int i = 0; i < cursorProfile.getCount(); i++) {
                cursorProfile.moveToPosition(i);
                String photoid = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                alertLayout.addView(createProfile(cursorProfile.getString(cursorProfile.getColumnIndex("stdname")),
                        cursorProfile.getString(cursorProfile.getColumnIndex("stdstandard")) + " " + cursorProfile.getString(cursorProfile.getColumnIndex("stddivision")),
                        photoid, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")),"student"));
            }
            cursorProfile.close();
            if (staffDetail.getCount() >= 1) {
                alertLayout.addView(createProfile(staffName,staffDesignation,"",staffId ,"staff"));
            }
            staffDetail.close();
            TextView cancel = (TextView) mView.findViewById(R.id.cancel_alert_dailog);
            TextView mainCategoryName = (TextView) mView.findViewById(R.id.mainCategoryName);
            mainCategoryName.setText("Profile");
            cancel.setText("Cancel");
            // show() returns the dialog, which is kept in the static field so that row clicks and
            // the cancel handler can close it later.
            dialog = builder.show();
        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace();
        }
    }


    /**
     * Takes a View so it can serve as a click handler for the dialog's cancel control. It
     * dismisses the last shown dialog and does nothing when none was shown.
     */
    public void OnAlertDailogCancelButtonPressed(View v) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Inflates one chooser entry. The numeric id goes into the view's default tag and the login
     * type goes into a keyed tag. tagId must parse as an int, so an empty staff id throws
     * NumberFormatException out to the caller.
     */
    private View createProfile(String name, String subName, String photoId, String tagId, String loginType) {
        LayoutInflater inflater = getLayoutInflater();
        final View profileView = inflater.inflate(R.layout.layout_alertdailog_each_profile_layout, null);
        final CircularImageView imgProfileList = (CircularImageView) profileView.findViewById(R.id.img_profile_pic);
        final TextView tvStudentPhotoName = (TextView) profileView.findViewById(R.id.tv_photo_name);
        final TextView tvProfileName = (TextView) profileView.findViewById(R.id.tv_profileName);
        final TextView tvProfileClass = (TextView) profileView.findViewById(R.id.tv_profileDetail);
        profileView.setTag(Integer.parseInt(tagId));
        profileView.setTag(R.string.KEYLOGINTYPE, loginType);
        tvProfileName.setText(name);
        tvProfileClass.setText(subName);
        // Only spaces are encoded here; callers that pass raw paths keep any "../" prefix.
        if (photoId != null && !photoId.equals("")) {
            photoId = photoId.replaceAll(" ", "%20");
            imgProfileList.setVisibility(View.VISIBLE);
            tvStudentPhotoName.setVisibility(View.GONE);
            String url = getString(R.string.base_url) + "upload_image/profile/" + photoId;
            Picasso.with(ProfileActivity.this).load(url)
                    .placeholder(R.drawable.default_profile)
                    .into(imgProfileList);
        } else {
            imgProfileList.setVisibility(View.GONE);
            tvStudentPhotoName.setVisibility(View.VISIBLE);
            tvStudentPhotoName.setText(StringUtil.textProfile(name));
            tvStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));

        }
        // A staff entry closes the dialog if staff is already active; otherwise it sets the login
        // type to staff, opens DashboardActivity, then closes the dialog. A student entry compares
        // the stored uid with the tag's text, so "1024" against the Integer 1024 matches and the
        // dialog just closes. Any other uid triggers switchSibling.
        profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loginType=profileView.getTag(R.string.KEYLOGINTYPE).toString();
                if(loginType!=null && loginType.equalsIgnoreCase("staff")){
                    if(PrefUtils.getString("logintype", "").equalsIgnoreCase("staff")) {
                        dialog.dismiss();
                    }else{
                        PrefUtils.putString("logintype", "staff");
                        Intent intent = new Intent(ProfileActivity.this, DashboardActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                } else{
                        if (PrefUtils.getString("STUDENTUID", "").toString().equals(v.getTag().toString())) {
                            dialog.dismiss();
                        } else {
                            switchSibling(String.valueOf(v.getTag()));
                            dialog.dismiss();
                        }
                }
            }
        });
        return profileView;
    }

    /**
     * Copies the chosen profile row into the preference keys that setProfile and the toolbar read,
     * then refreshes the toolbar avatar and the details in place. The uid must match a row: on an
     * empty cursor, moveToFirst fails and the first getString throws.
     */
    public void switchSibling(String studentuid) {
        Cursor profileCursor = databaseHelper.selectProfile(studentuid);
        profileCursor.moveToFirst();
        PrefUtils.putString("student_Name", profileCursor.getString(profileCursor.getColumnIndex("stdname")));
        PrefUtils.putString("student_rollNumber", profileCursor.getString(profileCursor.getColumnIndex("stdrollnumber")));
        // The date of birth is written under both "student_DateOfBirth" and "studentDateOfBirth".
        // setProfile reads the second key.
        PrefUtils.putString("student_DateOfBirth", profileCursor.getString(profileCursor.getColumnIndex("stddob")));
        PrefUtils.putString("STUDENTUID", (profileCursor.getString(profileCursor.getColumnIndex("studentuid"))));
        PrefUtils.putString("student_Standard", profileCursor.getString(profileCursor.getColumnIndex("stdstandard")));
        PrefUtils.putString("student_Division", profileCursor.getString(profileCursor.getColumnIndex("stddivision")));
        PrefUtils.putString("student_PhotoId", profileCursor.getString(profileCursor.getColumnIndex("stdphotoid")));
        PrefUtils.putString("student_MotherName", profileCursor.getString(profileCursor.getColumnIndex("stdmothername")));
        PrefUtils.putString("student_FatherName", profileCursor.getString(profileCursor.getColumnIndex("stdfathername")));
        PrefUtils.putString("student_Father_Phone", profileCursor.getString(profileCursor.getColumnIndex("stdfatherphone")));
        PrefUtils.putString("student_Pincode", profileCursor.getString(profileCursor.getColumnIndex("stdpincode")));
        PrefUtils.putString("student_City", profileCursor.getString(profileCursor.getColumnIndex("stdcity")));
        PrefUtils.putString("student_MotherPhone", profileCursor.getString(profileCursor.getColumnIndex("stdphone")));
        PrefUtils.putString("studentSex", profileCursor.getString(profileCursor.getColumnIndex("stdsex")));
        PrefUtils.putString("studentDateOfBirth", profileCursor.getString(profileCursor.getColumnIndex("stddob")));
        // The login type is taken from the row itself, so switching can also change which branch
        // later avatar builds take.
        PrefUtils.putString("logintype", profileCursor.getString(profileCursor.getColumnIndex("logintype")));
        PrefUtils.putString("registernumber", profileCursor.getString(profileCursor.getColumnIndex("stdregno")));
        // The photo is looked up by the uid that was just stored, so the avatar matches the newly
        // selected profile.
        Cursor photoCursor = databaseHelper.selectPhotoid(PrefUtils.getString("STUDENTUID", ""));
        photoCursor.moveToFirst();

        if (photoCursor.getCount() >= 1) {
            toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, photoCursor.getString(photoCursor.getColumnIndex("studentuid")));
            toolbarProfile.setTag(R.string.LOGINTYPE, "student");
            toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
            toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, photoCursor.getString(photoCursor.getColumnIndex("studentuid")));
            String photoid = photoCursor.getString(photoCursor.getColumnIndex("stdphotoid"));
            if (photoid != null && !photoid.equals("")) {
                photoid = photoid.replace("../", "");
                photoid = photoid.replaceAll(" ", "%20");
                toolbarProfile.setVisibility(View.VISIBLE);
                toolbarStudentPhotoName.setVisibility(View.GONE);
                String url = getString(R.string.base_url) + "upload_image/profile/" + photoid;
                // Unlike the onCreate loads, .error also falls back to the default image when the
                // download fails.
                Picasso.with(ProfileActivity.this).load(url)
                        .placeholder(R.drawable.default_profile)
                        .error(R.drawable.default_profile)
                        .into(toolbarProfile);
            } else {
                toolbarProfile.setVisibility(View.GONE);
                toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                String name = photoCursor.getString(photoCursor.getColumnIndex("stdname"));
                toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
            }
            photoCursor.close();
        }
        // The details are re-rendered last, after every preference write above, because setProfile
        // reads only preferences.
        setProfile();
    }


    /**
     * Renders the detail panel purely from preference strings. A stored literal "Null" (any case)
     * is treated the same as a missing value, because "Null" is also the default passed to most
     * reads.
     */
    private void setProfile() {
        tv_studentname.setText(StringUtil.ToTitleCase(PrefUtils.getString("student_Name", "")));
        tv_studentuid.setText(PrefUtils.getString("STUDENTUID", "Null"));
        String standard = PrefUtils.getString("student_Standard", "Null");
        // Numeric standard codes are shown as labels: 13 LKG, 14 UKG, 15 MONT, 11 IPUC, 12 IIPUC.
        // Any other value is shown as stored, so "14" with division "A" reads "UKG A" and "7" with
        // "B" reads "7 B".
        if (standard.equals("13")) {
            standard = "LKG";
        } else if (standard.equals("14")) {
            standard = "UKG";
        } else if (standard.equals("15")) {
            standard = "MONT";
        } else if (standard.equals("11")) {
            standard = "IPUC";
        } else if (standard.equals("12")) {
            standard = "IIPUC";
        }
        tv_studentstandard.setText(standard + " " + PrefUtils.getString("student_Division", "Null"));

        // Each optional row is hidden when its value is "Null" or empty, and otherwise made
        // visible and filled. Visibility is set in both directions because this also runs after a
        // profile switch on views that may already be showing.
        if (PrefUtils.getString("student_MotherName", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_MotherName", "").equalsIgnoreCase("")) {
            mother_name_linera_layout.setVisibility(View.GONE);
        } else {
            mother_name_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_MotherName.setText(PrefUtils.getString("student_MotherName", "Null"));
        }
        // A phone row appears only for values of at least 10 characters, which is the length the
        // formatting below relies on.
        if (PrefUtils.getString("student_MotherPhone", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_MotherPhone", "Null").length()<10) {
            mother_call_linera_layout.setVisibility(View.GONE);
        } else {
            mother_call_linera_layout.setVisibility(View.VISIBLE);
              try {
                   String mobphNumber =  PrefUtils.getString("student_MotherPhone", "Null");
                  // For a 10-digit value such as 9876543210 this gives "+91 9876 543 210":
                  // characters 0 to 3, then 4 up to length minus 3, then the last 3. Values
                  // under 10 characters never reach here. Any exception falls back to showing the
                  // raw stored text.
                  String strNumberToSet = "+91 " + mobphNumber.substring(0, 4) + " " + mobphNumber.substring(4, mobphNumber.length()-3) + " " + mobphNumber.substring(mobphNumber.length()-3, mobphNumber.length());
                tvstudent_mother_phone.setText(strNumberToSet);
                } catch (Exception ex) {
                ex.getStackTrace();
                tvstudent_mother_phone.setText(PrefUtils.getString("student_MotherPhone", "Null"));

            }
        }
        if (PrefUtils.getString("student_FatherName", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_FatherName", "").equalsIgnoreCase("")) {
            father_name_linera_layout.setVisibility(View.GONE);
        } else {
            father_name_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_FatherName.setText(PrefUtils.getString("student_FatherName", "Null"));
        }
        // The roll number controls both the admission-number row and the divider, so the divider
        // disappears along with the row.
        if (PrefUtils.getString("student_rollNumber", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_rollNumber", "").equalsIgnoreCase("")) {
            horizontalDivider.setVisibility(View.GONE);
            student_admissionNumber_layout.setVisibility(View.GONE);
        } else {
            horizontalDivider.setVisibility(View.VISIBLE);
            student_admissionNumber_layout.setVisibility(View.VISIBLE);
            student_admissionNumber.setText(PrefUtils.getString("student_rollNumber", "Null"));
        }

        if (PrefUtils.getString("student_Father_Phone", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_Father_Phone", "Null").length()<10) {
            call_linera_layout.setVisibility(View.GONE);
        } else {
            call_linera_layout.setVisibility(View.VISIBLE);
            String mobphNumber =  PrefUtils.getString("student_Father_Phone", "Null");
            try {
                // Same split as the mother's number: "9123456780" becomes "+91 9123 456 780". If
                // formatting throws, the raw stored text is shown instead.
                String strNumberToSet = "+91 " + mobphNumber.substring(0, 4) + " " + mobphNumber.substring(4, mobphNumber.length()-3) + " " + mobphNumber.substring(mobphNumber.length()-3, mobphNumber.length());
                tvstudent_father_phone.setText(strNumberToSet);
            } catch (Exception ex) {
                ex.getStackTrace();
                tvstudent_father_phone.setText(PrefUtils.getString("student_Father_Phone", "Null"));
            }
        }
        // The all-zero date "0000-00-00" counts as missing. Other values go through
        // DateUtil.FormatDateGetrequest before display.
        if (PrefUtils.getString("studentDateOfBirth", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("studentDateOfBirth", "Null").equalsIgnoreCase("0000-00-00")) {
            dob_linera_layout.setVisibility(View.GONE);
        } else {
            dob_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_date_of_birth.setText(DateUtil.FormatDateGetrequest(PrefUtils.getString("studentDateOfBirth", "Null")));
        }
        if (PrefUtils.getString("studentSex", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("studentSex", "").equalsIgnoreCase("")) {
            student_sex_linera_layout.setVisibility(View.GONE);
        } else {
            student_sex_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_sex.setText(PrefUtils.getString("studentSex", "Null"));
        }
        // The pincode row needs at least 2 characters, so a single-character value is hidden.
        if (PrefUtils.getString("student_Pincode", "Null").equalsIgnoreCase("Null") ||  PrefUtils.getString("student_Pincode", "Null").length()<2) {
            student_pincode_linera_layout.setVisibility(View.GONE);
        } else {
            student_pincode_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_Pincode.setText(PrefUtils.getString("student_Pincode", "Null"));
        }

        if (PrefUtils.getString("student_City", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_City", "").equalsIgnoreCase("")) {
            student_city_linera_layout.setVisibility(View.GONE);
        } else {
            student_city_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_City.setText(PrefUtils.getString("student_City", "Null"));
        }
        // The large photo uses the same path cleanup as the toolbar and falls back to the default
        // image on error. Without a photo id, the initials of the stored name are shown instead.
        String photoid = PrefUtils.getString("student_PhotoId", "");
        if (photoid != null && !photoid.equals("")) {
            photoid = photoid.replace("../", "");
            photoid = photoid.replaceAll(" ", "%20");
            tvProfileName.setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);
            String url = getString(R.string.base_url) + "upload_image/profile/" + photoid;
            Picasso.with(ProfileActivity.this).load(url)
                    .placeholder(R.drawable.default_profile)
                    .error(R.drawable.default_profile)
                    .into(imgProfilePic);
        } else {
            tvProfileName.setVisibility(View.VISIBLE);
            imgProfilePic.setVisibility(View.GONE);

            tvProfileName.setText(StringUtil.textProfile(PrefUtils.getString("student_Name", "")));
            tvProfileName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
        }


    }

    /**
     * Checks the confirm, new and old fields in that order. Each must be non-blank after trimming
     * and at least 5 characters before trimming, so "ab   " passes. Finally, confirm must equal
     * new once both are trimmed. The first failed check shows a toast and returns false.
     */
    private Boolean validatePassword() {
        if (etConfirmNewPassword.getText().toString().trim().isEmpty() || etConfirmNewPassword.getText().toString().length() < 5) {
            Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etNewPassword.getText().toString().trim().isEmpty() || etNewPassword.getText().toString().length() < 5) {
            Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etOldPassword.getText().toString().trim().isEmpty() || etOldPassword.getText().toString().length() < 5) {
            Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!etConfirmNewPassword.getText().toString().trim().equals(etNewPassword.getText().toString().trim())) {
            Toast.makeText(this, "New Password Doesnot match.Please correct password.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Posts the stored STUDENTUID to the refresh endpoint. On success it hands the first returned
     * student to LoginActivityNew.addStudent and re-renders from preferences. Retrofit's enqueue
     * delivers the callbacks on the main thread, which is why they can touch views directly.
     */
    private void refreshPage() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginDetails> loginDetailsCall = apiService.refreshProfile(new LoginPost(PrefUtils.getString("STUDENTUID", "")));
            loginDetailsCall.enqueue(new Callback<LoginDetails>() {
                @Override
                public void onResponse(Call<LoginDetails> call, final Response<LoginDetails> response) {
                    try {
                        // The spinner is stopped before the body is inspected, so it stops even
                        // when parsing fails below.
                        swipeView.setRefreshing(false);
                        if (response != null) {
                            // For a non-success HTTP status body() is null, so getStudent throws
                            // and execution lands in the catch below. An empty list makes get(0)
                            // throw into the same catch.
                            final LoginDetails updationStatus = response.body();
                            List<Student> students = updationStatus.getStudent();
                            if (students == null) {
                                Toast.makeText(ProfileActivity.this, "refresh failed.", Toast.LENGTH_SHORT).show();
                            } else {
                                LoginActivityNew.addStudent(students.get(0));
                                setProfile();
                            }
                        } else
                            System.out.println("Response null");
                    } catch (Exception ex) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        System.out.println("Result: " + ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginDetails> call, Throwable t) {
                    // On network failure the spinner is stopped and the error is logged; the
                    // displayed profile is left unchanged.
                    swipeView.setRefreshing(false);
                    if (loading != null) {
                        loading.dismiss();
                    }
                    Log.e("LoginResponse", t.toString());
                }
            });
        } catch (Exception e) {
            if (loading != null) {
                loading.dismiss();
            }
            e.getMessage();
        }
    }

    /**
     * Called by the swipe gesture. Without a network connection the spinner is turned off at once,
     * so it does not keep spinning with no request pending.
     */
    @Override
    public void onRefresh() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            swipeView.setRefreshing(true);
            refreshPage();
        } else {
            swipeView.setRefreshing(false);
        }
    }

    public void OnBackButtonPressed(View view) {
        ProfileActivity.this.finish();
    }

    /**
     * Static form of the chooser for use from other activities, tied to the given Activity. The
     * staff entry is appended only when the login type is not staff, and the cancel text is
     * hidden. The dialog goes into the same shared static field.
     */
    public static void showProfileListSwitchSibling(String studentUid, Activity context) {
        try {
            if (databaseHelper==null){
                databaseHelper = new DatabaseHelper(context.getApplicationContext());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View mView = context.getLayoutInflater().inflate(R.layout.layout_alertdailog_profile, null);
            builder.setView(mView);
            LinearLayout alertLayout = (LinearLayout) mView.findViewById(R.id.layout_profile);
            // As in profileList, only the last staff row's values survive the loop.
            Cursor staffDetail = databaseHelper.selectStaffProfile();
            String staffName = "";
            String staffDesignation = "";
            String staffId = "";
            if (staffDetail.getCount() >= 1) {
                for (int i = 0; i < staffDetail.getCount(); i++) {
                    staffDetail.moveToPosition(i);
                    staffName = staffDetail.getString(staffDetail.getColumnIndex("staffname"));
                    staffDesignation = staffDetail.getString(staffDetail.getColumnIndex("staffdes"));
                    staffId = staffDetail.getString(staffDetail.getColumnIndex("staffid"));
                }
            }
            Cursor profileDetail;
            if (PrefUtils.getString("logintype", "").equalsIgnoreCase("staff")) {
                alertLayout.addView(createProfileSwitchSibling(staffName, staffDesignation, "", staffId, context,"staff"));
                profileDetail = databaseHelper.selectAllProfile();
            } else {
                alertLayout.addView(createProfileSwitchSibling(StringUtil.ToTitleCase(PrefUtils.getString("student_Name", "")),
                        PrefUtils.getString("student_Standard", "") + " " + PrefUtils.getString("student_Division", ""),
                        PrefUtils.getString("student_PhotoId", ""), PrefUtils.getString("STUDENTUID", ""), context,"student"));
                profileDetail = databaseHelper.selectAllStudentProfile(studentUid);
            }
            LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView2 = new ImageView(context.getApplicationContext());
            imageView2.setLayoutParams(ip);

            imageView2.setBackgroundColor(Color.WHITE);
            alertLayout.addView(imageView2);

            for (int i = 0; i < profileDetail.getCount(); i++) {
                profileDetail.moveToPosition(i);
                String photoid = profileDetail.getString(profileDetail.getColumnIndex("stdphotoid"));
                alertLayout.addView(createProfileSwitchSibling(profileDetail.getString(profileDetail.getColumnIndex("stdname")),
                        profileDetail.getString(profileDetail.getColumnIndex("stdstandard")) + " " + profileDetail.getString(profileDetail.getColumnIndex("stddivision")),
                        photoid, profileDetail.getString(profileDetail.getColumnIndex("studentuid")), context,"student"));
            }
            profileDetail.close();

            // Skipped in staff login, where the staff entry already heads the list. The null check
            // covers createProfileSwitchSibling returning null when building the entry throws.
            if (!PrefUtils.getString("logintype", "").equalsIgnoreCase("staff") && staffDetail.getCount() >= 1) {
                View staffView = createProfileSwitchSibling(staffName, staffDesignation, "", staffId, context,"staff");
                if (staffView != null)
                    alertLayout.addView(staffView);
            }
            staffDetail.close();
            TextView cancel = (TextView) mView.findViewById(R.id.cancel_alert_dailog);
            TextView mainCategoryName = (TextView) mView.findViewById(R.id.mainCategoryName);
            mainCategoryName.setText("Profile");
            cancel.setText("cancel");
            // With cancel hidden, the dialog closes when an entry is picked, or through
            // AlertDialog's default back-press and outside-touch cancelling.
            cancel.setVisibility(View.GONE);
            dialog = builder.show();
        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace();
        }
    }

    /**
     * Static entry builder. It strips "../" and encodes spaces in photo paths, and loads images
     * and drawables through the application context. On any exception, such as a non-numeric
     * tagId, it returns null instead of a view.
     */
    private static View createProfileSwitchSibling(String name, String subName, String photoId, String tagId, final Activity context, String loginType) {
        try {
            if (databaseHelper==null){
                databaseHelper = new DatabaseHelper(MainApplication.getContext());
            }
            LayoutInflater inflater = context.getLayoutInflater();
            final View profileView = inflater.inflate(R.layout.layout_alertdailog_each_profile_layout, null);
            final CircularImageView imgProfileList = (CircularImageView) profileView.findViewById(R.id.img_profile_pic);
            final TextView tvStudentPhotoName = (TextView) profileView.findViewById(R.id.tv_photo_name);
            final TextView tvProfileName = (TextView) profileView.findViewById(R.id.tv_profileName);
            final TextView tvProfileClass = (TextView) profileView.findViewById(R.id.tv_profileDetail);
            profileView.setTag(Integer.parseInt(tagId));
            profileView.setTag(R.string.KEYLOGINTYPE, loginType);
            tvProfileName.setText(name);
            tvProfileClass.setText(subName);
            if (photoId != null && !photoId.equals("")) {
                photoId = photoId.replace("../", "");
                photoId = photoId.replaceAll(" ", "%20");
                imgProfileList.setVisibility(View.VISIBLE);
                tvStudentPhotoName.setVisibility(View.GONE);
                String url = context.getString(R.string.base_url) + "upload_image/profile/" + photoId;
                Picasso.with(context.getApplicationContext()).load(url)
                        .placeholder(R.drawable.default_profile)
                        .into(imgProfileList);
            } else {
                imgProfileList.setVisibility(View.GONE);
                tvStudentPhotoName.setVisibility(View.VISIBLE);
                tvStudentPhotoName.setText(StringUtil.textProfile(name));
                tvStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.rounded_background_textview));
            }
            profileView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String loginType=profileView.getTag(R.string.KEYLOGINTYPE).toString();
                    if(loginType!=null && loginType.equalsIgnoreCase("staff")){
                        if(PrefUtils.getString("logintype", "").equalsIgnoreCase("staff")) {
                            dialog.dismiss();
                        }else{
                             PrefUtils.putString("logintype", "staff");
                             Intent intent = new Intent(context.getApplicationContext(), DashboardActivity.class);
                             // The dashboard is started from the application context, and Android
                             // requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                             // non-Activity context.
                             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                             context.getApplicationContext().startActivity(intent);
                            dialog.dismiss();
                        }
                      } else{
                        // A student entry counts as a no-op only when the current login is student
                        // and its uid matches the stored one. In staff login, tapping any student
                        // switches to it.
                        if (PrefUtils.getString("logintype", "").equalsIgnoreCase("student") && PrefUtils.getString("STUDENTUID", "").toString().equals(v.getTag().toString())) {
                            dialog.dismiss();
                        } else {
                            switchSiblingOtherCategory(String.valueOf(v.getTag()), context);
                            dialog.dismiss();
                        }
                    }
                }
            });
            return profileView;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Copies the chosen row into the same preference keys as switchSibling. It then relaunches the
     * calling activity with its own intent and finishes the old instance, so the caller rebuilds
     * from the new preferences. The uid must match a row, or the first getString throws.
     */
    public static void switchSiblingOtherCategory(String studentuid, Activity context) {
        if (databaseHelper==null){
            databaseHelper = new DatabaseHelper(MainApplication.getContext());
        }
        Cursor profileCursor = databaseHelper.selectProfile(studentuid);
        profileCursor.moveToFirst();
        PrefUtils.putString("student_Name", profileCursor.getString(profileCursor.getColumnIndex("stdname")));
        PrefUtils.putString("student_rollNumber", profileCursor.getString(profileCursor.getColumnIndex("stdrollnumber")));
        PrefUtils.putString("student_DateOfBirth", profileCursor.getString(profileCursor.getColumnIndex("stddob")));
        PrefUtils.putString("STUDENTUID", (profileCursor.getString(profileCursor.getColumnIndex("studentuid"))));
        PrefUtils.putString("student_Standard", profileCursor.getString(profileCursor.getColumnIndex("stdstandard")));
        PrefUtils.putString("student_Division", profileCursor.getString(profileCursor.getColumnIndex("stddivision")));
        PrefUtils.putString("student_PhotoId", profileCursor.getString(profileCursor.getColumnIndex("stdphotoid")));
        PrefUtils.putString("student_MotherName", profileCursor.getString(profileCursor.getColumnIndex("stdmothername")));
        PrefUtils.putString("student_FatherName", profileCursor.getString(profileCursor.getColumnIndex("stdfathername")));
        PrefUtils.putString("student_Father_Phone", profileCursor.getString(profileCursor.getColumnIndex("stdfatherphone")));
        PrefUtils.putString("student_Pincode", profileCursor.getString(profileCursor.getColumnIndex("stdpincode")));
        PrefUtils.putString("student_City", profileCursor.getString(profileCursor.getColumnIndex("stdcity")));
        PrefUtils.putString("student_MotherPhone", profileCursor.getString(profileCursor.getColumnIndex("stdphone")));
        PrefUtils.putString("studentSex", profileCursor.getString(profileCursor.getColumnIndex("stdsex")));
        PrefUtils.putString("studentDateOfBirth", profileCursor.getString(profileCursor.getColumnIndex("stddob")));
        PrefUtils.putString("logintype", profileCursor.getString(profileCursor.getColumnIndex("logintype")));
        PrefUtils.putString("registernumber", profileCursor.getString(profileCursor.getColumnIndex("stdregno")));
        // The replacement is started before the current instance finishes, so the task is not left
        // without the caller's screen in between.
        context.startActivity(context.getIntent());
        context.finish();
    }


    /**
     * Fills another activity's toolbar avatar and initials views, and attaches the same
     * count-based tap behaviour as onCreate. Unlike onCreate, the image comes from preference keys
     * rather than database columns. The staff fallback count also adds 1, so 0 + 1 + 1 staff = 2,
     * and a tap switches directly.
     */
    public static void setToolBarSiblingProfile(final Activity mContext, final CircularImageView toolbarStudentPhoto, final TextView toolbarStudentPhotoName) {
        if (databaseHelper==null){
            databaseHelper = new DatabaseHelper(MainApplication.getContext());
        }
        Cursor cursor = databaseHelper.selectAllStudentProfile(PrefUtils.getString("STUDENTUID", ""));
        Cursor staffDetail = databaseHelper.selectStaffProfile();
        try {
            profileCount=0;
            toolbarStudentPhoto.setVisibility(View.GONE);
            if (PrefUtils.getString("logintype", " ").equalsIgnoreCase("student")) {
                if (cursor.getCount() >= 1) {
                    // The count follows the onCreate formula, for example 2 rows + 1 + 0 staff =
                    // 3, but the photo and initials come from the stored "student_PhotoId" and
                    // "student_Name" keys.
                    profileCount = cursor.getCount()+1+staffDetail.getCount();
                    cursor.moveToFirst();
                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursor.getString(cursor.getColumnIndex("studentuid")));
                    toolbarStudentPhoto.setTag(R.string.STUDENTINACTIVEUID, cursor.getString(cursor.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarStudentPhoto.setTag(R.string.LOGINTYPE, "student");
                    String photoid = PrefUtils.getString("student_PhotoId", "");
                    if (photoid != null && !photoid.equals("")) {
                        photoid = photoid.replace("../", "");
                        photoid = photoid.replaceAll(" ", "%20");
                        toolbarStudentPhoto.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        String url = mContext.getString(R.string.base_url) + "upload_image/profile/" + photoid;
                        Picasso.with(mContext).load(url)
                                .placeholder(R.drawable.default_profile)
                                .into(toolbarStudentPhoto);
                    } else {
                        toolbarStudentPhoto.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(PrefUtils.getString("student_Name", "")));
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_textview));
                    }
                } else {
                    // The staff query is run again for this branch; the resulting cursor is closed
                    // here and again in the finally block.
                    staffDetail = databaseHelper.selectStaffProfile();
                    if (staffDetail.getCount() >= 1) {
                        profileCount = cursor.getCount()+1+staffDetail.getCount();
                        staffDetail.moveToFirst();
                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, staffDetail.getString(staffDetail.getColumnIndex("staffid")));
                        toolbarStudentPhoto.setTag(R.string.STUDENTINACTIVEUID, staffDetail.getString(staffDetail.getColumnIndex("staffid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "staff");
                        toolbarStudentPhoto.setTag(R.string.LOGINTYPE, "staff");
                        String photoid = PrefUtils.getString("student_PhotoId", "");
                        if (photoid != null && !photoid.equals("")) {
                            photoid = photoid.replaceAll(" ", "%20");
                            toolbarStudentPhoto.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            String url = mContext.getString(R.string.base_url) + "upload_image/profile/" + photoid;
                            Picasso.with(mContext).load(url)
                                    .placeholder(R.drawable.default_profile)
                                    .into(toolbarStudentPhoto);
                        } else {
                            toolbarStudentPhoto.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(PrefUtils.getString("student_Name", "")));
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_textview));
                        }
                    }
                    staffDetail.close();
                }
            } else {
                // Non-student logins list every student profile. The avatar reads the
                // "satffphotoid" and "satffname" preference keys exactly as spelled here.
                cursor = databaseHelper.selectAllProfile();


                if (cursor.getCount() >= 1) {
                    profileCount = cursor.getCount()+staffDetail.getCount();
                    cursor.moveToFirst();
                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursor.getString(cursor.getColumnIndex("studentuid")));
                    toolbarStudentPhoto.setTag(R.string.STUDENTINACTIVEUID, cursor.getString(cursor.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarStudentPhoto.setTag(R.string.LOGINTYPE, "student");
                    String photoid = PrefUtils.getString("satffphotoid", "");
                    if (photoid != null && !photoid.equals("")) {
                        photoid = photoid.replace("../", "");
                        photoid = photoid.replaceAll(" ", "%20");
                        toolbarStudentPhoto.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        String url = mContext.getString(R.string.base_url) + "upload_image/profile/" + photoid;
                        Picasso.with(mContext).load(url)
                                .placeholder(R.drawable.default_profile)
                                .into(toolbarStudentPhoto);
                    } else {
                        toolbarStudentPhoto.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(PrefUtils.getString("satffname", "")));
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_textview));
                    }
                }

            }
            // the default tag holds the profile count used by the click listeners
            toolbarStudentPhoto.setTag(profileCount);
            // The keyed tags set above are separate from the default tag, so storing the count
            // here leaves the uid and login type tags intact.
            toolbarStudentPhotoName.setTag(profileCount);
            // Each view's own default tag holds the count, so each screen's avatar keeps the count
            // it was built with instead of reading the shared static. A count above 2 opens the
            // static chooser on mContext. Otherwise a staff tag opens the dashboard and a student
            // tag restarts mContext on that student.
            toolbarStudentPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(v.getTag().toString()) > 2) {

                        ProfileActivity.showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), mContext);
                    }else {
                        if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){
                            PrefUtils.putString("logintype", "staff");
                            Intent intent = new Intent(mContext, DashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            switchSiblingOtherCategory((v.getTag(R.string.STUDENTINACTIVEUID)).toString(), mContext);
                        }
                    }
                }
            });
            // Mirrors the photo listener for the initials view, which is shown in place of the
            // photo when there is no image.
            toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(v.getTag().toString()) > 2) {

                        ProfileActivity.showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), mContext);
                    }else {
                        if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){
                            PrefUtils.putString("logintype", "staff");
                            Intent intent = new Intent(mContext, DashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            switchSiblingOtherCategory((v.getTag(R.string.STUDENTINACTIVEUID)).toString(), mContext);
                        }
                    }

                }
            });


        } catch (Exception ex) {

        } finally {
            // Both cursors are closed even when the setup above throws, and the avatar then keeps
            // whatever state it had reached.
            cursor.close();
            staffDetail.close();
        }
    }

}
