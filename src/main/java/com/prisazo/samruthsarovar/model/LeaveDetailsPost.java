/*
 * Gson-annotated record of one leave entry: uid, subject, description, start and end dates, status
 * and student name. All are strings and read-only through getters.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveDetailsPost {
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Status is raw text from "status"; no values are checked or mapped here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The field keeps the JSON key's own snake_case spelling, which is why its getter is
     * getStudent_name.
     */
    @SerializedName("student_name")
    @Expose
    private String student_name;

    public String getUid() {
        return uid;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatus() {
        return status;
    }

    public String getStudent_name() {
        return student_name;
    }
}
