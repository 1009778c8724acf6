/*
 * One feedback entry, filled by Gson from snake_case keys and also passable between Android
 * components as a Parcelable. writeToParcel writes the five strings to a Parcel in a fixed order.
 * The protected constructor reads them back in that same order, and CREATOR calls it when the
 * platform rebuilds the object.
 */
package com.prisazo.samruthsarovar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback implements Parcelable {
    @SerializedName("feedback_subject")
    @Expose
    private String feedbackSubject;
    @SerializedName("feedback_description")
    @Expose
    private String feedbackDescription;
    @SerializedName("feedback_date")
    @Expose
    private String feedbackDate;
    @SerializedName("feedback_response")
    @Expose
    private String feedbackResponse;
    @SerializedName("feedback_response_date")
    @Expose
    private String feedbackResponseDate;

    /**
     * Reads must follow writeToParcel's order exactly; swapping two lines would silently put, say,
     * the date into the subject.
     */
    protected Feedback(Parcel in) {
        feedbackSubject = in.readString();
        feedbackDescription = in.readString();
        feedbackDate = in.readString();
        feedbackResponse = in.readString();
        feedbackResponseDate = in.readString();
    }

    /**
     * This is the platform's lookup point for unparceling; newArray only allocates a null-filled
     * array of the given size.
     */
    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    public String getFeedbackSubject() {
        return feedbackSubject;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public String getFeedbackResponse() {
        return feedbackResponse;
    }

    public String getFeedbackResponseDate() {
        return feedbackResponseDate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(feedbackSubject);
        parcel.writeString(feedbackDescription);
        parcel.writeString(feedbackDate);
        parcel.writeString(feedbackResponse);
        parcel.writeString(feedbackResponseDate);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
