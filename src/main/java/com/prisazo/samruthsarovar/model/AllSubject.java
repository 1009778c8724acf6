/*
 * Gson model of one subject, with the "subject_code" and "subject_name" keys as strings that can
 * be read but not set after parsing.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSubject {
    @SerializedName("subject_code")
    @Expose
    private String subjectCode;

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
