/*
 * Holds one uid string, set once at construction and only readable.
 */
package com.prisazo.samruthsarovar.model;

public class studentAttendance {
    String uid;
    public studentAttendance(String Uid){
        this.uid =Uid;
    }
    public String getUid(){
        return uid;
    }
}
