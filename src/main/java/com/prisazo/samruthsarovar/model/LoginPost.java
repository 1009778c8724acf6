/*
 * Holds either a user name and password or a single uid, depending on which constructor is used;
 * the fields the chosen constructor skips stay null.
 */
package com.prisazo.samruthsarovar.model;

public class LoginPost {
    String uid;
    String uname,password;

    public LoginPost(String uname,String password){
        this.uname = uname;
        this.password=password;

    }
    public LoginPost(String uid){
        this.uid = uid;

    }


    public String getuserName()
    {
        return uname;
    }

    public String getPassword()
    {
        return password;

    }

}
