/*
 * Maps the JSON keys "message_no", "message_details" and "message_date" to three strings. Unlike
 * Message, the number stays a String in every accessor, so no parsing happens and a non-numeric
 * value is kept as it is.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Messagestaff {


    @SerializedName("message_no")
    @Expose
    private String messageNo;
    @SerializedName("message_details")
    @Expose
    private String messageDetails;
    @SerializedName("message_date")
    @Expose
    private String messageDate;




    /**
     * Stores the three values as given; none is checked or converted.
     */
    public Messagestaff(String messageNo,String messageDetails,String messageDate){
        this.messageNo=messageNo;
        this.messageDetails=messageDetails;
        this.messageDate=messageDate;

    }
    public String getMessageNo() {
        return messageNo;
    }

    public void setMessageNo(String messageNo) {
        this.messageNo = messageNo;
    }


    public String getMessageDetails() {
        return messageDetails;
    }

    public void setMessageDetails(String messageDetails) {
        this.messageDetails = messageDetails;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }





}
