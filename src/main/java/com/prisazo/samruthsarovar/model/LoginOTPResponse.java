/*
 * Holds a "message" string and an int "otp" read from the response.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginOTPResponse {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Parsed as int: a missing key gives 0, and a quoted "0123" becomes 123, dropping the leading
     * zero.
     */
    @SerializedName("otp")
    @Expose
    private int otp;

    public String getMessage() {
        return message;
    }

    public int getOTP() {
        return otp;
    }
}
