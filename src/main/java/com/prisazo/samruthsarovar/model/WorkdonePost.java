/*
 * Carries a standard and a division, both fixed at construction and readable through getStanadard
 * and getDivision.
 */
package com.prisazo.samruthsarovar.model;

public class WorkdonePost {
    String standard;
    String division;
    public WorkdonePost(String standard, String division){
        this.standard =standard;
        this.division =division;
    }
    public String getStanadard(){
        return standard;
    }
    public String getDivision(){
        return division;
    }
}
