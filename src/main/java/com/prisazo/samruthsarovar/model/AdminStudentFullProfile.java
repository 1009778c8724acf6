/*
 * Gson model mapping the "student_details" array to a list of StudentDetail records. The list is
 * null when the key is absent.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminStudentFullProfile {
    @SerializedName("student_details")
    @Expose
    private List<StudentDetail> studentDetails;

    public List<StudentDetail> getStudentDetails() {
        return studentDetails;
    }
}
