/*
 * Fetches one profile from the server by the id passed in the launching intent and shows it in a
 * form of text fields, radio buttons and a round photo. onCreate binds the views and then calls
 * getStudentDetails. That method sends the request, and its Retrofit callback hands the first
 * detail record to setProfileDetails, which writes into the bound views. The call is asynchronous,
 * so the fields stay empty until a reply arrives and stay empty if none does. FormatDate is a
 * standalone helper that shares no state with the rest.
 */
package com.prisazo.samruthsarovar.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AdminStudentFullProfile;
import com.prisazo.samruthsarovar.model.Admin_full_viewPost;
import com.prisazo.samruthsarovar.model.StudentDetail;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullViewAdminStaffActivity extends AppCompatActivity {
    TextView tvStaffName;
    EditText etEmployeeID,etStaffType,etDepartmentID,etGender,etDateofBirth,etBloodGroup,etPhone,etEmail,etAadharNumber,etFoodAllergy;
    EditText etFatherName,etMotherName;
    EditText etHigherEducation,etPreviousOrganisation,etFromTill,etSalary,etYearPassed;
    EditText etLine1,etLine2,etPostOffice,etTaluk,etDistrict,etState,etPincode;
    private CircularImageView imgProfilePic;
    private RadioGroup radioGroup;
    private RadioButton radioButtonMale, radioButtonFemale;

    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_admin_staff);

        // Read under the key "studentID"; if the extra is absent this is null and is passed on
        // unchanged to getStudentDetails.
        final String studentID = getIntent().getStringExtra("studentID");

        etEmployeeID = (EditText) findViewById(R.id.employee_id);
        etStaffType= (EditText) findViewById(R.id.staff_type);
        etDepartmentID= (EditText) findViewById(R.id.department_id);
        etGender= (EditText) findViewById(R.id.gender);
        etDateofBirth= (EditText) findViewById(R.id.date_of_birth);
        etBloodGroup  = (EditText) findViewById(R.id.blood_group);
        etPhone= (EditText) findViewById(R.id.phone_number);
        etEmail = (EditText) findViewById(R.id.email);
        etAadharNumber= (EditText) findViewById(R.id.aadhar);
        etFoodAllergy = (EditText) findViewById(R.id.food);
        etMotherName= (EditText) findViewById(R.id.Mother_Name);
        etYearPassed= (EditText) findViewById(R.id.year_passed);
        etHigherEducation= (EditText) findViewById(R.id.education);
        etPreviousOrganisation= (EditText) findViewById(R.id.organisation);
        etFatherName = (EditText) findViewById(R.id.Father_name);
        etFromTill= (EditText) findViewById(R.id.from_till);
        etSalary= (EditText) findViewById(R.id.salary);
        etLine1 = (EditText) findViewById(R.id.present_line_1);
        etLine2 = (EditText) findViewById(R.id.present_line_2);
        etPostOffice = (EditText) findViewById(R.id.present_post_office);
        etTaluk = (EditText) findViewById(R.id.present_taluk);
        etDistrict = (EditText) findViewById(R.id.present_district);
        etState = (EditText) findViewById(R.id.present_state);
        etPincode = (EditText) findViewById(R.id.present_pincode);

        // These seven assignments replace the references just bound to the present-address views.
        // From here on the address fields point at the permanent-address views, and those are the
        // ones setProfileDetails fills.
        etLine1 = (EditText) findViewById(R.id.permanent_line);
        etLine2 = (EditText) findViewById(R.id.permanent_line_2);
        etPostOffice = (EditText) findViewById(R.id.permanent_post_office);
        etTaluk = (EditText) findViewById(R.id.permanent_taluk);
        etDistrict = (EditText) findViewById(R.id.permanent_district);
        etState = (EditText) findViewById(R.id.permanent_state);
        etPincode = (EditText) findViewById(R.id.permanent_pincode);

        tvStaffName           =(TextView) findViewById(R.id.tvStaffName);

        imgProfilePic=(CircularImageView)findViewById(R.id.profilePic);
        radioGroup=(RadioGroup) findViewById(R.id.radiogroup);
        radioButtonMale=(RadioButton)findViewById(R.id.male_id);
        radioButtonFemale=(RadioButton)findViewById(R.id.female_id);

        // Called last so every view reference is bound before the callback can write to them.
        getStudentDetails(studentID);

    }

    private void getStudentDetails(String studentID) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // The request body wraps only the id, and the reply is read as a list of detail
            // records.
            Call<AdminStudentFullProfile> call = apiService.adminStudentFullProfile(new Admin_full_viewPost(studentID));
            call.enqueue(new Callback<AdminStudentFullProfile>() {
                @Override
                public void onResponse(Call<AdminStudentFullProfile> call, Response<AdminStudentFullProfile> response) {
                    try {
                        // A null body or an empty list throws inside this block, and the catch
                        // below prints the message instead of filling the form. When several
                        // records come back, only the first is shown.
                        if (response != null) {
                            AdminStudentFullProfile adminStudentFullProfile = response.body();
                            setProfileDetails(adminStudentFullProfile.getStudentDetails().get(0));
                        } else {
                            System.out.println("Response null");
                        }
                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AdminStudentFullProfile> call, Throwable t) {
                    // Transport failures such as no connection or a timeout are only logged, and
                    // the form stays empty.
                    Log.e("Adminfullview_Response", t.toString());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Copies one record into the views. Retrofit's enqueue delivers callbacks on the Android main
     * thread, which setText needs.
     */
    private void setProfileDetails(StudentDetail detail) {
        // The three name parts are joined with single spaces, so an empty middle name leaves two
        // spaces between the first and last names.
        tvStaffName.setText(detail.getStudentFirstName() + " " + detail.getStudentMiddleName() + " " + detail.getStudentLastName());
        etDateofBirth.setText(detail.getStudentDateOfBirth());
        etBloodGroup.setText(detail.getStudentBloodGroup());
        etPhone.setText(detail.getStudentPhone());
        etEmail.setText(detail.getStudentEmail());
        etAadharNumber.setText(detail.getStudentAadharNumber());
        etFoodAllergy.setText(detail.getStudentFoodAllergy());
        etMotherName.setText(detail.getStudentMotherName());
        etFatherName.setText(detail.getStudentFatherName());
        // These go to the permanent-address views because of the reassignment in onCreate.
        etLine1.setText(detail.getStudentPermanentAddress1());
        etLine2.setText(detail.getStudentPermanentAddress2());
        etPostOffice.setText(detail.getStudentPermanentPostofficeName());
        etTaluk.setText(detail.getStudentPermanentTaluk());
        etDistrict.setText(detail.getStudentPermanentDistrict());
        etState.setText(detail.getStudentPermanentState());
        etPincode.setText(detail.getStudentPermanentPincode());
        // Only lowercase "m" and "f" match. Any other value, uppercase included, leaves both
        // buttons unchecked.
        radioButtonMale.setChecked("m".equals(detail.getStudentSex()));
        radioButtonFemale.setChecked("f".equals(detail.getStudentSex()));
        // Every ".." is removed from the photo id before it is appended to base_url, so
        // "../uploads/p.jpg" becomes "/uploads/p.jpg". The default picture shows while the image
        // loads.
        Picasso.with(this).load(getString(R.string.base_url) + detail.getStudentPhotoId().replace("..", "")).placeholder(R.drawable.default_profile).into(imgProfilePic);
    }

    /**
     * Converts yyyy-MM-dd text to dd-MM-yyyy, so month 03 and day 07 come out as 07-03 followed by
     * the year. Text that does not parse gets its stack trace printed and null is returned.
     * SimpleDateFormat is lenient by default, so a month of 13 rolls into January of the next year
     * instead of failing.
     */
    public static String FormatDate(String inputDate){
        String outDate = null;
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try{
            date=sdf.parse(inputDate);
            // A second formatter with the output pattern is needed because the parsed Date carries
            // no format of its own.
            sdf = new SimpleDateFormat("dd-MM-yyyy");
            outDate = sdf.format(date);
        }catch (ParseException e){
            e.printStackTrace();
        }

        return outDate;
    }
}
