/*
 * Keeps a standard and division pair, fixed by the constructor.
 */
package com.prisazo.samruthsarovar.model;

public class AssignmentPost {
    String standard, division;

    public AssignmentPost(String standard, String division) {
        this.standard = standard;
        this.division = division;
    }
}
