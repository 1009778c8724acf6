/*
 * Represents one message record mapped from JSON keys such as "message_no" and "message_details".
 * The number is stored as a String, so it passes through JSON unchanged, while the long-based
 * constructor, getter and setter convert to and from text. messageFrom is typed Object, so Gson
 * chooses its runtime type from the JSON value.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {



    @SerializedName("message_no")
    @Expose
    private String messageNo;
    @SerializedName("message_details")
    @Expose
    private String messageDetails;
    @SerializedName("message_date")
    @Expose
    private String messageDate;
    @SerializedName("message_time")
    @Expose
    private String messageTime;
    @SerializedName("message_to")
    @Expose
    private String messageTo;
    /**
     * Callers must check the runtime type before casting, since a string, number or object in the
     * JSON each yields a different type here.
     */
    @SerializedName("message_from")
    @Expose
    private Object messageFrom;

    @SerializedName("message_type")
    @Expose
    private String messageType;


    /**
     * String overload; it stores the text as given, and a non-numeric value later makes
     * getMessageNo throw.
     */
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
    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;


    }
    public String getMessageTo() {
        return messageTo;
    }
    public String getMessageType() {
        return messageType;
    }


    /**
     * Assigns messageType; the only method here that writes that field.
     */
    public void setMessageType(String messageType){
            this.messageType=messageType;
        }


    public void setMessageTo(String messageTo) {
        this.messageTo = messageTo;

    }
    public Object getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(Object messageFrom) {
        this.messageFrom = messageFrom;

    }



    /**
     * Stores messageNo as decimal text, e.g. 42 becomes "42"; messageTime, messageTo, messageFrom
     * and messageType stay null.
     */
    public Message(long messageNo, String messageDetails, String messageDate){
        this.messageNo=String.valueOf(messageNo);
        this.messageDetails=messageDetails;
        this.messageDate=messageDate;

    }


    /**
     * Parses the stored text back to a long; a null or non-numeric messageNo throws
     * NumberFormatException.
     */
    public long getMessageNo() {
        return Long.parseLong(messageNo);
    }
    public void setMessageNo(long messageNo) {
        this.messageNo = String.valueOf(messageNo);
    }

    public Message withMessageDetails(String messageDetails) {
        this.messageDetails = messageDetails;
        return this;
    }

    public Message withMessageDate(String messageDate) {
        this.messageDate = messageDate;
        return this;
    }

}
