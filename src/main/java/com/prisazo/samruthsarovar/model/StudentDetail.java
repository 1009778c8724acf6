/*
 * Gson target holding one student's full record as 53 string fields, each filled from a snake_case
 * key and exposed through a matching getter. The fields fall into groups: identity and admission,
 * personal and contact data, and mother, father and guardian contacts. Further groups cover
 * present and permanent addresses, previous school, community, status and photo, and name,
 * standard, division and sex. Nothing is parsed or validated, so dates, numbers and codes reach
 * callers as raw text, and any key the server omits leaves its field null.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentDetail {
    /**
     * Stored as text: a quoted "007" keeps its zeros, and an unquoted JSON number such as 12 still
     * arrives as the string "12".
     */
    @SerializedName("student_roll_number")
    @Expose
    private String studentRollNumber;
    /**
     * The key spelling "addmission" must match the server exactly; the Java field name can change
     * freely because the annotation fixes the key.
     */
    @SerializedName("student_addmission_date")
    @Expose
    private String studentAddmissionDate;
    /**
     * The admission standard is separate from studentStandard below; the two can differ, and
     * nothing here reconciles them.
     */
    @SerializedName("student_addmission_standard")
    @Expose
    private String studentAddmissionStandard;
    /**
     * Date of birth stays unparsed text, so callers must know the incoming format before
     * converting it.
     */
    @SerializedName("student_date_of_birth")
    @Expose
    private String studentDateOfBirth;
    @SerializedName("student_blood_group")
    @Expose
    private String studentBloodGroup;
    /**
     * Phone numbers are strings, so characters such as + or spaces survive as sent; no validation
     * happens.
     */
    @SerializedName("student_phone")
    @Expose
    private String studentPhone;
    @SerializedName("student_email")
    @Expose
    private String studentEmail;
    /**
     * Kept as text like every other field here; nothing checks its length or digits.
     */
    @SerializedName("student_aadhar_number")
    @Expose
    private String studentAadharNumber;
    /**
     * Free text: null means the key was absent, while an empty string means it was sent blank.
     */
    @SerializedName("student_food_allergy")
    @Expose
    private String studentFoodAllergy;
    /**
     * Mother, father and guardian each get the same four fields in the same order: name,
     * occupation, phone and email.
     */
    @SerializedName("student_mother_name")
    @Expose
    private String studentMotherName;
    @SerializedName("student_mother_occupation")
    @Expose
    private String studentMotherOccupation;
    @SerializedName("student_mother_phone")
    @Expose
    private String studentMotherPhone;
    @SerializedName("student_mother_email")
    @Expose
    private String studentMotherEmail;
    @SerializedName("student_father_name")
    @Expose
    private String studentFatherName;
    @SerializedName("student_father_occupation")
    @Expose
    private String studentFatherOccupation;
    @SerializedName("student_father_phone")
    @Expose
    private String studentFatherPhone;
    @SerializedName("student_father_email")
    @Expose
    private String studentFatherEmail;
    /**
     * Guardian fields may be null independently of the parent fields.
     */
    @SerializedName("student_guardian_name")
    @Expose
    private String studentGuardianName;
    @SerializedName("student_guardian_occupation")
    @Expose
    private String studentGuardianOccupation;
    @SerializedName("student_guardian_phone")
    @Expose
    private String studentGuardianPhone;
    @SerializedName("student_guardian_email")
    @Expose
    private String studentGuardianEmail;
    /**
     * The present address has seven fields: two free-text lines, post office name, taluk,
     * district, state and pincode. The permanent block mirrors these exactly.
     */
    @SerializedName("student_present_address1")
    @Expose
    private String studentPresentAddress1;
    @SerializedName("student_present_address2")
    @Expose
    private String studentPresentAddress2;
    @SerializedName("student_present_postoffice_name")
    @Expose
    private String studentPresentPostofficeName;
    @SerializedName("student_present_taluk")
    @Expose
    private String studentPresentTaluk;
    @SerializedName("student_present_district")
    @Expose
    private String studentPresentDistrict;
    @SerializedName("student_present_state")
    @Expose
    private String studentPresentState;
    /**
     * Pincode is text: an unquoted JSON number like 12345 arrives as "12345", and no length check
     * is applied.
     */
    @SerializedName("student_present_pincode")
    @Expose
    private String studentPresentPincode;
    /**
     * The permanent address mirrors the present block field for field; nothing copies one into the
     * other.
     */
    @SerializedName("student_permanent_address1")
    @Expose
    private String studentPermanentAddress1;
    @SerializedName("student_permanent_address2")
    @Expose
    private String studentPermanentAddress2;
    @SerializedName("student_permanent_postoffice_name")
    @Expose
    private String studentPermanentPostofficeName;
    @SerializedName("student_permanent_taluk")
    @Expose
    private String studentPermanentTaluk;
    @SerializedName("student_permanent_district")
    @Expose
    private String studentPermanentDistrict;
    @SerializedName("student_permanent_state")
    @Expose
    private String studentPermanentState;
    @SerializedName("student_permanent_pincode")
    @Expose
    private String studentPermanentPincode;
    /**
     * Previous-school block: name, academic year, class, roll number and marks, all raw strings.
     */
    @SerializedName("student_previous_school_name")
    @Expose
    private String studentPreviousSchoolName;
    @SerializedName("student_previous_school_academic_year")
    @Expose
    private String studentPreviousSchoolAcademicYear;
    @SerializedName("student_previous_school_class")
    @Expose
    private String studentPreviousSchoolClass;
    @SerializedName("student_previous_school_roll_number")
    @Expose
    private String studentPreviousSchoolRollNumber;
    /**
     * Marks are text, so parse them before arithmetic; "85" + "5" concatenates to "855" rather
     * than adding to 90.
     */
    @SerializedName("student_previous_school_marks")
    @Expose
    private String studentPreviousSchoolMarks;
    /**
     * Nationality, religion, caste, sub-caste and caste category are stored as sent, and no lookup
     * or code resolution happens here.
     */
    @SerializedName("student_nationality")
    @Expose
    private String studentNationality;
    @SerializedName("student_religion")
    @Expose
    private String studentReligion;
    @SerializedName("student_caste")
    @Expose
    private String studentCaste;
    @SerializedName("student_sub_caste")
    @Expose
    private String studentSubCaste;
    @SerializedName("student_caste_category")
    @Expose
    private String studentCasteCategory;
    /**
     * Status passes through untouched; this class does not interpret its values.
     */
    @SerializedName("student_status")
    @Expose
    private String studentStatus;
    /**
     * The photo id is only an identifier string; nothing here builds an image path or address from
     * it.
     */
    @SerializedName("student_photo_id")
    @Expose
    private String studentPhotoId;
    /**
     * The name is split into first, middle and last with no combined getter, so callers join the
     * parts and may find the middle name null.
     */
    @SerializedName("student_first_name")
    @Expose
    private String studentFirstName;
    @SerializedName("student_middle_name")
    @Expose
    private String studentMiddleName;
    @SerializedName("student_last_name")
    @Expose
    private String studentLastName;
    /**
     * Standard and division are strings, the same pair that CircularPost and SubjectPost carry,
     * but nothing here builds those requests.
     */
    @SerializedName("student_standard")
    @Expose
    private String studentStandard;
    @SerializedName("student_division")
    @Expose
    private String studentDivision;
    /**
     * Stored as whatever text the server sends; no enum or mapping applies.
     */
    @SerializedName("student_sex")
    @Expose
    private String studentSex;

    /**
     * Getters return each field as is, null included; with private fields and no setters, only
     * reflection such as Gson's ever fills these values.
     */
    public String getStudentRollNumber() {
        return studentRollNumber;
    }

    public String getStudentAddmissionDate() {
        return studentAddmissionDate;
    }

    public String getStudentAddmissionStandard() {
        return studentAddmissionStandard;
    }

    public String getStudentDateOfBirth() {
        return studentDateOfBirth;
    }

    public String getStudentBloodGroup() {
        return studentBloodGroup;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public String getStudentAadharNumber() {
        return studentAadharNumber;
    }

    public String getStudentFoodAllergy() {
        return studentFoodAllergy;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public String getStudentMotherOccupation() {
        return studentMotherOccupation;
    }

    public String getStudentMotherPhone() {
        return studentMotherPhone;
    }

    public String getStudentMotherEmail() {
        return studentMotherEmail;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public String getStudentFatherOccupation() {
        return studentFatherOccupation;
    }

    public String getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public String getStudentFatherEmail() {
        return studentFatherEmail;
    }

    public String getStudentGuardianName() {
        return studentGuardianName;
    }

    public String getStudentGuardianOccupation() {
        return studentGuardianOccupation;
    }

    public String getStudentGuardianPhone() {
        return studentGuardianPhone;
    }

    public String getStudentGuardianEmail() {
        return studentGuardianEmail;
    }

    public String getStudentPresentAddress1() {
        return studentPresentAddress1;
    }

    public String getStudentPresentAddress2() {
        return studentPresentAddress2;
    }

    public String getStudentPresentPostofficeName() {
        return studentPresentPostofficeName;
    }

    public String getStudentPresentTaluk() {
        return studentPresentTaluk;
    }

    public String getStudentPresentDistrict() {
        return studentPresentDistrict;
    }

    public String getStudentPresentState() {
        return studentPresentState;
    }

    public String getStudentPresentPincode() {
        return studentPresentPincode;
    }

    public String getStudentPermanentAddress1() {
        return studentPermanentAddress1;
    }

    public String getStudentPermanentAddress2() {
        return studentPermanentAddress2;
    }

    public String getStudentPermanentPostofficeName() {
        return studentPermanentPostofficeName;
    }

    public String getStudentPermanentTaluk() {
        return studentPermanentTaluk;
    }

    public String getStudentPermanentDistrict() {
        return studentPermanentDistrict;
    }

    public String getStudentPermanentState() {
        return studentPermanentState;
    }

    public String getStudentPermanentPincode() {
        return studentPermanentPincode;
    }

    public String getStudentPreviousSchoolName() {
        return studentPreviousSchoolName;
    }

    public String getStudentPreviousSchoolAcademicYear() {
        return studentPreviousSchoolAcademicYear;
    }

    public String getStudentPreviousSchoolClass() {
        return studentPreviousSchoolClass;
    }

    public String getStudentPreviousSchoolRollNumber() {
        return studentPreviousSchoolRollNumber;
    }

    public String getStudentPreviousSchoolMarks() {
        return studentPreviousSchoolMarks;
    }

    public String getStudentNationality() {
        return studentNationality;
    }

    public String getStudentReligion() {
        return studentReligion;
    }

    public String getStudentCaste() {
        return studentCaste;
    }

    public String getStudentSubCaste() {
        return studentSubCaste;
    }

    public String getStudentCasteCategory() {
        return studentCasteCategory;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public String getStudentPhotoId() {
        return studentPhotoId;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public String getStudentMiddleName() {
        return studentMiddleName;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public String getStudentStandard() {
        return studentStandard;
    }

    public String getStudentDivision() {
        return studentDivision;
    }

    public String getStudentSex() {
        return studentSex;
    }
}
