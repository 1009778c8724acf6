/*
 * Holds a single mobile string, set only by the constructor.
 */
package com.prisazo.samruthsarovar.model;

public class RefreshDashboardPost {
    String mobile;

    public RefreshDashboardPost(String mobile){
        this.mobile = mobile;

    }
}
