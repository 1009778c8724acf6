/*
 * Gson binds one due entry from the keys due_type, due_amount and due_date. The amount and date
 * stay strings exactly as received, so any arithmetic or date comparison needs the caller to parse
 * them, and that parsing fails on malformed text.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeesDue {

    @SerializedName("due_type")
    @Expose
    private String dueType;
    @SerializedName("due_amount")
    @Expose
    private String dueAmount;
    @SerializedName("due_date")
    @Expose
    private String dueDate;

    /**
     * Leaves all three fields null until Gson or a setter fills them.
     */
    public FeesDue() {
    }

    public FeesDue(String dueType, String dueAmount, String dueDate) {
        super();
        this.dueType = dueType;
        this.dueAmount = dueAmount;
        this.dueDate = dueDate;
    }
    public String getDueType() {
        return dueType;
    }
    public void setDueType(String dueType) {
        this.dueType = dueType;
    }
    /**
     * Each with method sets one field on this instance and returns it, so new
     * FeesDue().withDueType(t).withDueAmount(a).withDueDate(d) builds a full entry in one
     * expression.
     */
    public FeesDue withDueType(String dueType) {
        this.dueType = dueType;
        return this;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public FeesDue withDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
        return this;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public FeesDue withDueDate(String dueDate) {
        this.dueDate = dueDate;
        return this;
    }

}
