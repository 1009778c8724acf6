/*
 * Bundles a standard, division, start date and uid as four strings set only by the constructor.
 */
package com.prisazo.samruthsarovar.model;

public class MessageCenterPost {
    String standard,division,start_date,uid;

    public MessageCenterPost(String standard,String division,String start_date,String uid){
        this.standard = standard;
        this.division=division;
        this.start_date=start_date;
        this.uid=uid;

    }

}
