/*
 * Maps the "all_staff" array to a list of AllStaff; getAllStaff returns null when the key is
 * absent.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffResponse {
    @SerializedName("all_staff")
    @Expose
    private List<AllStaff> allStaff;

    public List<AllStaff> getAllStaff() {
        return allStaff;
    }
}
