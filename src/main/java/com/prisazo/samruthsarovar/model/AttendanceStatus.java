/*
 * Gson model of one student's attendance mark: the student, their name, a numeric id and a status
 * string. All four fields can be set after parsing, but the id has a setter and no getter.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceStatus {
    // the student's UID
    @SerializedName("attendance_student")
    @Expose
    private String attendanceStudent;

    @SerializedName("attendance_student_name")
    @Expose
    private String attendanceStudentName;

    /**
     * A boxed Integer, so an absent key leaves null instead of zero.
     */
    @SerializedName("attendance_student_id")
    @Expose
    private Integer attendanceStudentId;

    /**
     * Kept as the raw string received; no set of allowed values is enforced here.
     */
    @SerializedName("attendance_status")
    @Expose
    private String attendanceStatus;

    public String getAttendanceStudent() {
        return attendanceStudent;
    }

    public void setAttendanceStudent(String attendanceStudent) {
        this.attendanceStudent = attendanceStudent;
    }

    public String getAttendanceStudentName() {
        return attendanceStudentName;
    }

    public void setAttendanceStudentName(String attendanceStudentName) {
        this.attendanceStudentName = attendanceStudentName;
    }

    public void setAttendanceStudentId(Integer attendanceStudentId) {
        this.attendanceStudentId = attendanceStudentId;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }
}
