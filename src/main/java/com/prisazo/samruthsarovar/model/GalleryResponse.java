/*
 * Wraps the "gallery" array as a list of Gallery records; getGallery returns null if the response
 * has no such key.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryResponse {
    @SerializedName("gallery")
    @Expose
    private List<Gallery> gallery;

    public List<Gallery> getGallery() {
        return gallery;
    }
}
