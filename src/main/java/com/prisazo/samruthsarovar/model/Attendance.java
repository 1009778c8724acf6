/*
 * Read-only Gson model of one month's attendance: the month name, total and present counts, and a
 * percentage. Counts are primitive ints and the percentage is a double, so a missing key reads as
 * zero, not null.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance {
    // the month's English name, e.g. "January"
    @SerializedName("month")
    @Expose
    private String month;

    @SerializedName("total_count")
    @Expose
    private int totalCount;

    @SerializedName("total_present")
    @Expose
    private int totalPresent;

    @SerializedName("total_percentage")
    @Expose
    private double totalPercentage;

    public String getMonth() {
        return month;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPresent() {
        return totalPresent;
    }

    public double getTotalPercentage() {
        return totalPercentage;
    }
}
