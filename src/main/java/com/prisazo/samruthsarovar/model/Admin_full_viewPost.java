/*
 * Holds a single uid string, set once by the constructor.
 */
package com.prisazo.samruthsarovar.model;

public class Admin_full_viewPost {
    String uid;

    public Admin_full_viewPost(String uid) {
        this.uid = uid;
    }
}
