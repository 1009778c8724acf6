/*
 * Holds a weekly timetable as six lists of TimeTablePeriod, one per day from Monday to Saturday,
 * each filled from the JSON key with the same upper-case day name. The no-argument constructor
 * leaves every day null until something sets it. The six-argument constructor, the setters and the
 * with-methods store the given lists directly. The with-methods return the same instance, so calls
 * can be chained to build one response in place.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeTableResponse {

    /**
     * The key must match "MONDAY" exactly, because Gson key matching is case-sensitive; a day
     * missing from the JSON keeps its null initializer rather than becoming an empty list.
     */
    @SerializedName("MONDAY")
    @Expose
    private List<TimeTablePeriod> mONDAY = null;
    @SerializedName("TUESDAY")
    @Expose
    private List<TimeTablePeriod> tUESDAY = null;
    @SerializedName("WEDNESDAY")
    @Expose
    private List<TimeTablePeriod> wEDNESDAY = null;
    @SerializedName("THURSDAY")
    @Expose
    private List<TimeTablePeriod> tHURSDAY = null;
    @SerializedName("FRIDAY")
    @Expose
    private List<TimeTablePeriod> fRIDAY = null;
    @SerializedName("SATURDAY")
    @Expose
    private List<TimeTablePeriod> sATURDAY = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public TimeTableResponse() {
    }

    /**
     * Arguments run from Monday to Saturday in that order; swapping two of them files one day's
     * periods under another day without any error.
     */
    public TimeTableResponse(List<TimeTablePeriod> mONDAY, List<TimeTablePeriod> tUESDAY, List<TimeTablePeriod> wEDNESDAY, List<TimeTablePeriod> tHURSDAY, List<TimeTablePeriod> fRIDAY, List<TimeTablePeriod> sATURDAY) {
        super();
        this.mONDAY = mONDAY;
        this.tUESDAY = tUESDAY;
        this.wEDNESDAY = wEDNESDAY;
        this.tHURSDAY = tHURSDAY;
        this.fRIDAY = fRIDAY;
        this.sATURDAY = sATURDAY;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this response; the result is null
     * when the key was missing.
     */
    public List<TimeTablePeriod> getMONDAY() {
        return mONDAY;
    }

    public void setMONDAY(List<TimeTablePeriod> mONDAY) {
        this.mONDAY = mONDAY;
    }

    /**
     * Sets Monday and returns this same object, so new
     * TimeTableResponse().withMONDAY(a).withTUESDAY(b) fills two days and leaves the other four
     * null.
     */
    public TimeTableResponse withMONDAY(List<TimeTablePeriod> mONDAY) {
        this.mONDAY = mONDAY;
        return this;
    }

    public List<TimeTablePeriod> getTUESDAY() {
        return tUESDAY;
    }

    public void setTUESDAY(List<TimeTablePeriod> tUESDAY) {
        this.tUESDAY = tUESDAY;
    }

    public TimeTableResponse withTUESDAY(List<TimeTablePeriod> tUESDAY) {
        this.tUESDAY = tUESDAY;
        return this;
    }

    public List<TimeTablePeriod> getWEDNESDAY() {
        return wEDNESDAY;
    }

    public void setWEDNESDAY(List<TimeTablePeriod> wEDNESDAY) {
        this.wEDNESDAY = wEDNESDAY;
    }

    public TimeTableResponse withWEDNESDAY(List<TimeTablePeriod> wEDNESDAY) {
        this.wEDNESDAY = wEDNESDAY;
        return this;
    }

    public List<TimeTablePeriod> getTHURSDAY() {
        return tHURSDAY;
    }

    public void setTHURSDAY(List<TimeTablePeriod> tHURSDAY) {
        this.tHURSDAY = tHURSDAY;
    }

    public TimeTableResponse withTHURSDAY(List<TimeTablePeriod> tHURSDAY) {
        this.tHURSDAY = tHURSDAY;
        return this;
    }

    public List<TimeTablePeriod> getFRIDAY() {
        return fRIDAY;
    }

    public void setFRIDAY(List<TimeTablePeriod> fRIDAY) {
        this.fRIDAY = fRIDAY;
    }

    public TimeTableResponse withFRIDAY(List<TimeTablePeriod> fRIDAY) {
        this.fRIDAY = fRIDAY;
        return this;
    }

    public List<TimeTablePeriod> getSATURDAY() {
        return sATURDAY;
    }

    public void setSATURDAY(List<TimeTablePeriod> sATURDAY) {
        this.sATURDAY = sATURDAY;
    }

    public TimeTableResponse withSATURDAY(List<TimeTablePeriod> sATURDAY) {
        this.sATURDAY = sATURDAY;
        return this;
    }

}
