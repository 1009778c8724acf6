/*
 * Gson wrapper mapping the "all_subject" array to the list of AllSubject entries from
 * getAllSubject.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllSubjectResponse {
    @SerializedName("all_subject")
    @Expose
    private List<AllSubject> allSubject;

    public List<AllSubject> getAllSubject() {
        return allSubject;
    }
}
