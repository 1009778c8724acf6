/*
 * Maps the "feedback" array onto a list of Feedback; a missing key leaves getFeedback returning
 * null.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackDetailResponse {
    @SerializedName("feedback")
    @Expose
    private List<Feedback> feedback;

    public List<Feedback> getFeedback() {
        return feedback;
    }
}
