/*
 * Wraps one uid, fixed at construction and read back through getuid.
 */
package com.prisazo.samruthsarovar.model;

public class FeePost {

    public FeePost(String uid) {
        this.uid = uid;
    }

    public String getuid() {
        return uid;
    }

    String uid;
}
