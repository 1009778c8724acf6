/*
 * Models one student's profile record: identity, class placement, personal details, family
 * contacts, language choices, a photo id and a status, each a String read from a snake-case JSON
 * key. There is no explicit constructor, so only the default one exists and every field starts
 * null until Gson or a setter fills it. Getters return the stored value, and setters assign it
 * without trimming, parsing or checking.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class studentprofile {

    /**
     * Read from the plain key "type", unlike the other fields, whose keys begin with "student_".
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The key "student_UID" contains upper-case letters and must match exactly, so a payload that
     * sends "student_uid" leaves this field null.
     */
    @SerializedName("student_UID")
    @Expose
    private String studentUID;
    /**
     * Division and standard are kept as text, so any numeric comparison needs parsing first; as
     * strings, "10" sorts before "9".
     */
    @SerializedName("student_division")
    @Expose
    private String studentDivision;
    @SerializedName("student_standard")
    @Expose
    private String studentStandard;
    /**
     * Roll and register numbers are strings, which keeps leading zeros such as "007" that a
     * numeric type would drop.
     */
    @SerializedName("student_roll_number")
    @Expose
    private String studentRollNumber;
    @SerializedName("student_reg_no")
    @Expose
    private String studentRegNo;
    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("student_sex")
    @Expose
    private String studentSex;
    /**
     * The date of birth is stored exactly as the source writes it; age or date comparisons require
     * the caller to parse it in that source's format.
     */
    @SerializedName("student_date_of_birth")
    @Expose
    private String studentDateOfBirth;
    @SerializedName("student_city")
    @Expose
    private String studentCity;
    /**
     * The pincode and parent phone numbers are strings, so leading zeros and any "+" prefix
     * survive; no length or digit check is made.
     */
    @SerializedName("student_pincode")
    @Expose
    private String studentPincode;
    @SerializedName("student_religion")
    @Expose
    private String studentReligion;
    @SerializedName("student_caste")
    @Expose
    private String studentCaste;
    @SerializedName("student_category")
    @Expose
    private String studentCategory;
    @SerializedName("student_father_name")
    @Expose
    private String studentFatherName;
    @SerializedName("student_father_phone")
    @Expose
    private String studentFatherPhone;
    @SerializedName("student_mother_name")
    @Expose
    private String studentMotherName;
    @SerializedName("student_mother_phone")
    @Expose
    private String studentMotherPhone;
    @SerializedName("student_admission_lang")
    @Expose
    private String studentAdmissionLang;
    @SerializedName("student_first_lang")
    @Expose
    private String studentFirstLang;
    /**
     * Only one elective field exists, mapped from "student_elective1"; Gson skips any other
     * elective key in the JSON because no field matches it.
     */
    @SerializedName("student_elective1")
    @Expose
    private String studentElective1;
    /**
     * Holds the photo id string only; this object carries no image data.
     */
    @SerializedName("student_photo_id")
    @Expose
    private String studentPhotoId;
    @SerializedName("student_status")
    @Expose
    private String studentStatus;

    /**
     * The getters and setters below come as one pair per field, in declaration order, each
     * returning or storing the field as is and passing null through unchanged.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStudentUID() {
        return studentUID;
    }

    /**
     * Setting a new UID changes only this field; nothing else in the class derives from it.
     */
    public void setStudentUID(String studentUID) {
        this.studentUID = studentUID;
    }

    public String getStudentDivision() {
        return studentDivision;
    }

    public void setStudentDivision(String studentDivision) {
        this.studentDivision = studentDivision;
    }

    public String getStudentStandard() {
        return studentStandard;
    }

    public void setStudentStandard(String studentStandard) {
        this.studentStandard = studentStandard;
    }

    public String getStudentRollNumber() {
        return studentRollNumber;
    }

    public void setStudentRollNumber(String studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    public String getStudentRegNo() {
        return studentRegNo;
    }

    public void setStudentRegNo(String studentRegNo) {
        this.studentRegNo = studentRegNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    public String getStudentDateOfBirth() {
        return studentDateOfBirth;
    }

    public void setStudentDateOfBirth(String studentDateOfBirth) {
        this.studentDateOfBirth = studentDateOfBirth;
    }

    public String getStudentCity() {
        return studentCity;
    }

    public void setStudentCity(String studentCity) {
        this.studentCity = studentCity;
    }

    public String getStudentPincode() {
        return studentPincode;
    }

    public void setStudentPincode(String studentPincode) {
        this.studentPincode = studentPincode;
    }

    public String getStudentReligion() {
        return studentReligion;
    }

    public void setStudentReligion(String studentReligion) {
        this.studentReligion = studentReligion;
    }

    public String getStudentCaste() {
        return studentCaste;
    }

    public void setStudentCaste(String studentCaste) {
        this.studentCaste = studentCaste;
    }

    public String getStudentCategory() {
        return studentCategory;
    }

    public void setStudentCategory(String studentCategory) {
        this.studentCategory = studentCategory;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public void setStudentFatherName(String studentFatherName) {
        this.studentFatherName = studentFatherName;
    }

    public String getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public void setStudentFatherPhone(String studentFatherPhone) {
        this.studentFatherPhone = studentFatherPhone;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public void setStudentMotherName(String studentMotherName) {
        this.studentMotherName = studentMotherName;
    }

    public String getStudentMotherPhone() {
        return studentMotherPhone;
    }

    public void setStudentMotherPhone(String studentMotherPhone) {
        this.studentMotherPhone = studentMotherPhone;
    }

    public String getStudentAdmissionLang() {
        return studentAdmissionLang;
    }

    public void setStudentAdmissionLang(String studentAdmissionLang) {
        this.studentAdmissionLang = studentAdmissionLang;
    }

    public String getStudentFirstLang() {
        return studentFirstLang;
    }

    public void setStudentFirstLang(String studentFirstLang) {
        this.studentFirstLang = studentFirstLang;
    }

    public String getStudentElective1() {
        return studentElective1;
    }

    public void setStudentElective1(String studentElective1) {
        this.studentElective1 = studentElective1;
    }

    public String getStudentPhotoId() {
        return studentPhotoId;
    }

    public void setStudentPhotoId(String studentPhotoId) {
        this.studentPhotoId = studentPhotoId;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

}
