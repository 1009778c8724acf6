/*
 * Holds a standard and a division string, both set once by the constructor.
 */
package com.prisazo.samruthsarovar.model;

public class AllStudentPost {
    String standard, division;

    public AllStudentPost(String standard, String division) {
        this.standard = standard;
        this.division = division;
    }
}
