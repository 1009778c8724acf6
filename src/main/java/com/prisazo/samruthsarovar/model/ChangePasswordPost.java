/*
 * Request body with uid, old_password and new_password; these are serialized by field name, so
 * renaming a field changes the key sent.
 */
package com.prisazo.samruthsarovar.model;

public class ChangePasswordPost {
    String uid, old_password, new_password;

    public ChangePasswordPost(String uid, String old_password, String new_password) {
        this.uid = uid;
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
