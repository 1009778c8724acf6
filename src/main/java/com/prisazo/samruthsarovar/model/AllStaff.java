package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Read-only Gson model of a staff entry, with the "staffid" and "staff_name" keys kept as strings.
 */
public class AllStaff {
    @SerializedName("staffid")
    @Expose
    private String staffId;

    @SerializedName("staff_name")
    @Expose
    private String staffName;

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }
}
