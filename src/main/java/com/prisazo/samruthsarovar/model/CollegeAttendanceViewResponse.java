/*
 * Wraps the "viewattendancecollege" array as a list of Viewattendancecollege records;
 * getViewattendancecollege returns null, not an empty list, when the key is missing.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeAttendanceViewResponse {
    @SerializedName("viewattendancecollege")
    @Expose
    private List<Viewattendancecollege> viewattendancecollege;

    public List<Viewattendancecollege> getViewattendancecollege() {
        return viewattendancecollege;
    }
}
