/*
 * Represents one work-done entry with an id, staff, subject, name, details, start and end times,
 * date and a path, all kept as strings read from JSON keys prefixed with "workdone_". A static
 * comparator orders entries by id. A nine-argument constructor, setters and chaining with-methods
 * fill the fields. Nothing is parsed or checked, so dates and times stay in whatever text form the
 * source supplies.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class Workdone {

    @SerializedName("workdone_id")
    @Expose
    private String workdoneId;
    @SerializedName("workdone_staff")
    @Expose
    private String workdoneStaff;
    @SerializedName("workdone_subject")
    @Expose
    private String workdoneSubject;
    @SerializedName("workdone_name")
    @Expose
    private String workdoneName;
    @SerializedName("workdone_start_time")
    @Expose
    private String workdoneStarttime;
    @SerializedName("workdone_end_time")
    @Expose
    private String workdoneEndtime;
    @SerializedName("workdone_details")
    @Expose
    private String workdoneDetails;
    @SerializedName("workdone_date")
    @Expose
    private String workdoneDate;
    @SerializedName("workdone_path")
    @Expose
    private String workdonePath;


    /**
     * Compares ids as strings, character by character, so "10" sorts before "9" and "100" before
     * "20"; a null id on either side throws NullPointerException.
     */
    public static Comparator<Workdone> COMPARE_BY_workdoneID =  new Comparator<Workdone>() {
        @Override
        public int compare(Workdone lhs, Workdone rhs) {
            return lhs.workdoneId.compareTo(rhs.workdoneId);
        }

    };

    /**
     * Parameter order differs from field order, with details coming before the start and end
     * times. A call such as new Workdone(id, staff, subject, name, "9:00", "10:00", ...) therefore
     * stores "9:00" as details and "10:00" as the start time.
     */
    public Workdone(String workdoneId, String workdoneStaff, String workdoneSubject, String workdoneName, String workdoneDetails, String workdoneStarttime, String workdoneEndtime,String workdoneDate, String workdonePath) {
        super();
        this.workdoneId = workdoneId;
        this.workdoneStaff = workdoneStaff;
        this.workdoneSubject = workdoneSubject;
        this.workdoneName = workdoneName;
        this.workdoneStarttime = workdoneStarttime;
        this.workdoneEndtime = workdoneEndtime;
        this.workdoneDetails = workdoneDetails;
        this.workdoneDate = workdoneDate;
        this.workdonePath = workdonePath;
    }

    /**
     * Most accessors begin with the lower-case field name, as getworkdoneId does, while the time
     * accessors use getWorkdoneStarttime; callers must use the exact spelling.
     */
    public String getworkdoneId() {
        return workdoneId;
    }

    public void setworkdoneId(String workdoneId) {
        this.workdoneId = workdoneId;
    }

    public void setWorkdoneStarttime(String workdoneStarttime) {
        this.workdoneStarttime = workdoneStarttime;
    }

    public void setWorkdoneEndtime(String workdoneEndtime) {
        this.workdoneEndtime = workdoneEndtime;
    }

    /**
     * Sets the id and returns this object so further with-calls can chain. Changing the id of an
     * entry in a list sorted with COMPARE_BY_workdoneID leaves that list out of order until it is
     * sorted again.
     */
    public Workdone withworkdoneId(String workdoneId) {
        this.workdoneId = workdoneId;
        return this;
    }

    public String getworkdoneStaff() {
        return workdoneStaff;
    }

    public void setworkdoneStaff(String workdoneStaff) {
        this.workdoneStaff = workdoneStaff;
    }

    public Workdone withworkdoneStaff(String workdoneStaff) {
        this.workdoneStaff = workdoneStaff;
        return this;
    }

    public String getworkdoneSubject() {
        return workdoneSubject;
    }

    public void setworkdoneSubject(String workdoneSubject) {
        this.workdoneSubject = workdoneSubject;
    }

    public Workdone withworkdoneSubject(String workdoneSubject) {
        this.workdoneSubject = workdoneSubject;
        return this;
    }

    public String getworkdoneName() {
        return workdoneName;
    }

    public void setworkdoneName(String workdoneName) {
        this.workdoneName = workdoneName;
    }

    public Workdone withworkdoneName(String workdoneName) {
        this.workdoneName = workdoneName;
        return this;
    }

    public String getworkdoneDetails() {
        return workdoneDetails;
    }

    public String getWorkdoneStarttime() {
        return workdoneStarttime;
    }

    public String getWorkdoneEndtime() {
        return workdoneEndtime;
    }

    public void setworkdoneDetails(String workdoneDetails) {
        this.workdoneDetails = workdoneDetails;
    }

    public Workdone withworkdoneDetails(String workdoneDetails) {
        this.workdoneDetails = workdoneDetails;
        return this;
    }

    public String getworkdoneDate() {
        return workdoneDate;
    }

    public void setworkdoneDate(String workdoneDate) {
        this.workdoneDate = workdoneDate;
    }

    public Workdone withworkdoneDate(String workdoneDate) {
        this.workdoneDate = workdoneDate;
        return this;
    }

    public String getworkdonePath() {
        return workdonePath;
    }

    public void setworkdonePath(String workdonePath) {
        this.workdonePath = workdonePath;
    }

    public Workdone withworkdonePath(String workdonePath) {
        this.workdonePath = workdonePath;
        return this;
    }

}
