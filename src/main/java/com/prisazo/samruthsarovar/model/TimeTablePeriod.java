/*
 * Holds one timetable period read from a server response by Gson: start and end times, staff and
 * subject, all kept as strings. Only getters exist, so the values come from deserialization alone.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeTablePeriod {
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("staff")
    @Expose
    private String staff;
    @SerializedName("subject")
    @Expose
    private String subject;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getStaff() {
        return staff;
    }

    public String getSubject() {
        return subject;
    }
}
