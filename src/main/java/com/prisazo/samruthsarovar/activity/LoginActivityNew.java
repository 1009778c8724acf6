/*
 * Runs a two-step sign-in screen. First the user types a 10-character mobile number and asks the
 * server to send a one-time code. When the main input starts with "1" and is 7 to 9 characters
 * long, an extra field appears and its 10-character number is used instead. Next the user submits
 * the 6-character code, and the server returns the matching student and staff records. The
 * keyboard Done/Enter handlers and OnSubmitButtonPressed share the same branching: they call
 * generateOTP or getProfiledetails depending on whether the code field is visible. On success,
 * each record is written to the local database and to preferences through addStudent and addStaff,
 * the device token is registered per user, and DashboardActivity replaces this screen. The flag
 * field and the visibility of the extra number field carry state from the first step to the
 * second, so generateOTP must succeed before any code is sent for checking.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.LoginOTPPost;
import com.prisazo.samruthsarovar.model.LoginOTPResponse;
import com.prisazo.samruthsarovar.model.LoginPost;
import com.prisazo.samruthsarovar.model.LoginUserDetailsPost;
import com.prisazo.samruthsarovar.model.LoginUserDetailsResponse;
import com.prisazo.samruthsarovar.model.RegisterDevicePost;
import com.prisazo.samruthsarovar.model.RegisterDeviceResponse;
import com.prisazo.samruthsarovar.model.Staff;
import com.prisazo.samruthsarovar.model.Student;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.service.GettingDeviceTokenService;
import com.prisazo.samruthsarovar.utils.MainApplication;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity that owns the login views; its static addStudent, addStaff and databaseHelper can also
 * be used without an instance.
 */
public class LoginActivityNew extends AppCompatActivity {

    /**
     * Static so that the static addStudent and addStaff can reach it; onCreate sets it, and those
     * methods create it themselves if it is still null, e.g. when called before any
     * LoginActivityNew exists.
     */
    public static    DatabaseHelper databaseHelper;
    /**
     * etPhonenumber holds the main number, etPhonenumberUserId the extra number shown for short
     * inputs starting with "1", and etOTP the one-time code.
     */
    EditText etPhonenumber, etOTP, etPhonenumberUserId;
    /**
     * In generateOTP and getProfiledetails this is made unclickable while the request is in flight
     * and clickable again on every callback and catch path, so repeated taps cannot start parallel
     * requests.
     */
    TextView btnLogin;
    /**
     * Each request method replaces this with a new dialog; callbacks dismiss whichever dialog the
     * field holds when they run.
     */
    ProgressDialog loading = null;
    private int OTP;
    /**
     * layoutMobileUId is toggled by the text watcher together with the extra field; layoutOTP is
     * shown together with etOTP once a code is sent.
     */
    private LinearLayout layoutMobileUId, layoutOTP;

