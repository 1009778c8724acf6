/*
 * Holds a uid, phone and date of birth as strings set by the constructor, with one getter for
 * each; getuserID returns the uid.
 */
package com.prisazo.samruthsarovar.model;

public class ResetPasswordMessagePost {
    String uid, phone, dateofbirth;

    public ResetPasswordMessagePost(String uid, String phone, String dateofbirth) {
        this.uid = uid;
        this.phone = phone;
        this.dateofbirth = dateofbirth;

    }

    public String getuserID() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }
}
