/*
 * Gson model for the JSON key attendance_status, which holds a list of AttendanceStatus entries.
 * The constructor, the setter and withAttendanceStatus each replace the stored list reference.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAttendanceStatus {

    @SerializedName("attendance_status")
    @Expose
    private List<AttendanceStatus> attendanceStatus = null;

    public AddAttendanceStatus() {
    }

    public AddAttendanceStatus(List<AttendanceStatus> attendanceStatus) {
        super();
        this.attendanceStatus = attendanceStatus;
    }

    public List<AttendanceStatus> getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(List<AttendanceStatus> attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    /**
     * Returns this, so the call can be chained.
     */
    public AddAttendanceStatus withAttendanceStatus(List<AttendanceStatus> attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
        return this;
    }

}