    int flag = 0; // 1 once a code was sent to the phone; the server checks the code typed

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_login_new);
        // The static helper is built on the application context, which outlives this activity; a
        // second helper on the activity context is handed to DatabaseManager.
        databaseHelper = new DatabaseHelper(MainApplication.getContext());
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        etPhonenumber = (EditText) findViewById(R.id.inputMobile);
        etPhonenumberUserId = (EditText) findViewById(R.id.inputMobileUId);
        etOTP = (EditText) findViewById(R.id.inputOTP);
        layoutOTP = (LinearLayout) findViewById(R.id.layoutOTP);
        btnLogin = (TextView) findViewById(R.id.btn_login);
        layoutMobileUId = (LinearLayout) findViewById(R.id.layoutMobileUId);
        // The code field stays hidden until generateOTP gets message "1"; the submit paths read
        // this visibility to tell step one from step two.
        etOTP.setVisibility(View.GONE);
        // Done/Enter in the extra number field requests a code for that field's value, but only
        // when it is exactly 10 characters.
        etPhonenumberUserId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Hardware Enter arrives as a KeyEvent, while the soft keyboard's Done arrives as
                // the action id with keyEvent possibly null, hence the null check before reading
                // the key code.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (i == EditorInfo.IME_ACTION_DONE)) {
                    String inputMobile = null;
                    if (etPhonenumberUserId.getVisibility() == View.VISIBLE)
                        if (etPhonenumberUserId.getText() != null)
                            inputMobile = etPhonenumberUserId.getText().toString();

                    if (inputMobile != null && inputMobile.length() == 10)
                        generateOTP(inputMobile);
                    else {
                        Toast.makeText(LoginActivityNew.this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                        etPhonenumber.setFocusable(true);
                    }

                    // Returning false leaves the event unconsumed, so the keyboard's default
                    // handling for the action still runs.
                    return false;
                }
                return false;
            }
        });
        etPhonenumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (i == EditorInfo.IME_ACTION_DONE)) {
                    String inputMobile = null;

                    if (etPhonenumber.getText() != null)
                        inputMobile = etPhonenumber.getText().toString();

                    // Three cases by length: exactly 10 requests a code; 9 or fewer (e.g.
                    // "1234567") reveals the extra number field instead; 11 or more shows the
                    // error toast.
                    if (inputMobile != null && inputMobile.length() == 10)
                        generateOTP(inputMobile);
                    else if (etPhonenumber.getText() != null && etPhonenumber.length() <= 9) {
                        etPhonenumberUserId.setVisibility(View.VISIBLE);
                        etPhonenumberUserId.setFocusable(true);
                    } else {
                        Toast.makeText(LoginActivityNew.this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                        etPhonenumber.setFocusable(true);
                    }
                    return false;
                }
                return false;
            }
        });
        // Done/Enter in the code field does the same check as the first branch of
        // OnSubmitButtonPressed.
        etOTP.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (i == EditorInfo.IME_ACTION_DONE)) {
                    // Text equal to "Enter Password", ignoring case, goes through the password
                    // check to login(); any other text is treated as a 6-character code.
                    if (etOTP.getText() != null && etOTP.getText().toString().equalsIgnoreCase("Enter Password")) {
                        if (validatePAssword())
                            login(etPhonenumber.getText().toString(), etOTP.getText().toString());
                    } else if (validateOTP()) {
                        // flag becomes 1 only after generateOTP gets a success reply, so a
                        // 6-character entry made before then gets the toast and no server check.
                        if (flag == 1) {
                            // The code is checked against the number it was requested for: the
                            // extra field when it is visible, otherwise the main field.
                            if (etPhonenumberUserId.getVisibility() == View.VISIBLE)
                                getProfiledetails(Integer.parseInt(etOTP.getText().toString()), etPhonenumberUserId.getText().toString());
                            else
                                getProfiledetails(Integer.parseInt(etOTP.getText().toString()), etPhonenumber.getText().toString());

                        } else
                            Toast.makeText(LoginActivityNew.this, "Please enter correct Password.", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
                return false;
            }
        });
        etPhonenumber.addTextChangedListener(new TextWatcher() {
            boolean editing = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence chars, int pos,
                                      int priorSize, int sizeIncrease) {

                // Reruns on every edit. "1234567" (starts with 1, length 7) shows the extra field,
                // while "123456" (length 6) or "1234567890" (length 10) hides it, so the field
                // disappears as soon as the input leaves that range.
                if ((chars.toString().startsWith("1")) &&
                        (chars.toString().length() > 6) &&
                        (chars.toString().length() <= 9)) {
                    etPhonenumberUserId.setVisibility(View.VISIBLE);
                    etPhonenumberUserId.setFocusable(true);
                    layoutMobileUId.setVisibility(View.VISIBLE);
                } else {
                    // Hiding the extra field also makes the submit paths fall back to the main
                    // field's number.
                    etPhonenumberUserId.setVisibility(View.GONE);
                    layoutMobileUId.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

    }

    /**
     * Submit handler; its single View parameter fits a layout onClick attribute. While the code
     * field is visible it checks a code or password; otherwise it requests a code.
     */
    public void OnSubmitButtonPressed(View v) {
        if (etOTP.getVisibility() == View.VISIBLE) {
            if (etOTP.getText() != null && etOTP.getText().toString().equalsIgnoreCase("Enter Password")) {
                if (validatePAssword())
                    login(etPhonenumber.getText().toString(), etOTP.getText().toString());
            } else if (validateOTP()) {
                if (flag == 1) {
                    if (etPhonenumberUserId.getVisibility() == View.VISIBLE)
                        getProfiledetails(Integer.parseInt(etOTP.getText().toString()), etPhonenumberUserId.getText().toString());
                    else
                        getProfiledetails(Integer.parseInt(etOTP.getText().toString()), etPhonenumber.getText().toString());

                } else
                    Toast.makeText(this, "Please enter correct Password.", Toast.LENGTH_SHORT).show();
            }
        } else {

            String inputMobile = null;

            // When visible, the extra field replaces the main field as the number the code is sent
            // to; either way it must be exactly 10 characters.
            if (etPhonenumberUserId.getVisibility() == View.VISIBLE) {
                if (etPhonenumberUserId.getText() != null)
                    inputMobile = etPhonenumberUserId.getText().toString();
            } else {
                if (etPhonenumber.getText() != null)
                    inputMobile = etPhonenumber.getText().toString();
            }
            if (inputMobile != null && inputMobile.length() == 10)
                generateOTP(inputMobile);
            else {
                Toast.makeText(this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                etPhonenumber.setFocusable(true);
            }
        }
    }

    /**
     * Returns true only for a non-null number of exactly 10 characters, showing the error toast
     * otherwise.
     */
    private Boolean validatePhone(String phonenumber) {
        if (phonenumber != null && phonenumber.length() == 10)
            return true;
        else
            Toast.makeText(this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();

        return false;
    }

    /**
     * Checks length only: exactly 6 characters passes, so 5 or 7 characters show the toast.
     */
    private Boolean validateOTP() {
        if (etOTP.getText() != null && etOTP.length() == 6)
            return true;
        else
            Toast.makeText(this, "Please enter valid OTP number that has sent to your mobile number.", Toast.LENGTH_SHORT).show();

        return false;
    }


    /**
     * Accepts 5 or more characters; 4 or fewer show the toast.
     */
    private Boolean validatePAssword() {
        if (etOTP.getText() != null && etOTP.length() > 4)
            return true;
        else
            Toast.makeText(this, "Please enter valid passsword", Toast.LENGTH_SHORT).show();

        return false;
    }

    /**
     * Posts UID and password to getLoginUserDetailsBasedOnUID. On message 1 it stores the returned
     * records as getProfiledetails does, but registers no device token.
     */
    private void login(String UID, String password) {
        loading = new ProgressDialog(this);
        loading.setTitle("Login");
        loading.setMessage("Please wait...");
        loading.show();
        // Non-cancelable, so the dialog stays until one of the callbacks or the outer catch
        // dismisses it.
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);

        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginUserDetailsResponse> call = apiInterface.getLoginUserDetailsBasedOnUID(new LoginPost(UID, password));
            call.enqueue(new retrofit2.Callback<LoginUserDetailsResponse>() {
                             @Override
                             public void onResponse(Call<LoginUserDetailsResponse> call, Response<LoginUserDetailsResponse> response) {
                                 try {
                                     loading.dismiss();
                                     // Retrofit gives a null body for a non-2xx reply, so this
                                     // line then throws and the catch below only dismisses the
                                     // dialog.
                                     final int messageId = response.body().getMessage();

                                     if (messageId == 1) {
                                         List<Student> student = response.body().getStudent();
                                         // Each record is upserted in turn. Because preference
                                         // keys are overwritten per record, with two students the
                                         // stored student_Name and the other student keys hold the
                                         // second student's values.
                                         for (int j = 0; j < student.size(); j++) {
                                             Student student1 = student.get(j);
                                             addStudent(student1);
                                         }

                                         List<Staff> staff = response.body().getStaff();

                                         for (int j = 0; j < staff.size(); j++) {
                                             Staff staff1 = staff.get(j);
                                             addStaff(staff1);
                                         }

                                         // Records are stored before the dashboard starts; islogin
                                         // is set and finish() removes this screen from the back
                                         // stack.
                                         Intent intent = new Intent(MainApplication.getContext(), DashboardActivity.class);
                                         startActivity(intent);
                                         PrefUtils.putBoolean("islogin", true);
                                         finish();

                                     } else {
                                         Toast.makeText(LoginActivityNew.this, "Please enter correct OTP", Toast.LENGTH_SHORT).show();
                                     }
                                 } catch (final Exception e) {
                                     loading.dismiss();
                                 }
                             }

                             @Override
                             public void onFailure(Call<LoginUserDetailsResponse> call, Throwable t) {
                                 Log.e("sd", t.toString());
                                 loading.dismiss();
                             }
                         }
            );
        } catch (Exception e) {
            // Covers failures while building or queuing the call; failures after queuing arrive in
            // the callbacks instead.
            loading.dismiss();
            e.getMessage();

        }
    }


    /**
     * Asks the server to send a code to phoneNumber. On message "1" it reveals the code field and
     * sets flag, which lets the next submit go to getProfiledetails.
     */
    private void generateOTP(String phoneNumber) {
        loading = new ProgressDialog(this);
        loading.setTitle("Checking....");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        try {
            // Disabled before the call is built; re-enabled in onResponse, its catch, onFailure
            // and the outer catch.
            btnLogin.setClickable(false);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginOTPResponse> call = apiInterface.loginRequestOTP(new LoginOTPPost(phoneNumber));
            call.enqueue(new retrofit2.Callback<LoginOTPResponse>() {
                             @Override
                             public void onResponse(Call<LoginOTPResponse> call, Response<LoginOTPResponse> response) {
                                 try {
                                     loading.dismiss();
                                     btnLogin.setClickable(true);
                                     // Here the message is a String compared with "1", unlike the
                                     // int message of the user-details replies.
                                     String messageId = response.body().getMessage();

                                     // Any other message, e.g. "0", leaves the code field hidden,
                                     // so the next submit requests a code again.
                                     if (messageId.equals("1")) {
                                         etOTP.setVisibility(View.VISIBLE);
                                         layoutOTP.setVisibility(View.VISIBLE);
                                         etOTP.setFocusable(true);
                                         etOTP.setHint("Enter OTP");
                                         // The code stays on the server, which checks the typed one
                                         // (verifyOTP); OTP is not compared here.
                                         OTP = response.body().getOTP();
                                         flag = 1;
                                     } else
                                         Toast.makeText(LoginActivityNew.this, "Sorry! Given number is not in our database,please do check.", Toast.LENGTH_SHORT).show();
                                 } catch (final Exception e) {
                                     loading.dismiss();
                                     btnLogin.setClickable(true);
                                     System.out.println("Result: " + e.getMessage());

                                 }
                             }

                             @Override
                             public void onFailure(Call<LoginOTPResponse> call, Throwable t) {
                                 Log.e("sd", t.toString());
                                 btnLogin.setClickable(true);
                                 loading.dismiss();
                             }
                         }
            );
        } catch (Exception e) {
            // Reached only if building or queuing the call throws; the button and dialog are
            // restored the same way as in the callbacks.
            e.getMessage();
            btnLogin.setClickable(true);
            loading.dismiss();
        }
    }

    /**
     * Sends the typed code with the number it was requested for. On message 1 it upserts each
     * student and staff record, registers the device for each record's id, then opens the
     * dashboard.
     */
    private void getProfiledetails(int OTP, String UID_PhoneNumber) {
        try {
            loading = new ProgressDialog(this);
            loading.setTitle("Login");
            loading.setMessage("Please wait...");
            loading.show();
            loading.setCancelable(false);
            loading.setCanceledOnTouchOutside(false);
            // Blocks the button until one of the callbacks or the outer catch re-enables it.
            btnLogin.setClickable(false);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginUserDetailsResponse> call = apiInterface.getLoginUserDetails(new LoginUserDetailsPost(OTP, UID_PhoneNumber));
            call.enqueue(new retrofit2.Callback<LoginUserDetailsResponse>() {
                             @Override
                             public void onResponse(Call<LoginUserDetailsResponse> call, Response<LoginUserDetailsResponse> response) {
                                 try {
                                     loading.dismiss();
                                     btnLogin.setClickable(true);
                                     // A missing body throws here, and the catch shows the
                                     // try-again toast.
                                     final int messageId = response.body().getMessage();

                                     if (messageId == 1) {

                                         List<Student> student = response.body().getStudent();
                                         for (int j = 0; j < student.size(); j++) {
                                             Student student1 = student.get(j);
                                             addStudent(student1);
                                             // Sends one registration call per record: two
                                             // students and one staff member send three requests,
                                             // each keyed by its own UID or staff id.
                                             sendDeviceId(student1.getUID());
                                         }

                                         List<Staff> staff = response.body().getStaff();

                                         for (int j = 0; j < staff.size(); j++) {
                                             Staff staff1 = staff.get(j);
                                             addStaff(staff1);
                                             sendDeviceId(staff1.getStaffid());
                                         }
                                         // Reached only after every record has been stored and its
                                         // registration queued; the registration replies are not
                                         // awaited.
                                         Intent intent = new Intent(MainApplication.getContext(), DashboardActivity.class);
                                         startActivity(intent);
                                         PrefUtils.putBoolean("islogin", true);
                                         finish();
                                     } else {
                                         btnLogin.setClickable(true);
                                         Toast.makeText(LoginActivityNew.this, "Please enter correct OTP", Toast.LENGTH_SHORT).show();
                                     }
                                 } catch (final Exception e) {
                                     loading.dismiss();
                                     btnLogin.setClickable(true);
                                     // Covers a null body and any failure inside the storing loops
                                     // that addStudent and addStaff do not catch themselves.
                                     Toast.makeText(LoginActivityNew.this, "Sorry! Plese try again", Toast.LENGTH_SHORT).show();

                                 }
                             }

                             @Override
                             public void onFailure(Call<LoginUserDetailsResponse> call, Throwable t) {
                                 Log.e("sd", t.toString());
                                 btnLogin.setClickable(true);
                                 loading.dismiss();
                             }


                         }

            );
        } catch (Exception e) {
            e.getMessage();
            btnLogin.setClickable(true);
            loading.dismiss();

        }
    }

    /**
     * Upserts one student row keyed by UID: a cursor with one or more rows means update, none
     * means insert. It then copies the fields to preferences.
     */
    public static void addStudent(Student student) {
        try {

            if (databaseHelper == null)
                databaseHelper = new DatabaseHelper(MainApplication.getContext());
            Cursor cursor = databaseHelper.checkStudentProfile(student.getUID());
            if (cursor.getCount() >= 1) {
                databaseHelper.updateStudentProfile(student, true, true);
            } else {
                databaseHelper.insertStudentProfile(student, true, true);
            }
            // The cursor is only used for its row count, so it is closed right after the update or
            // insert.
            cursor.close();

            PrefUtils.putString("student_Name", student.getStudentName());
            PrefUtils.putString("student_rollNumber", student.getStudentRollNo());
            PrefUtils.putString("student_DateOfBirth", student.getStudentDateOfBirth());
            PrefUtils.putString("STUDENTUID", student.getUID());
            PrefUtils.putString("student_Standard", student.getStudentStandard());
            PrefUtils.putString("student_Division", student.getStudentDivision());
            PrefUtils.putString("student_PhotoId", student.getStudentPhotoId());
            PrefUtils.putString("student_MotherName", student.getStudentMotherName());
            PrefUtils.putString("student_FatherName", student.getStudentFatherName());
            PrefUtils.putString("student_Father_Phone", student.getStudentFatherPhone());
            PrefUtils.putString("student_Pincode", student.getStudentPincode());
            PrefUtils.putString("student_City", student.getStudentCity());
            PrefUtils.putString("student_MotherPhone", student.getStudentMotherPhone());
            PrefUtils.putString("studentSex", student.getStudentSex());
            PrefUtils.putString("studentDateOfBirth", student.getStudentDateOfBirth());
            // Takes the student's own type. addStaff writes "staff" to the same key, and both
            // login flows store staff after students, so when both lists have entries the key ends
            // as "staff".
            PrefUtils.putString("logintype", student.getType());
            PrefUtils.putString("studentcreated", student.getCreatedAt());
            PrefUtils.putString("studentupdated", student.getCreatedAt());


        } catch (Exception ex) {
            // Errors are only printed and not rethrown, so one failing record does not stop the
            // caller's loop over the remaining records.
            ex.getStackTrace();
            System.out.println("Message: " + ex.getMessage());
        }
    }

    /**
     * Same upsert as addStudent, keyed by staff id through selectStaffProfile, followed by copying
     * the staff fields to preferences.
     */
    public static void addStaff(Staff staff) {
        try {
            if (databaseHelper == null)
                databaseHelper = new DatabaseHelper(MainApplication.getContext());

            Cursor cursor = databaseHelper.selectStaffProfile(staff.getStaffid());
            if (cursor.getCount() >= 1) {
                databaseHelper.updateStaffProfile(staff, true, true);
            } else {
                databaseHelper.insertStaffProfile(staff, true, true);
            }
            cursor.close();

            PrefUtils.putString("staffid", staff.getStaffid());
            PrefUtils.putString("satffname", staff.getStaffName());
            PrefUtils.putString("satffrfid", staff.getStaffRfid());
            PrefUtils.putString("satffdob", staff.getStaffDateOfBirth());
            PrefUtils.putString("satfsex", staff.getStaffSex());
            PrefUtils.putString("satfqua", staff.getStaffQualification());
            PrefUtils.putString("satffexp", staff.getStaffExperince());
            PrefUtils.putString("satffdes", staff.getStaffDesignation());
            PrefUtils.putString("satffphone", staff.getStaffPhone());
            PrefUtils.putString("satffphotoid", staff.getStaffProfilePath());
            PrefUtils.putString("satffadd", staff.getStaffAddress());
            PrefUtils.putString("satffsattus", staff.getStaffStatus());
            // Any stored staff record clears isguestuser, and logintype below is always "staff"
            // here.
            PrefUtils.putBoolean("isguestuser", false);
            PrefUtils.putString("stafftype", staff.getStaffType());
            PrefUtils.putString("logintype", "staff");
            PrefUtils.putString("satffcreated", staff.getCreated());
            PrefUtils.putString("satffupdated", staff.getLastUpdated());
            PrefUtils.putString("staffsection", staff.getStaffSection());

        } catch (Exception ex) {
            ex.getStackTrace();
            System.out.println("Message: " + ex.getMessage());
        }
    }

    /**
     * Registers the token stored under devicetokenid for uid. The reply is only logged, so login
     * continues whatever the outcome.
     */
    private void sendDeviceId(final String uid) {
        try {

            // When no token is stored yet, onTokenRefresh is called on a new
            // GettingDeviceTokenService before the preference is read again for the request.
            if (PrefUtils.getString("devicetokenid", "").equals("")) {
                GettingDeviceTokenService firebaseInstanceID = new GettingDeviceTokenService();
                firebaseInstanceID.onTokenRefresh();
            }
            System.out.println("Device id...");
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<RegisterDeviceResponse> call = apiInterface.registerDevice(new RegisterDevicePost(uid, PrefUtils.getString("devicetokenid", "")));
            call.enqueue(new retrofit2.Callback<RegisterDeviceResponse>() {
                             @Override
                             public void onResponse(Call<RegisterDeviceResponse> call, Response<RegisterDeviceResponse> response) {
                                 try {
                                     // Non-null responses are checked for message "1"; a null body
                                     // throws and lands in the catch, which only prints.
                                     if (response != null) {
                                         String messageId = response.body().getMessage();

                                         if (messageId.equals("1")) {
                                             System.out.println("successfully");
                                         }
                                     } else {
                                         System.out.println("Response null");
                                     }
                                 } catch (final Exception e) {
                                     System.out.println("Result: " + e.getMessage());
                                 }
                             }

                             @Override
                             public void onFailure(Call<RegisterDeviceResponse> call, Throwable t) {
                                 Log.e("LoginResponse", t.toString());
                             }
                         }
            );
        } catch (Exception e) {
            // Failures while building or queuing the registration are swallowed, so
            // getProfiledetails goes on to the next record.
            e.getMessage();
        }
    }


}
