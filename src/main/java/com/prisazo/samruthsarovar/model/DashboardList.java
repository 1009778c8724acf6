/*
 * Groups a uid, a map from string keys to Dashboard_item, a list of titles and a time string, all
 * passed to the constructor. The constructor stores the map and list as given, and the getters
 * return those same objects, so a caller that edits them changes this instance too.
 */
package com.prisazo.samruthsarovar.model;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardList {

    String uid;
    HashMap<String, Dashboard_item> dashboardList;
    ArrayList<String> dashboardTitle;
    String time;

    public DashboardList(String uid, HashMap<String, Dashboard_item> dashboardList, ArrayList<String> dashboardTitle, String time) {
        this.uid = uid;
        this.dashboardList = dashboardList;
        this.dashboardTitle = dashboardTitle;
        this.time = time;
    }

    public HashMap<String, Dashboard_item> getDashboardItemList() {
        return dashboardList;
    }

    public void setDashboardItemList(HashMap<String, Dashboard_item> dashboardList) {
        this.dashboardList = dashboardList;
    }

    public ArrayList<String> getDashboardTitle() {
        return dashboardTitle;
    }

    public String getDashBoardTime() {
        return time;
    }

}
