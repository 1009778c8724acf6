/*
 * Gson wrapper for the "assignment" array, exposed as a list of Assignment items.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignmentDetails {
    @SerializedName("assignment")
    @Expose
    private List<Assignment> assignment;

    public List<Assignment> getAssignment() {
        return assignment;
    }
}
