/*
 * Bundles a staff id and a start date, both set only by the constructor.
 */
package com.prisazo.samruthsarovar.model;

public class MessageCenterStaffPost {
    String staffid,start_date;

    public MessageCenterStaffPost(String staffid,String start_date){
        this.staffid = staffid;
        this.start_date=start_date;

    }

}
