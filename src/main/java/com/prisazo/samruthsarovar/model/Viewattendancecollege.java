/*
 * Describes one day of attendance: a date string, a list of Status entries, and in and out times,
 * each filled from the JSON key of the same snake-case name. Setters and with-methods replace
 * fields in place, and the with-methods return this for chaining.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Viewattendancecollege {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private List<Status> status = null;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value: a String for "09:30", a
     * Double for 930, null for JSON null. Callers must check the type before casting.
     */
    @SerializedName("in_time")
    @Expose
    private Object inTime;
    @SerializedName("out_time")
    @Expose
    private Object outTime;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Viewattendancecollege() {
    }

    /**
     * Arguments follow the order date, status, in time, out time.
     */
    public Viewattendancecollege(String date, List<Status> status, Object inTime, Object outTime) {
        super();
        this.date = date;
        this.status = status;
        this.inTime = inTime;
        this.outTime = outTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Viewattendancecollege withDate(String date) {
        this.date = date;
        return this;
    }

    public List<Status> getStatus() {
        return status;
    }

    public void setStatus(List<Status> status) {
        this.status = status;
    }

    public Viewattendancecollege withStatus(List<Status> status) {
        this.status = status;
        return this;
    }

    public Object getInTime() {
        return inTime;
    }

    public void setInTime(Object inTime) {
        this.inTime = inTime;
    }

    public Viewattendancecollege withInTime(Object inTime) {
        this.inTime = inTime;
        return this;
    }

    public Object getOutTime() {
        return outTime;
    }

    public void setOutTime(Object outTime) {
        this.outTime = outTime;
    }

    public Viewattendancecollege withOutTime(Object outTime) {
        this.outTime = outTime;
        return this;
    }

}
