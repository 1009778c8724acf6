/*
 * Gson wrapper mapping the "viewattendance" array to a list of Viewattendance entries, or null
 * when the key is absent.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceDetails {
    @SerializedName("viewattendance")
    @Expose
    private List<Viewattendance> viewattendance;

    public List<Viewattendance> getViewattendance() {
        return viewattendance;
    }
}
