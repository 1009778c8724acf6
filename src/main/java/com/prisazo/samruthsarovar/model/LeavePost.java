/*
 * Carries a user id, subject, description, start date and end date as strings, all set once in the
 * constructor and with no accessors.
 */
package com.prisazo.samruthsarovar.model;

public class LeavePost {
    String uid, etLeave_subject,etLeave_description,tvStartDate ,tvEndDate ;

    public LeavePost( String uid, String etLeave_subject, String etLeave_description, String tvStartDate, String tvEndDate) {

        this.uid = uid;
        this.etLeave_subject = etLeave_subject;
        this.etLeave_description = etLeave_description;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;

    }
}
