package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A student profile as login and refresh answer it: the studentprofile record under the names its callers use. */
public class Student extends studentprofile {
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getUID() {
        return getStudentUID();
    }

    public String getStudentRollNo() {
        return getStudentRollNumber();
    }

    public String getStudentState() {
        return getStudentStatus();
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
