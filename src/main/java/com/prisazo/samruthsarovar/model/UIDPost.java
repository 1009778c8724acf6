/*
 * Wraps a single uid string that is fixed at construction and has no setter.
 */
package com.prisazo.samruthsarovar.model;

public class UIDPost {
    String uid;
    public UIDPost(String Uid){
        this.uid =Uid;
    }
    public String getuserId(){
        return uid;
    }
}
