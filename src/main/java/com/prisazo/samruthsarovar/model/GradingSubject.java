/*
 * Gson target pairing a subject name with its grade, both read as strings from "subject" and
 * "grade"; either is null when missing.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GradingSubject {
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("grade")
    @Expose
    private String grade;

    public String getSubject() {
        return subject;
    }

    public String getGrade() {
        return grade;
    }
}
