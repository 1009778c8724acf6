/*
 * Pairs an integer OTP with a mobile string, both fixed at construction and read through getOTP
 * and getMobile.
 */
package com.prisazo.samruthsarovar.model;

public class LoginUserDetailsPost {
    private int  otp ;
    private String mobile;

    public LoginUserDetailsPost(int otp,String mobile) {
        this.otp=otp;
        this.mobile=mobile;
    }

    public int getOTP()
    {
        return otp;
    }
    public String getMobile()
    {
        return mobile;
    }
}
