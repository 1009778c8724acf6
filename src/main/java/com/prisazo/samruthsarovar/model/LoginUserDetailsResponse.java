/*
 * Gson target with an Integer "message" plus separate "student" and "staff" lists; either list can
 * be null when the JSON leaves it out.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginUserDetailsResponse {
    @SerializedName("message")
    @Expose
    private Integer message;
    @SerializedName("student")
    @Expose
    private List<Student> student;
    @SerializedName("staff")
    @Expose
    private List<Staff> staff;

    public Integer getMessage() {
        return message;
    }

    public List<Student> getStudent() {
        return student;
    }

    public List<Staff> getStaff() {
        return staff;
    }
}
