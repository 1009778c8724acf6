/*
 * Parses the "dashboard" array into a list of Dashboard; a missing key leaves the list null, so
 * callers check before iterating.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse {
    @SerializedName("dashboard")
    @Expose
    private List<Dashboard> dashboard;

    public List<Dashboard> getDashboard() {
        return dashboard;
    }
}
