package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper mapping the "message" array to a list of Message objects.
 */
public class AllMessages {
    @SerializedName("message")
    @Expose
    private List<Message> message;

    public List<Message> getMessage() {
        return message;
    }
}
