/*
 * Request body with standard and division strings, sent under their field names.
 */
package com.prisazo.samruthsarovar.model;

public class CircularPost {
    String standard, division;

    public CircularPost(String standard, String division) {
        this.standard = standard;
        this.division = division;
    }
}
