/*
 * Gson model of one student row: roll number, UID, first name, two phone numbers, status and an
 * attendance value, each under its snake_case JSON key. The numeric fields are boxed Longs, so an
 * absent key gives null rather than zero. Phone numbers and status have getters only, while the
 * other fields can be overwritten after parsing.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllStudent {
    @SerializedName("student_roll_number")
    @Expose
    private Long studentRollNumber;

    /**
     * Gson matches keys case-sensitively, so the JSON must spell "student_UID" exactly.
     */
    @SerializedName("student_UID")
    @Expose
    private String studentUid;

    @SerializedName("student_first_name")
    @Expose
    private String studentFirstName;

    @SerializedName("student_father_phone")
    @Expose
    private String studentFatherPhone;

    @SerializedName("student_phone")
    @Expose
    private String studentPhone;

    @SerializedName("student_status")
    @Expose
    private String studentStatus;

    @SerializedName("student_attendance")
    @Expose
    private Long studentAttendance;

    public Long getStudentRollNumber() {
        return studentRollNumber;
    }

    /**
     * Setters let callers replace parsed values. Nulls are accepted.
     */
    public void setStudentRollNumber(Long studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    public String getStudentUid() {
        return studentUid;
    }

    public void setStudentUid(String studentUid) {
        this.studentUid = studentUid;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public String getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public void setStudentFatherPhone(String studentFatherPhone) {
        this.studentFatherPhone = studentFatherPhone;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public Long getStudentAttendance() {
        return studentAttendance;
    }

    public void setStudentAttendance(Long studentAttendance) {
        this.studentAttendance = studentAttendance;
    }
}
