/*
 * Wraps a single user name, fixed at construction and read through getuserName.
 */
package com.prisazo.samruthsarovar.model;

public class AdminPost {
    String uname;

    public AdminPost(String uname) {
        this.uname = uname;
    }

    public String getuserName() {
        return uname;
    }
}
