/*
 * Carries a message's text, date, time, recipient and sender as strings, and is Serializable so
 * the whole object can be passed on. toString returns only the message text, so anything that
 * prints the object shows that text.
 */
package com.prisazo.samruthsarovar.model;

import java.io.Serializable;

public class MessageComposePost implements Serializable {
    String message;
    String message_date;
    String message_time;
    String message_to;
    String message_from;

    public MessageComposePost(String message, String message_date, String message_time, String message_to, String message_from) {
        try {
            this.message = message;
            this.message_date = message_date;
            this.message_time = message_time;
            this.message_to = message_to;
            this.message_from = message_from;

        }
        catch(Exception e){

        }
    }

    @Override
    public String toString() {
        return this.message;
    }

    /**
     * Requires message_to to be non-null; calling toString on a null value throws
     * NullPointerException.
     */
    public String getMessageTo(){
        return this.message_to.toString();
    }

    public void setMessageTo(String message_to){
      this.message_to = message_to;
    }

}
