/*
 * Gson wrapper for the "student" array, read as a list of Student objects, or null if the key is
 * missing.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllStudentDetailsResponse {
    @SerializedName("student")
    @Expose
    private List<Student> student;

    public List<Student> getStudent() {
        return student;
    }
}
