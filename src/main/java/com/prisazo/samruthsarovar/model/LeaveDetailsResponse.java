/*
 * Wraps a JSON response whose "leave" key holds an array of LeaveDetailsPost items; getLeave
 * returns null when the key is absent.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveDetailsResponse {

    @SerializedName("leave")
    @Expose
    private List<LeaveDetailsPost> leavedetailspost = null;

    public List<LeaveDetailsPost> getLeave() {
        return leavedetailspost;
    }

    public void setLeave(List<LeaveDetailsPost> leaves) {
        this.leavedetailspost = leaves;
    }
}
