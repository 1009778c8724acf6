/*
 * Wraps the "circular" JSON array as a list of Circular; the list is null, not empty, when the key
 * is absent.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CircularResponse {
    @SerializedName("circular")
    @Expose
    private List<Circular> circular;

    public List<Circular> getCircular() {
        return circular;
    }
}
