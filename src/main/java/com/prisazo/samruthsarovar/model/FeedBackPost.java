/*
 * Holds four strings set once by the constructor, in the order uname, subject, description,
 * category; the class has no getters.
 */
package com.prisazo.samruthsarovar.model;

public class FeedBackPost {

    public FeedBackPost(String uname, String subject, String description, String category) {
        this.uname = uname;
        this.subject = subject;
        this.description = description;
        this.category = category;
    }

    String uname;
    String subject;
    String description;
    String category;
}
