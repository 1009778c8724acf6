/*
 * Carries a uid, a standard and a division as one object, plus six optional id strings that only
 * the longer constructor sets.
 */
package com.prisazo.samruthsarovar.model;

public class DashboardPost {
    String workdone_id;

    /**
     * Leaves every id field null.
     */
    public DashboardPost(String uid, String standard, String division) {
        this.uid = uid;
        this.standard = standard;
        this.division = division;
    }

    /**
     * All nine parameters are Strings, in the order uid, standard, division, then the message,
     * assignment, event, circular, exam and result ids. Swapping two arguments still compiles, so
     * callers must keep to this order.
     */
    public DashboardPost(String uid, String standard, String division, String message_id, String assignment_id, String event_id, String circular_id, String exam_id, String result_id) {
        this.uid = uid;
        this.standard = standard;
        this.division = division;
        this.message_id = message_id;
        this.assignment_id = assignment_id;
        this.event_id = event_id;
        this.circular_id = circular_id;
        this.exam_id = exam_id;
        this.result_id = result_id;
    }

    String uid;
    String standard;
    String division;
    String message_id;
    String assignment_id;
    String event_id;
    String circular_id;
    String exam_id;
    String result_id;

    public String getStandard() {
        return standard;
    }

    public String getDivision() {
        return division;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getAssignment_id() {
        return assignment_id;
    }

    public String getEvent_id() {
        return event_id;
    }
}
