/*
 * Holds one attendance entry, a date and a status, filled by Gson from the server's field names.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class Viewattendance {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Orders entries by plain string comparison of their dates. This matches calendar order only
     * for zero-padded year-first text such as 2024-06-05, and a null date throws.
     */
    public static Comparator<Viewattendance> COMPARE_BY_DATE = new Comparator<Viewattendance>() {
        public int compare(Viewattendance lhs, Viewattendance rhs) {
            return lhs.date.compareTo(rhs.date);
        }
    };

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
