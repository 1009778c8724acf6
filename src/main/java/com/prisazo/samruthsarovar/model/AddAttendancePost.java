/*
 * Carries one attendance entry: staff id, period, class standard and division, date and a status
 * string. All of these are set at construction and are only read through getters.
 */
package com.prisazo.samruthsarovar.model;

public class AddAttendancePost {
    String staffid,standard,division,attendance_date;
    /**
     * Starts at 1, so the five-argument constructor, which takes no period, leaves period 1; the
     * six-argument one overwrites it.
     */
    int period=1;
    String attendance_status;

    public AddAttendancePost(String staffid, int period, String standard, String division,String attendance_date, String attendance_status) {

        this.staffid = staffid;
        this.period = period;
        this.standard = standard;
        this.division = division;
        this.attendance_date = attendance_date;
        this.attendance_status = attendance_status;

    }

    public AddAttendancePost(String staffid, String standard, String division, String attendance_date, String attendance_status) {
        this.staffid = staffid;
        this.standard = standard;
        this.division = division;
        this.attendance_date = attendance_date;
        this.attendance_status = attendance_status;
    }

    public String staffID(){
        return this.staffid;
    }
    public int getPeriod() {
        return period;
    }
    public String getStanadard() {
        return standard;
    }
    public String getAttendanceDivision() {
        return division;
    }
    public String getDate() {
        return attendance_date;
    }
    public String getAttendanceStatus() {
        return attendance_status;
    }

}
