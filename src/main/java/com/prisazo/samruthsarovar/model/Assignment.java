/*
 * Read-only Gson model of one assignment: name, subject, staff, details, start and end dates, and
 * a path, each read from its "assignment_"-prefixed key. Dates and path stay plain strings that
 * nothing here parses, so callers must format or parse them.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Assignment {
    @SerializedName("assignment_name")
    @Expose
    private String assignmentName;

    @SerializedName("assignment_subject")
    @Expose
    private String assignmentSubject;

    @SerializedName("assignment_staff")
    @Expose
    private String assignmentStaff;

    @SerializedName("assignment_details")
    @Expose
    private String assignmentDetails;

    /**
     * The raw string as received; no date format is checked here, and the same holds for the end
     * date.
     */
    @SerializedName("assignment_start_date")
    @Expose
    private String assignmentStartDate;

    @SerializedName("assignment_end_date")
    @Expose
    private String assignmentEndDate;

    /**
     * Kept as the string received; it is neither resolved nor validated here.
     */
    @SerializedName("assignment_path")
    @Expose
    private String assignmentPath;

    public String getAssignmentName() {
        return assignmentName;
    }

    public String getAssignmentSubject() {
        return assignmentSubject;
    }

    public String getAssignmentStaff() {
        return assignmentStaff;
    }

    public String getAssignmentDetails() {
        return assignmentDetails;
    }

    public String getAssignmentStartDate() {
        return assignmentStartDate;
    }

    public String getAssignmentEndDate() {
        return assignmentEndDate;
    }

    public String getAssignmentPath() {
        return assignmentPath;
    }
}
