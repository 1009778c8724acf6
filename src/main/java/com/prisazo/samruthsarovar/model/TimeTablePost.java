/*
 * Groups a standard, division and date that are set once in the constructor and exposed by no
 * getter.
 */
package com.prisazo.samruthsarovar.model;

public class TimeTablePost {
    String standard;
    String division;
    String date;

    public TimeTablePost(String standard, String division, String date) {
        this.standard = standard;
        this.division = division;
        this.date = date;
    }
}
