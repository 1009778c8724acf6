/*
 * Gson model for one entry of the all_standard list: a standard's id, name, division name, colour
 * and count. Each value maps from a snake_case JSON key and is read or replaced through a getter
 * and a setter pair.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admin_All_Standard {

    /**
     * The id is kept as a String, so callers compare it as text rather than as a number.
     */
    @SerializedName("standard_id")
    @Expose
    private String standardId;
    @SerializedName("standard_name")
    @Expose
    private String standardName;
    @SerializedName("standard_division_name")
    @Expose
    private String standardDivisionName;
    /**
     * Stored as whatever text the JSON carries; nothing here parses or checks it as a colour.
     */
    @SerializedName("standard_colour")
    @Expose
    private String standardColour;
    /**
     * Boxed Integer, so it stays null rather than 0 when the JSON has no count; unboxing that null
     * into an int throws NullPointerException.
     */
    @SerializedName("standard_count")
    @Expose
    private Integer standardCount;


    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getStandardDivisionName() {
        return standardDivisionName;
    }

    public void setStandardDivisionName(String standardDivisionName) {
        this.standardDivisionName = standardDivisionName;
    }

    public String getStandardColour() {
        return standardColour;
    }

    public void setStandardColour(String standardColour) {
        this.standardColour = standardColour;
    }

    /**
     * May return null; check it before arithmetic.
     */
    public Integer getStandardCount() {
        return standardCount;
    }

    public void setStandardCount(Integer standardCount) {
        this.standardCount = standardCount;
    }
}
