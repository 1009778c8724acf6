/*
 * Holds a uid and a month string, both set by the constructor.
 */
package com.prisazo.samruthsarovar.model;

public class AttendancePost {
    String uid, month;

    public AttendancePost(String uid, String month) {
        this.uid = uid;
        this.month = month;
    }
}
