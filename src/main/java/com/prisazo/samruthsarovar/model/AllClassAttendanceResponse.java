package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the "all_class" array, giving one AllClas entry per class.
 */
public class AllClassAttendanceResponse {
    @SerializedName("all_class")
    @Expose
    private List<AllClas> allClass;

    public List<AllClas> getAllClass() {
        return allClass;
    }
}
