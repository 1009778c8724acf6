/*
 * Holds the "exam" array as a list of Exam objects, or null when the key is absent.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamResponse {
    @SerializedName("exam")
    @Expose
    private List<Exam> exam;

    public List<Exam> getExam() {
        return exam;
    }
}
