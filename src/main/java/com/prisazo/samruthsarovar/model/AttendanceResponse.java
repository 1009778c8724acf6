/*
 * Gson model of an attendance summary: one Attendance row per month plus overall total, present
 * and percentage figures. Missing number keys default to zero, while a missing "attendance" array
 * leaves the list null.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse {
    @SerializedName("attendance")
    @Expose
    private List<Attendance> attendance;

    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("present")
    @Expose
    private int present;

    @SerializedName("percentage")
    @Expose
    private double percentage;

    public List<Attendance> getAttendance() {
        return attendance;
    }

    public int getTotal() {
        return total;
    }

    public int getPresent() {
        return present;
    }

    public double getPercentage() {
        return percentage;
    }
}
