/*
 * Shows one student's profile to a staff user. onCreate binds every view, reads the student id and
 * other extras from the launching intent, then calls getStudentProfile. That method posts the id
 * to the server in the background, and when a body arrives setProfile fills the views from the
 * first student in the response. Each optional detail row is hidden when its value is the text
 * "Null" in any case, or empty. Phone numbers are regrouped with a +91 prefix, and the photo is
 * either loaded from the server or replaced by a text avatar.
 */
package com.prisazo.samruthsarovar.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AllStudentDetailsResponse;
import com.prisazo.samruthsarovar.model.Student;
import com.prisazo.samruthsarovar.model.UIDPost;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffstudentprofileActivity extends AppCompatActivity {
    CircularImageView imgProfilePic;
    TextView tv_studentname,tv_studentstandard,tv_studentuid,tvStudentClass;
    /**
     * Filled from intent extras in onCreate; of these, only studentUID is read later, as the id
     * that getStudentProfile sends to the server.
     */
    String menuItem,standardName,studentUID,divisionName;
    TextView tvStudentDOB,tvStudentBloodgroup,tvProfileName;
    ImageView tvstudentPhotoId;
    TextView tvStudent_Address,tvstudent_Phone,tvstudent_FatherName,tvstudent_EMAIL;
    TextView tvstudent_Category,tvstudent_City,tvstudent_Pincode;
    LinearLayout student_city_linera_layout,student_pincode_linera_layout,student_sex_linera_layout,dob_linera_layout,call_linera_layout,father_name_linera_layout,student_admissionNumber_layout;
    TextView student_admissionNumber,tv_studentdivision;
    TextView tvstudent_date_of_birth,tvstudent_mother_phone,tvstudent_MotherName,tvstudent_father_phone,tvstudent_sex;
    LinearLayout mother_call_linera_layout,mother_name_linera_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staffstudentprofile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        EditText searchEditText = (EditText) findViewById(R.id.toolbar_editTextSearch);
        searchEditText.setVisibility(View.GONE);
        tv_studentname = (TextView)findViewById(R.id.tv_studentname);
        tv_studentuid = (TextView)findViewById(R.id.tv_studentuid);
        tv_studentstandard = (TextView)findViewById(R.id.tv_studentstandard);
        tvStudentClass = (TextView)findViewById(R.id.tvStudentClass);
        mother_name_linera_layout =(LinearLayout) findViewById(R.id.mother_name_linera_layout);
        mother_call_linera_layout=(LinearLayout) findViewById(R.id.mother_call_linera_layout);
        student_admissionNumber_layout = (LinearLayout)findViewById(R.id.student_admissionNumber_layout);
        student_admissionNumber = (TextView)findViewById(R.id.student_admissionNumber);
        father_name_linera_layout = (LinearLayout) findViewById(R.id.father_name_linera_layout);
        tvstudent_FatherName = (TextView) findViewById(R.id.student_father_name);
        call_linera_layout= (LinearLayout) findViewById(R.id.call_linera_layout);
        tvstudent_father_phone = (TextView) findViewById(R.id.student_father_phone);
        dob_linera_layout = (LinearLayout) findViewById(R.id.dob_linera_layout);
        tvstudent_date_of_birth = (TextView) findViewById(R.id.student_date_of_birth);
        student_sex_linera_layout = (LinearLayout)findViewById(R.id.student_sex_linera_layout);
        tvstudent_sex = (TextView)findViewById(R.id.student_sex);
        student_pincode_linera_layout = (LinearLayout) findViewById(R.id.student_pincode_linera_layout);
        tvstudent_Pincode = (TextView)findViewById(R.id.student_pincode);
        student_city_linera_layout = (LinearLayout)findViewById(R.id.student_city_linera_layout);
        tvstudent_City = (TextView) findViewById(R.id.student_city);
        imgProfilePic = (CircularImageView) findViewById(R.id.student_photo_id);
        tvProfileName = (TextView)findViewById(R.id.student_photo_name);
        tvstudent_MotherName = (TextView)findViewById(R.id.student_mother_name);
        tvstudent_mother_phone = (TextView) findViewById(R.id.student_mother_phone);

        // With no extras at all these four fields stay null, so a null id goes into the request.
        // When extras exist, each missing key falls back to its default, so a missing studentid
        // becomes "1".
        if(getIntent().getExtras() != null)
        {
                menuItem = getIntent().getExtras().getString("categoryname","null");
                standardName = getIntent().getExtras().getString("standard","1");
                studentUID = getIntent().getExtras().getString("studentid","1");
                divisionName = getIntent().getExtras().getString("division","A");
        }
        // Called only after all views are bound, because the response callback writes straight
        // into those fields.
        getStudentProfile();
    }
    /**
     * Does nothing when NetworkUtil reports no connection, so the screen keeps its layout defaults
     * and shows no message. Otherwise the Retrofit call is enqueued, and the method returns before
     * any response arrives.
     */
    private void getStudentProfile()
    {
        try {
            if (NetworkUtil.isNetworkAvailable(StaffstudentprofileActivity.this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                UIDPost UID = new UIDPost(studentUID);
                Call<AllStudentDetailsResponse> call = apiService.allStudentDetailsProfile(UID);
                call.enqueue(new Callback<AllStudentDetailsResponse>() {
                    @Override
                    public void onResponse(Call<AllStudentDetailsResponse> call, Response<AllStudentDetailsResponse> response)
                    {
                        try {
                            // A null body, such as one from an error status, leaves the screen
                            // unfilled. An empty student list makes get(0) throw, and that
                            // exception is only printed below.
                            if (response.body() != null) {
                                AllStudentDetailsResponse allStudentDetailsResponse = response.body();
                                setProfile(allStudentDetailsResponse.getStudent().get(0));
                            }
                        } catch (Exception ex) {
                            // Prints the message to standard output rather than to the Android
                            // log.
                            System.out.println("Result: " + ex.getMessage());
                        }

                    }

                    // Reached when the request cannot complete or its response cannot be
                    // converted; the error is logged and the views stay as they are.
                    @Override
                    public void onFailure(Call<AllStudentDetailsResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                    }
                });

            }
        } catch (Exception e) {
            // Any exception raised while building or enqueuing the call is discarded.
            e.getMessage();
        }
    }
    /**
     * Takes a View so it matches a click-handler signature; finishing the activity returns to the
     * previous screen.
     */
    public void OnBackButtonPressed(View v) {
        finish();
    }
    /**
     * Runs every field check inside one try. If any getter returns null where no null test guards
     * it, equalsIgnoreCase throws, and the rows after that point keep their layout defaults. Rows
     * handled before the throw stay filled or hidden as already set.
     */
    private void setProfile(Student student) {
        try {
            tv_studentname.setText(student.getStudentName());
            tv_studentuid.setText(student.getUID());
            String newClass = student.getStudentStandard();
            // Standard and division are joined with a space, so "5" and "B" give "5 B".
            tv_studentstandard.setText(newClass+" "+student.getStudentDivision());

            // The name is compared without a null test. The text "Null" in any case, or an empty
            // string, hides the whole mother-name row instead of showing a blank label.
            if (!student.getStudentMotherName().equalsIgnoreCase("Null") && !student.getStudentMotherName().equalsIgnoreCase("")) {
                tvstudent_MotherName.setText(student.getStudentMotherName());
            }
            else
            {
                mother_name_linera_layout.setVisibility(View.GONE);
            }

            // This is the only phone check that tests for null first. A value shorter than 10
            // characters, such as "12345", hides the mother's call row.
            if (student.getStudentMotherPhone() != null && (!student.getStudentMotherPhone().equalsIgnoreCase("")) && (!student.getStudentMotherPhone().equalsIgnoreCase("Null")) && (student.getStudentMotherPhone().length() >= 10)) {
                try {
                    String motherPhno = student.getStudentMotherPhone();
                    // For a 10-digit value such as "9876543210", the pieces split at 4 and 7,
                    // giving "+91 9876 543 210". The middle piece ends and the last one starts at
                    // length minus 3, so a longer value keeps every digit once.
                    String finalMphoneNumber = "+91" + ' ' + motherPhno.substring(0, 4) + ' ' +
                            motherPhno.substring(4, motherPhno.length() - 3) + ' ' + motherPhno.substring(motherPhno.length() - 3, motherPhno.length());
                    tvstudent_mother_phone.setText(finalMphoneNumber);
                }
                catch(Exception ex)
                {
                    // If formatting throws, the raw stored number is shown unchanged.
                    ex.getStackTrace();
                    tvstudent_mother_phone.setText(student.getStudentMotherPhone());
                }
            }
            else
            {
                mother_call_linera_layout.setVisibility(View.GONE);
            }
            if (!student.getStudentFatherName().equalsIgnoreCase("Null") && !student.getStudentFatherName().equalsIgnoreCase("")) {
                tvstudent_FatherName.setText(student.getStudentFatherName());
            }
            else
            {
                father_name_linera_layout.setVisibility(View.GONE);
            }

            // There is no separate empty-string test here because an empty value already fails the
            // length check. The same split applies as for the mother's number, so "9123456789"
            // becomes "+91 9123 456 789".
            if (!student.getStudentFatherPhone().equalsIgnoreCase("Null") && (student.getStudentFatherPhone().length() >= 10)) {
                String phoneNumber = student.getStudentFatherPhone();
                try{
                    String finalPhoneNumber = "+91" + ' ' + phoneNumber.substring(0,4)+ ' ' +
                            phoneNumber.substring(4,phoneNumber.length()-3)+ ' ' +phoneNumber.substring(phoneNumber.length()-3,phoneNumber.length());
                    tvstudent_father_phone.setText(finalPhoneNumber);
                }
                catch(Exception e)
                {
                    // On failure the unformatted father's number is shown instead.
                    e.getStackTrace();
                    tvstudent_father_phone.setText(student.getStudentFatherPhone());
                }
            }
            else
            {
                call_linera_layout.setVisibility(View.GONE);
            }
            // Only the text "Null" hides the birth-date row. Any other value, including an empty
            // one, is passed through DateUtil.FormatDateGetrequest and shown as it returns.
            if (student.getStudentDateOfBirth().equalsIgnoreCase("Null")) {
               dob_linera_layout.setVisibility(View.GONE);
            }else
            {
                String date = student.getStudentDateOfBirth();
                date = DateUtil.FormatDateGetrequest(date);
                tvstudent_date_of_birth.setText(date);
            }
            // The text "Null" or an empty string hides the sex row.
            if(!student.getStudentSex().equalsIgnoreCase("Null") && (!student.getStudentSex().equalsIgnoreCase("")) )
            {
                tvstudent_sex.setText(student.getStudentSex());
            }
            else {
                student_sex_linera_layout.setVisibility(View.GONE);
            }

            // A pincode is shown only when it has at least 2 characters, so an empty or
            // one-character value hides the row.
            if(!student.getStudentPincode().equalsIgnoreCase("Null") && student.getStudentPincode().length() >=2) {
                tvstudent_Pincode.setText(student.getStudentPincode());
            }
            else
            {
                student_pincode_linera_layout.setVisibility(View.GONE);
            }

            // The text "Null" or an empty string hides the city row.
            if (!student.getStudentCity().equalsIgnoreCase("Null") && !student.getStudentCity().equalsIgnoreCase("") ) {
                tvstudent_City.setText(student.getStudentCity());
            }
            else {
                student_city_linera_layout.setVisibility(View.GONE);
            }
            // The stored value is a relative file name, joined below to the server base URL.
            String imgFileName = student.getStudentPhotoId();
            if (imgFileName != null && !imgFileName.equals(""))
            {
                // Removes every "../" and encodes spaces so the name fits under the profile upload
                // path. For example, "../a b.jpg" becomes "a%20b.jpg", giving base_url +
                // "upload_image/profile/a%20b.jpg".
                imgFileName = imgFileName.replace("../", "");
                imgFileName = imgFileName.replaceAll(" ", "%20");
                // The text avatar and the image view are toggled together, so only one of them is
                // visible at a time.
                tvProfileName.setVisibility(View.GONE);
                imgProfilePic.setVisibility(View.VISIBLE);
                String imgdum = getString(R.string.base_url) + "upload_image/profile/" + imgFileName;
                System.out.println("Image url...." + imgdum);
                // The default profile drawable is shown while the image loads and again if loading
                // fails, so the image view is never left empty.
                Picasso.with(this).load(imgdum).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(imgProfilePic);
            } else {
                // With no photo, the image view is hidden and a text avatar is built from the
                // student's name by StringUtil.textProfile, shown on a rounded background.
                tvProfileName.setVisibility(View.VISIBLE);
                imgProfilePic.setVisibility(View.GONE);
                tvProfileName.setText(StringUtil.textProfile(student.getStudentName()));
                tvProfileName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
            }
        }catch (Exception ex)
        {
            // The exception is discarded. Views updated before it keep their new values, and the
            // rest keep their layout defaults.
            ex.getMessage();
        }
    }
}
