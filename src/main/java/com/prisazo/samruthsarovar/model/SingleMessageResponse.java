/*
 * Maps a single message's JSON keys "message_date", "message_to" and "message" to strings. The
 * empty constructor lets Gson create an instance and then fill its fields, while the
 * three-argument constructor builds one directly in code. Each field has a getter, a setter and a
 * with-method that returns this for chaining.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleMessageResponse {

        @SerializedName("message_date")
        @Expose
        private String messageDate;
        @SerializedName("message_to")
        @Expose
        private String messageTo;
        @SerializedName("message")
        @Expose
        private String message;

        /**
         * No args constructor for use in serialization
         *
         */
        public SingleMessageResponse() {
        }

        /**
         * Argument order is date, recipient, then text; all three are Strings, so a swapped call
         * compiles but fills the wrong fields.
         */
        public SingleMessageResponse(String messageDate, String messageTo, String message) {
            super();
            this.messageDate = messageDate;
            this.messageTo = messageTo;
            this.message = message;
        }

        public String getMessageDate() {
            return messageDate;
        }

        public void setMessageDate(String messageDate) {
            this.messageDate = messageDate;
        }

        /**
         * Returns this, so calls chain, e.g. new
         * SingleMessageResponse().withMessageDate(d).withMessage(m).
         */
        public SingleMessageResponse withMessageDate(String messageDate) {
            this.messageDate = messageDate;
            return this;
        }

        public String getMessageTo() {
            return messageTo;
        }

        public void setMessageTo(String messageTo) {
            this.messageTo = messageTo;
        }

        public SingleMessageResponse withMessageTo(String messageTo) {
            this.messageTo = messageTo;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public SingleMessageResponse withMessage(String message) {
            this.message = message;
            return this;
        }

    }
