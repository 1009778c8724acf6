/*
 * Holds one message id string, set in the constructor and returned by getMessageId.
 */
package com.prisazo.samruthsarovar.model;

public class SingleMessagePost {
    String messageid;

    public SingleMessagePost(String messageid){
        this.messageid=messageid;
    }
    public String getMessageId(){
        return messageid;
    }
}
