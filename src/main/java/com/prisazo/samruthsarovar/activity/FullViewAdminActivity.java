/*
 * Shows one student's full profile to an administrator. onCreate reads the studentID extra, binds
 * every profile view and then calls getStudentDetails, which posts that id to the server
 * asynchronously. When a response arrives, setProfileDetails copies the first StudentDetail into
 * the text fields, joins the address parts, loads the photo with Picasso and sets the gender radio
 * buttons. FormatDate is a static helper that puts the admission date into day-month-year order.
 */
package com.prisazo.samruthsarovar.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullViewAdminActivity extends AppCompatActivity {
    /**
     * Each profile attribute has its own field, bound in onCreate and written only by
     * setProfileDetails.
     */
    EditText etRollNumber;
    EditText etAdmissionDate;
    EditText etAdmissionClass;
    EditText etGender;
    EditText etDateofBirth;
    EditText etBloodGroup;
    EditText etPhone;
    EditText etEmail;
    EditText etAadharNumber;
    EditText etFoodAllergy;
    EditText etMotherName;
    EditText etMotherOccupation;
    EditText etMotherPhone;
    EditText etMotherEmail;
    EditText etFatherName, etFatherOccupation, etFatherPhone, etFatherEmail;
    EditText etGuardianName, etGuardianOccupation, etGuardianPhone, etGuardianEmail;
    EditText etPresentAddress, etPermanentAddress;
    EditText etPreviousSchoolName, etPreviousSchoolYear, etPreviousSchoolClass, etPreviousSchoolRollNumber;
    EditText etPreviousClassMarks;
    EditText etNationality, etReligion, etCaste, etSubCaste, etCasteCategory, etStatus;
    TextView tvStudentName, tvStudentClass;
    private CircularImageView imgProfilePic;
    private RadioGroup radioGroup;
    private RadioButton radioButtonMale, radioButtonFemale;

    /**
     * Lint's WrongViewCast check is turned off for the view lookups below. The views must be bound
     * before getStudentDetails runs, because its callback writes into them.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_admin);

        // The id comes from the launching Intent under the key "studentID" and is passed on
        // unchanged, even when it is absent.
        String studentId = getIntent().getStringExtra("studentID");

        etRollNumber = findViewById(R.id.roll_number);
        etAdmissionDate = findViewById(R.id.admission_date);
        etAdmissionClass = findViewById(R.id.admission_class);
        etGender = findViewById(R.id.gender);
        etDateofBirth = findViewById(R.id.date_of_birth);
        etBloodGroup = findViewById(R.id.blood_group);
        etPhone = findViewById(R.id.phone_number);
        etEmail = findViewById(R.id.email);
        etAadharNumber = findViewById(R.id.aadhar);
        etFoodAllergy = findViewById(R.id.food);
        etMotherName = findViewById(R.id.Mother_Name);
        etMotherOccupation = findViewById(R.id.Mother_job);
        etMotherPhone = findViewById(R.id.Mother_number);
        etMotherEmail = findViewById(R.id.Mother_Email);
        etFatherName = findViewById(R.id.Father_name);
        etFatherOccupation = findViewById(R.id.Father_job);
        etFatherPhone = findViewById(R.id.Father_number);
        etFatherEmail = findViewById(R.id.Father_Email);
        etGuardianName = findViewById(R.id.guardian_name);
        etGuardianOccupation = findViewById(R.id.guardian_job);
        etGuardianPhone = findViewById(R.id.guardian_number);
        etGuardianEmail = findViewById(R.id.guardian_Email);
        etPresentAddress = findViewById(R.id.present_address);
        etPermanentAddress = findViewById(R.id.permanent_address);
        etPreviousSchoolName = findViewById(R.id.previous_school_name);
        etPreviousSchoolYear = findViewById(R.id.previous_school_year);
        etPreviousSchoolClass = findViewById(R.id.previous_school_class);
        etPreviousSchoolRollNumber = findViewById(R.id.Previous_School_Roll_Number);
        etPreviousClassMarks = findViewById(R.id.Previous_Class_Marks);
        etNationality = findViewById(R.id.Nationality);
        etReligion = findViewById(R.id.Religion);
        etCaste = findViewById(R.id.caste);
        etSubCaste = findViewById(R.id.Sub_Caste);
        etCasteCategory = findViewById(R.id.Caste_Category);
        etStatus = findViewById(R.id.Status);
        tvStudentName = findViewById(R.id.tvStudentName);
        tvStudentClass = findViewById(R.id.tvStudentClass);
        imgProfilePic = findViewById(R.id.profilePic);
        radioGroup = findViewById(R.id.radiogroup);
        radioButtonMale = findViewById(R.id.male_id);
        radioButtonFemale = findViewById(R.id.female_id);
        getStudentDetails(studentId);
    }


    /**
     * Wraps the id in Admin_full_viewPost and handles the reply in Retrofit's callback; the outer
     * try covers only building and enqueuing the call.
     */
    private void getStudentDetails(String studentId) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<AdminStudentFullProfile> call = apiService.adminStudentFullProfile(new Admin_full_viewPost(studentId));
            call.enqueue(new Callback<AdminStudentFullProfile>() {
                @Override
                public void onResponse(Call<AdminStudentFullProfile> call, Response<AdminStudentFullProfile> response) {
                    try {
                        // A missing body or an empty detail list throws inside this block and is
                        // reported only through the printed message.
                        if (response != null) {
                            // Retrofit on Android delivers this callback on the main thread, so
                            // setProfileDetails can update the views directly.
                            List<StudentDetail> profileDetails = response.body().getStudentDetails();
                            setProfileDetails(profileDetails);

                        } else {
                            System.out.println("Response null");
                        }
                    } catch (Exception ex) {
                        System.out.println("Result: " + ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AdminStudentFullProfile> call, Throwable t) {
                    Log.e("Adminfullview_Response", t.toString());
                }
            });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Reads every value from element 0, so the list must hold at least one entry; any later
     * entries are ignored.
     */
    private void setProfileDetails(List<StudentDetail> profileDetails) {
        etRollNumber.setText(profileDetails.get(0).getStudentRollNumber());
        // The admission date is reformatted, so "2016-06-01" becomes "01-06-2016"; the date of
        // birth below is shown exactly as received.
        String date = FormatDate(profileDetails.get(0).getStudentAddmissionDate());
        etAdmissionDate.setText(date);
        etAdmissionClass.setText(profileDetails.get(0).getStudentAddmissionStandard());
        etDateofBirth.setText(profileDetails.get(0).getStudentDateOfBirth());
        etBloodGroup.setText(profileDetails.get(0).getStudentBloodGroup());
        etPhone.setText(profileDetails.get(0).getStudentPhone());
        etEmail.setText(profileDetails.get(0).getStudentEmail());
        etAadharNumber.setText(profileDetails.get(0).getStudentAadharNumber());
        etFoodAllergy.setText(profileDetails.get(0).getStudentFoodAllergy());
        etMotherName.setText(profileDetails.get(0).getStudentMotherName());
        etMotherOccupation.setText(profileDetails.get(0).getStudentMotherOccupation());
        etMotherPhone.setText(profileDetails.get(0).getStudentMotherPhone());
        etMotherEmail.setText(profileDetails.get(0).getStudentMotherEmail());
        etFatherName.setText(profileDetails.get(0).getStudentFatherName());
        etFatherOccupation.setText(profileDetails.get(0).getStudentFatherOccupation());
        etFatherPhone.setText(profileDetails.get(0).getStudentFatherPhone());
        etFatherEmail.setText(profileDetails.get(0).getStudentFatherEmail());
        etGuardianName.setText(profileDetails.get(0).getStudentGuardianName());
        etGuardianOccupation.setText(profileDetails.get(0).getStudentGuardianOccupation());
        etGuardianPhone.setText(profileDetails.get(0).getStudentGuardianPhone());
        etGuardianEmail.setText(profileDetails.get(0).getStudentGuardianEmail());
        // Seven address parts are joined with bare commas in a fixed order, giving for example
        // "Line1,Line2,PostOffice,Taluk,District,State,560001"; a null part shows up as the text
        // "null".
        etPresentAddress.setText(profileDetails.get(0).getStudentPresentAddress1() + "," + profileDetails.get(0).getStudentPresentAddress2() + "," + profileDetails.get(0).getStudentPresentPostofficeName() + "," + profileDetails.get(0).getStudentPresentTaluk() + "," + profileDetails.get(0).getStudentPresentDistrict() + "," + profileDetails.get(0).getStudentPresentState() + "," + profileDetails.get(0).getStudentPresentPincode());
        etPermanentAddress.setText(profileDetails.get(0).getStudentPermanentAddress1() + "," + profileDetails.get(0).getStudentPermanentAddress2() + "," + profileDetails.get(0).getStudentPermanentPostofficeName() + "," + profileDetails.get(0).getStudentPermanentTaluk() + "," + profileDetails.get(0).getStudentPermanentDistrict() + "," + profileDetails.get(0).getStudentPermanentState() + "," + profileDetails.get(0).getStudentPermanentPincode());
        etPreviousSchoolName.setText(profileDetails.get(0).getStudentPreviousSchoolName());
        etPreviousSchoolYear.setText(profileDetails.get(0).getStudentPreviousSchoolAcademicYear());
        etPreviousSchoolClass.setText(profileDetails.get(0).getStudentPreviousSchoolClass());
        etPreviousSchoolRollNumber.setText(profileDetails.get(0).getStudentPreviousSchoolRollNumber());
        etPreviousClassMarks.setText(profileDetails.get(0).getStudentPreviousSchoolMarks());
        etNationality.setText(profileDetails.get(0).getStudentNationality());
        etReligion.setText(profileDetails.get(0).getStudentReligion());
        etCaste.setText(profileDetails.get(0).getStudentCaste());
        etSubCaste.setText(profileDetails.get(0).getStudentSubCaste());
        etCasteCategory.setText(profileDetails.get(0).getStudentCasteCategory());
        etStatus.setText(profileDetails.get(0).getStudentStatus());
        String baseUrl = getString(R.string.base_url);
        // A null photo id gives an empty path; otherwise every ".." is removed before the path is
        // appended to the base_url string resource, so "../uploads/a.jpg" becomes
        // "/uploads/a.jpg".
        String profilePicpath = profileDetails.get(0).getStudentPhotoId() == null ? "" : profileDetails.get(0).getStudentPhotoId().replace("..", "");
        String imageUrl = baseUrl + profilePicpath;
        System.out.println("Image profile path: " + imageUrl);

        // Picasso shows default_profile while the image is loading.
        if (!imageUrl.equals(""))
            Picasso.with(this).load(imageUrl).placeholder(R.drawable.default_profile).into(imgProfilePic);
        // Name parts are joined with single spaces, so an empty middle name leaves two spaces
        // between the first and last names.
        tvStudentName.setText(profileDetails.get(0).getStudentFirstName() + " " + profileDetails.get(0).getStudentMiddleName() + " " + profileDetails.get(0).getStudentLastName());
        tvStudentClass.setText(profileDetails.get(0).getStudentStandard() + " " + profileDetails.get(0).getStudentDivision());
        // Only "m" and "f" change the radio buttons: the matching one is checked and disabled and
        // the other is hidden, while any other value leaves both as the layout defines them.
        String gender = profileDetails.get(0).getStudentSex();
        switch (gender) {
            case "m":
                radioButtonMale.setChecked(true);
                radioButtonMale.setEnabled(false);
                radioButtonFemale.setChecked(false);
                radioButtonFemale.setVisibility(View.GONE);
                break;

            case "f":
                radioButtonMale.setChecked(false);
                radioButtonFemale.setEnabled(false);
                radioButtonFemale.setChecked(true);
                radioButtonMale.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * Parses with yyyy-MM-dd and formats with dd-MM-yyyy in the default locale; text that cannot
     * be parsed gives null after the stack trace is printed.
     */
    public static String FormatDate(String dte) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            // parse reads from the start of the string and ignores trailing text, so "2016-06-01
            // 10:00:00" still yields "01-06-2016".
            date = inputFormat.parse(dte);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
