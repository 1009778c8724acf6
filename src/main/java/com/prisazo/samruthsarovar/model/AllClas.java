/*
 * Adds four counts to Admin_All_Standard, which Gson fills from "student_count", "present_count",
 * "assignment_count" and "workdone_count". The counts are boxed Integers, so a missing key leaves
 * null, and unboxing that null to int throws NullPointerException.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A class of the staff's class list: the standard and its counts. */
public class AllClas extends Admin_All_Standard {

    @SerializedName("student_count")
    @Expose
    private Integer studentCount;

    @SerializedName("present_count")
    @Expose
    private Integer presentCount;

    @SerializedName("assignment_count")
    @Expose
    private Integer assignmentCount;

    @SerializedName("workdone_count")
    @Expose
    private Integer workdoneCount;

    public Integer getStudentCount() {
        return studentCount;
    }

    /**
     * The setters let callers overwrite a count after parsing. They accept any value, null
     * included.
     */
    public void setStudentCount(Integer studentCount) {
        this.studentCount = studentCount;
    }

    public Integer getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(Integer presentCount) {
        this.presentCount = presentCount;
    }

    public Integer getAssignmentCount() {
        return assignmentCount;
    }

    public void setAssignmentCount(Integer assignmentCount) {
        this.assignmentCount = assignmentCount;
    }

    public Integer getWorkdoneCount() {
        return workdoneCount;
    }

    public void setWorkdoneCount(Integer workdoneCount) {
        this.workdoneCount = workdoneCount;
    }
}
