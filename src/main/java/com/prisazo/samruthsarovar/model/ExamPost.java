/*
 * Holds a standard and a division, both fixed by the constructor; getStandardid returns the
 * standard field.
 */
package com.prisazo.samruthsarovar.model;

public class ExamPost {

    String standard;
    String division;

    public ExamPost(String standard, String division) {
        this.standard = standard;
        this.division = division;
    }

    public String getStandardid() {
        return standard;
    }

    public String getDivision() {
        return division;
    }
}
