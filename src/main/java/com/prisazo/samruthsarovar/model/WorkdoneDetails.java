/*
 * Wraps the list of Workdone entries read from the JSON key "workdone"; the list stays null when
 * that key is absent and is returned as stored, not copied.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkdoneDetails {

    @SerializedName("workdone")
    @Expose
    private List<Workdone> workdone = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public WorkdoneDetails() {
    }

    public WorkdoneDetails(List<Workdone> workdone) {
        super();
        this.workdone = workdone;
    }

    public List<Workdone> getWorkdone() {
        return workdone;
    }

    public void setWorkdone(List<Workdone> workdone) {
        this.workdone = workdone;
    }

    /**
     * Replaces the list and returns this for chaining.
     */
    public WorkdoneDetails withWorkdone(List<Workdone> workdone) {
        this.workdone = workdone;
        return this;
    }

}
