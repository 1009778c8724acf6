package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Student {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("student_UID")
    @Expose
    private String uid;
    @SerializedName("student_division")
    @Expose
    private String studentDivision;
    @SerializedName("student_standard")
    @Expose
    private String studentStandard;
    @SerializedName("student_roll_number")
    @Expose
    private String studentRollNo;
    @SerializedName("student_reg_no")
    @Expose
    private String studentRegNo;
    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("student_sex")
    @Expose
    private String studentSex;
    @SerializedName("student_date_of_birth")
    @Expose
    private String studentDateOfBirth;
    @SerializedName("student_city")
    @Expose
    private String studentCity;
    @SerializedName("student_pincode")
    @Expose
    private String studentPincode;
    @SerializedName("student_religion")
    @Expose
    private String studentReligion;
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
    @SerializedName("student_elective1")
    @Expose
    private String studentElective1;
    @SerializedName("student_photo_id")
    @Expose
    private String studentPhotoId;
    @SerializedName("student_status")
    @Expose
    private String studentState;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getUID() {
        return uid;
    }

    public String getStudentDivision() {
        return studentDivision;
    }

    public String getStudentStandard() {
        return studentStandard;
    }

    public String getStudentRollNo() {
        return studentRollNo;
    }

    public String getStudentRegNo() {
        return studentRegNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public String getStudentDateOfBirth() {
        return studentDateOfBirth;
    }

    public String getStudentCity() {
        return studentCity;
    }

    public String getStudentPincode() {
        return studentPincode;
    }

    public String getStudentReligion() {
        return studentReligion;
    }

    public String getStudentCategory() {
        return studentCategory;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public String getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public String getStudentMotherPhone() {
        return studentMotherPhone;
    }

    public String getStudentAdmissionLang() {
        return studentAdmissionLang;
    }

    public String getStudentFirstLang() {
        return studentFirstLang;
    }

    public String getStudentElective1() {
        return studentElective1;
    }

    public String getStudentPhotoId() {
        return studentPhotoId;
    }

    public String getStudentState() {
        return studentState;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
