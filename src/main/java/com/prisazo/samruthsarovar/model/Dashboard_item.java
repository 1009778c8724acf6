/*
 * Holds an icon int, a title and a count, and exposes the two ints through Integer getters and
 * setters.
 */
package com.prisazo.samruthsarovar.model;

public class Dashboard_item {

    int dashboardIcon;

    String dashboardTitle;

    public Dashboard_item(int dashboardIcon, String dashboardTitle, int dashboardCount) {
        this.dashboardIcon = dashboardIcon;
        this.dashboardTitle = dashboardTitle;
        this.dashboardCount = dashboardCount;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's argument always
     * replaces this 0.
     */
    int dashboardCount = 0;

    public Integer getDashboardIcon() {
        return dashboardIcon;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException.
     */
    public void setDashboardIcon(Integer dashboardIcon) {
        this.dashboardIcon = dashboardIcon;
    }

    public String getDashboardTitle() {
        return dashboardTitle;
    }

    public void setDashboardTitle(String dashboardTitle) {
        this.dashboardTitle = dashboardTitle;
    }

    public Integer getDashboardCount() {
        return dashboardCount;
    }

    public void setDashboardCount(int dashboardCount) {
        this.dashboardCount = dashboardCount;
    }

    /**
     * An int argument picks the other overload; an Integer argument picks this one, and null
     * throws NullPointerException on unboxing.
     */
    public void setDashboardCount(Integer dashboardCount) {
        this.dashboardCount = dashboardCount;
    }
}
