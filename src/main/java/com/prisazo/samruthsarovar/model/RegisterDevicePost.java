/*
 * Pairs a UID with a token string, both set only by the constructor.
 */
package com.prisazo.samruthsarovar.model;

public class RegisterDevicePost {
    String UID;
    String token;

    public RegisterDevicePost(String UID,String token){
        this.UID=UID;
        this.token=token;
    }
}
