/*
 * Gson binds the fees_paid and fees_due arrays to lists of FeesPaid and FeesDue. A key missing
 * from the JSON leaves its list null rather than empty, so readers must check for null before
 * iterating.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeResponse {

    @SerializedName("fees_paid")
    @Expose
    private List<FeesPaid> feesPaid = null;
    @SerializedName("fees_due")
    @Expose
    private List<FeesDue> feesDue = null;

    public FeeResponse() {
    }

    public FeeResponse(List<FeesPaid> feesPaid, List<FeesDue> feesDue) {
        super();
        this.feesPaid = feesPaid;
        this.feesDue = feesDue;
    }

    public List<FeesPaid> getFeesPaid() {
        return feesPaid;
    }

    public void setFeesPaid(List<FeesPaid> feesPaid) {
        this.feesPaid = feesPaid;
    }

    /**
     * Sets the field on this same object and returns it, so new
     * FeeResponse().withFeesPaid(paid).withFeesDue(due) yields one instance holding both lists.
     */
    public FeeResponse withFeesPaid(List<FeesPaid> feesPaid) {
        this.feesPaid = feesPaid;
        return this;
    }

    public List<FeesDue> getFeesDue() {
        return feesDue;
    }

    public void setFeesDue(List<FeesDue> feesDue) {
        this.feesDue = feesDue;
    }

    public FeeResponse withFeesDue(List<FeesDue> feesDue) {
        this.feesDue = feesDue;
        return this;
    }

}
