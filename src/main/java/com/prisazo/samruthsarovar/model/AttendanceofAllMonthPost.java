/*
 * Request body holding one uid string; the field name uid becomes the JSON key when serialized.
 */
package com.prisazo.samruthsarovar.model;

public class AttendanceofAllMonthPost {
    String uid;

    public AttendanceofAllMonthPost(String uid) {
        this.uid = uid;
    }
}
