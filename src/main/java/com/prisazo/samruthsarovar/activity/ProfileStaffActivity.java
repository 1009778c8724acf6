/*
 * Shows the signed-in staff member's details from stored preferences, lets them change their
 * password through a remote call, and logs the staff account out. onCreate binds the views, fills
 * the header through setStaffProfile, and wires three click handlers: a toggle for the password
 * panel, a submit button that runs validatePassword and then changePassword, and a logout
 * confirmation dialog. The password fields, the progress dialog and the submit button are shared
 * between the click handler and the asynchronous Retrofit callbacks. Both callbacks clear the
 * fields, dismiss the dialog and make the button clickable again. Logout clears the staff
 * preference keys and then either returns to the dashboard as a student or closes the app's task.
 */
package com.prisazo.samruthsarovar.activity;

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
import com.prisazo.samruthsarovar.model.ChangePasswordPost;
import com.prisazo.samruthsarovar.model.ChangePasswordResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.prisazo.samruthsarovar.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileStaffActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    TextView tvStaffName, tvRFID, tvStaffID, tvStaffPhone;
    TextView staffPhotoName;
    private CircularImageView imgProfilePic;
    private CircularImageView toolbarProfile;
    DatabaseHelper databaseHelper;
    TextView logoutSingleUser;
    private ImageView toolbar_serach;
    private CircularImageView tv;

    //recyclerview swipe
    private SwipeRefreshLayout swipeView;
    //recyclerview swipe
    //profile student details views------------------------
    TextView tv_studentname, tvStudent_Address, tv_studentuid, tv_studentstandard, tv_studentdivision, tv_studentrollnumber;
    TextView tvstudent_Phone, tvstudent_EMAIL, tvStudentClass;
    ImageView tvstudentPhotoId;
    TextView tvstudent_FatherName, tvstudent_MotherName, tvstudent_father_phone, tvstudent_mother_phone, tvstudent_date_of_birth, tvStudentDOB;
    TextView tvstudent_sex, tvstudent_Category, tvstudent_Pincode, tvstudent_City, tvStudentBloodgroup;
    LinearLayout father_name_linera_layout, mother_name_linera_layout, student_sex_linera_layout, dob_linera_layout;
    LinearLayout student_city_linera_layout, student_pincode_linera_layout, call_linera_layout, mother_call_linera_layout;

    //change password
    TextView tvChangePassword, btnChangePassword;
    EditText etOldPassword, etNewPassword, etConfirmNewPassword;
    LinearLayout layoutChangePassword;
    ProgressDialog loading;
    private ScrollView scrollView;
    //change password

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_staff);
        // Registers one helper with DatabaseManager; databaseHelper on the next line is a separate
        // DatabaseHelper instance, and the logout handler queries that instance directly.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        //staff details views
        imgProfilePic = (CircularImageView) findViewById(R.id.staff_photo_id);
        tvStaffName = (TextView) findViewById(R.id.tv_staffname);
        tvRFID = (TextView) findViewById(R.id.tv_staffRFID);
        tvStaffID = (TextView) findViewById(R.id.tv_staffID);
        tvStaffPhone = (TextView) findViewById(R.id.tv_StaffPhone);
        staffPhotoName = (TextView) findViewById(R.id.staff_photo_name);
        logoutSingleUser = (TextView) findViewById(R.id.logoutSingleUser);
        logoutSingleUser.setVisibility(View.VISIBLE);
        // This call needs the header views looked up above, because setStaffProfile writes into
        // those fields straight away; calling it any earlier would dereference null fields.
        setStaffProfile();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_serach = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
        toolbar_title.setText("Profile");
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        CircularImageView toolbarStaffName = (CircularImageView) toolbar.findViewById(R.id.toolbar_StaffName);
        toolbar_serach.setVisibility(View.GONE);
        try {
            //recycleview swipe
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
            swipeView.setOnRefreshListener(this);
            swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
            swipeView.setDistanceToTriggerSync(20);// in dips
            swipeView.setSize(SwipeRefreshLayout.DEFAULT);
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.toolbar_todayDate).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_date).setVisibility(View.GONE);
            //recycleview swipe


            //change password
            tvChangePassword = (TextView) findViewById(R.id.changePassword);
            etOldPassword = (EditText) findViewById(R.id.input_old_password);
            etNewPassword = (EditText) findViewById(R.id.input_new_password);
            etConfirmNewPassword = (EditText) findViewById(R.id.input_new_confirm_password);
            btnChangePassword = (TextView) findViewById(R.id.btn_change_password);
            layoutChangePassword = (LinearLayout) findViewById(R.id.layout_changepassword);
            scrollView = (ScrollView) findViewById(R.id.scrollView);
            tvChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the panel between shown and gone. When the panel opens, the
                    // scroll view jumps to the bottom, which is where the panel sits.
                    if (layoutChangePassword.getVisibility() == View.VISIBLE) {
                        layoutChangePassword.setVisibility(View.GONE);
                    } else {
                        layoutChangePassword.setVisibility(View.VISIBLE);
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            });
            btnChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // validatePassword shows its own toast when it fails, so a false result needs
                    // no further handling here.
                    Boolean isValidated = ProfileStaffActivity.this.validatePassword();
                    if (isValidated) {
                        ProfileStaffActivity.this.changePassword();
                        // The button is disabled once the request has been queued, which blocks
                        // repeat submits while it is in flight; the callbacks in changePassword
                        // make it clickable again.
                        btnChangePassword.setClickable(false);
                    }
                }
            });
            //change password
        } catch (Exception e) {
        }

        //Log out button
        logoutSingleUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "Null" default means a missing name shows up literally as "Null" in the
                // confirmation text.
                final String staffNAme = PrefUtils.getString("satffname", "Null");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        ProfileStaffActivity.this);
                alertDialogBuilder.setTitle("Confirm Logout");
                alertDialogBuilder
                        .setMessage("Are you sure you want logout " + staffNAme + " ?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Preferences are cleared and navigation happens only when
                                // deleteStaffProfile reports at least one row. When it returns 0,
                                // the dialog closes and the user stays on this screen.
                                if (databaseHelper.deleteStaffProfile() >= 1) {
                                    PrefUtils.putString("satffname", "");
                                    PrefUtils.putString("satffrfid", "");
                                    PrefUtils.putString("satffdob", "");
                                    PrefUtils.putString("satfsex", "");
                                    PrefUtils.putString("satfqua", "");
                                    PrefUtils.putString("satffexp", "");
                                    PrefUtils.putString("satffdes", "");
                                    PrefUtils.putString("satffphone", "");
                                    PrefUtils.putString("satffadd", "");
                                    PrefUtils.putString("satffsattus", "");
                                    PrefUtils.putBoolean("isguestuser", false);
                                    PrefUtils.putString("stafftype", "");
                                    // The remaining profile rows are counted and the cursor is
                                    // closed before any navigation, so the cursor is not left open
                                    // when the activity finishes.
                                    Cursor studentProfiles = databaseHelper.selectAllProfile();
                                    int studentCount = studentProfiles.getCount();
                                    studentProfiles.close();
                                    // For example, with two rows left logintype becomes "student"
                                    // and the dashboard opens. With zero rows the login flags are
                                    // cleared, and finishAffinity closes this activity along with
                                    // those below it in the task that share its affinity.
                                    if (studentCount >= 1) {
                                        PrefUtils.putString("logintype", "student");
                                        startActivity(new Intent(ProfileStaffActivity.this, DashboardActivity.class));
                                        finish();
                                    } else {
                                        PrefUtils.putString("logintype", "");
                                        PrefUtils.putBoolean("islogin", false);
                                        finishAffinity();
                                    }
                                }
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

    }

    /**
     * Fills the staff header from preferences. The RFID field reads the "satffrfid" key, the ID field "staffid".
     * The photo is shown when a path is stored; otherwise a text badge is shown.
     */
    private void setStaffProfile() {
        tvStaffName.setText(PrefUtils.getString("satffname", "Null"));
        tvRFID.setText(PrefUtils.getString("satffrfid", "Null"));
        tvStaffID.setText(PrefUtils.getString("staffid", "Null"));
        tvStaffPhone.setText(PrefUtils.getString("satffphone", "Null"));
        // The empty default sends a missing photo path to the text-badge branch below.
        String profileImg = PrefUtils.getString("satffphotoid", "");
        // Every "../" occurrence is removed, not only a leading one. For example,
        // "../../pics/a.jpg" becomes "pics/a.jpg", giving base_url +
        // "upload_image/profile/pics/a.jpg".
        profileImg = profileImg.replace("../", "");
        if (!profileImg.equals("")) {
            staffPhotoName.setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);
            String imageurl = getString(R.string.base_url) + "upload_image/profile/" + profileImg;
            // Picasso loads the image asynchronously and shows default_profile both while loading
            // and if the load fails.
            Picasso.with(ProfileStaffActivity.this)
                    .load(imageurl)
                    .placeholder(R.drawable.default_profile)
                    .error(R.drawable.default_profile)
                    .into(imgProfilePic);
        } else {
            staffPhotoName.setVisibility(View.VISIBLE);
            imgProfilePic.setVisibility(View.GONE);
            // The name is read here with an empty default, unlike the header text, so
            // StringUtil.textProfile never receives the word "Null".
            String StringName = PrefUtils.getString("satffname", "");
            staffPhotoName.setText(StringUtil.textProfile(StringName));
            staffPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(ProfileStaffActivity.this, R.drawable.rounded_background_textview));
        }
    }

    /**
     * Checks run in this order: confirm, then new, then old, then the match check, and the first
     * failure shows a single toast. A field fails when it is blank after trimming, or when it is
     * shorter than 5 characters as measured before trimming; "abcd" fails and "abcde" passes. The
     * match check compares trimmed values, so " abcde" and "abcde" count as equal.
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
            Toast.makeText(this, "New Password Doesnot match.Please correctpassword.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Shows a non-cancelable progress dialog, builds the request from the trimmed old and new
     * passwords, and sends it asynchronously. The callbacks below are responsible for dismissing
     * the dialog.
     */
    private void changePassword() {
        loading = new ProgressDialog(this);
        loading.setTitle("Changing password");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            String uid = "";
            // The logintype key decides whose account is changed. A missing key defaults to
            // "student", so STUDENTUID is sent; any value other than "student" sends staffid.
            if(PrefUtils.getString("logintype","student").equals("student")){
                uid = PrefUtils.getString("STUDENTUID", "");
            }else {
                uid = PrefUtils.getString("staffid", "");
            }
            ChangePasswordPost postModel = new ChangePasswordPost(uid,etOldPassword.getText().toString().trim(),etNewPassword.getText().toString().trim());
            Call<ChangePasswordResponse> call = apiService.changePassword(postModel);
            call.enqueue(new Callback<ChangePasswordResponse>() {
                @Override
                public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                    try {
                        // The fields are cleared whatever the outcome, so the user must retype all
                        // three for another attempt.
                        setEditTextBlank();
                        loading.dismiss();
                        btnChangePassword.setClickable(true);
                        // The server's message codes "1", "2" and "3" each map to a toast. Any
                        // other code shows nothing but still closes the panel. A null body throws
                        // here and lands in the catch, which leaves the panel open.
                        if (response.body().getMessage().equals("1")) {
                            Toast.makeText(ProfileStaffActivity.this, "Successfully password has been changed.", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getMessage().equals("2")) {
                            Toast.makeText(ProfileStaffActivity.this, "Failure.", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getMessage().equals("3")) {
                            Toast.makeText(ProfileStaffActivity.this, "Old password doesnot match", Toast.LENGTH_SHORT).show();
                        }
                        layoutChangePassword.setVisibility(View.GONE);
                    } catch (Exception e) {
                        setEditTextBlank();
                        loading.dismiss();
                        btnChangePassword.setClickable(true);
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                    // Network and conversion failures end here with only a log entry. No toast is
                    // shown and the panel stays open.
                    Log.e("ContentValues", t.toString());
                    btnChangePassword.setClickable(true);
                    loading.dismiss();
                    setEditTextBlank();
                }
            });
        } catch (Exception e) {
            String msg = e.getMessage();
            btnChangePassword.setClickable(true);
            loading.dismiss();
            setEditTextBlank();
        }
    }

    private void setEditTextBlank() {
        etOldPassword.setText("");
        etNewPassword.setText("");
        etConfirmNewPassword.setText("");
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once; a swipe does not reload any data.
        swipeView.setRefreshing(false);
    }

    /**
     * Public with a View parameter so a layout onClick attribute can reference it; all it does is
     * close the screen.
     */
    public void OnBackButtonPressed(View view){
        finish();
    }
}
