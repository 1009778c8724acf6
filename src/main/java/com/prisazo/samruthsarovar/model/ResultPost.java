/*
 * Holds one uid string, set in the constructor and returned by getuserId.
 */
package com.prisazo.samruthsarovar.model;

public class ResultPost {
    String uid;

    public ResultPost(String uid){
        this.uid = uid;
    }

    public String getuserId()
    {
        return uid;
    }
}
