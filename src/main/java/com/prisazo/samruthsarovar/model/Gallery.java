/*
 * Describes one gallery entry with an id, title, year and a list of image paths, filled from JSON
 * by Gson and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package com.prisazo.samruthsarovar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gallery implements Parcelable {

    @SerializedName("image_ID")
    @Expose
    private String imageID;
    @SerializedName("image_Title")
    @Expose
    private String imageTitle;
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("Image_Path")
    @Expose
    private List<String> imagePath = null;

    /**
     * Reads in the exact order writeToParcel writes: id, title, year, then the path list; changing
     * one side alone shifts every later value.
     */
    protected Gallery(Parcel in) {
        imageID=in.readString();
        imageTitle=in.readString();
        year=in.readString();
        imagePath=in.createStringArrayList();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Gallery objects and arrays
     * from a Parcel.
     */
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imageID);
        parcel.writeString(imageTitle);
        parcel.writeString(year);
        parcel.writeStringList(imagePath);

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
