/*
 * Holds a single mobile string, set at construction and read through getMobile.
 */
package com.prisazo.samruthsarovar.model;

public class LoginOTPPost {
    private String mobile;

    public LoginOTPPost(String mobile){
        this.mobile = mobile;

    }

    public String getMobile()
    {
        return mobile;
    }


}
