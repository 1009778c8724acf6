/*
 * Request body holding standard and division strings, serialized under those field names.
 */
package com.prisazo.samruthsarovar.model;

public class SubjectPost {
    String standard;
    String division;

    public SubjectPost(String standard, String division) {
        this.standard = standard;
        this.division = division;
    }
}
