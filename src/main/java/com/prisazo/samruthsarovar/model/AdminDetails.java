/*
 * Gson model that maps the JSON array all_standard to a list of Admin_All_Standard entries; the
 * list is null until filled or set.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminDetails {

    @SerializedName("all_standard")
    @Expose
    private List<Admin_All_Standard> allStandard = null;

    public List<Admin_All_Standard> getAllStandard() {
        return allStandard;
    }

    public void setAllStandard(List<Admin_All_Standard> allStandard) {
        this.allStandard = allStandard;
    }

}
