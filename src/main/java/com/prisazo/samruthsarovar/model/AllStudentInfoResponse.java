/*
 * Gson wrapper whose "all_student" array becomes the list of AllStudent rows from getAllStudent.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllStudentInfoResponse {
    @SerializedName("all_student")
    @Expose
    private List<AllStudent> allStudent;

    public List<AllStudent> getAllStudent() {
        return allStudent;
    }
}
