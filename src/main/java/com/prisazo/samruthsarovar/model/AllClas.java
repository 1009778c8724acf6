package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllClas {
    @SerializedName("standard_id")
    @Expose
    private String standardId;

    @SerializedName("standard_name")
    @Expose
    private String standardName;

    @SerializedName("standard_division_name")
    @Expose
    private String standardDivisionName;

    @SerializedName("standard_colour")
    @Expose
    private String standardColour;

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

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getStandardDivisionName() {
        return standardDivisionName;
    }

    public void setStandardDivisionName(String standardDivisionName) {
        this.standardDivisionName = standardDivisionName;
    }

    public String getStandardColour() {
        return standardColour;
    }

    public void setStandardColour(String standardColour) {
        this.standardColour = standardColour;
    }

    public Integer getStudentCount() {
        return studentCount;
    }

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
