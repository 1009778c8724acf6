/*
 * Holds a class standard, division and date, plus an optional period; there are no getters.
 */
package com.prisazo.samruthsarovar.model;

public class AddAttendanceStatusPost {
    String standard,division,attendance_date;
    /**
     * Left at 0 by the three-argument constructor.
     */
    int period;

    public AddAttendanceStatusPost(String standard, String division, String attendance_date) {
        this.standard = standard;
        this.division = division;
        this.attendance_date = attendance_date;
    }

    public AddAttendanceStatusPost(String standard, String division, String attendance_date, int period) {
        this.standard = standard;
        this.period = period;
        this.division = division;
        this.attendance_date = attendance_date;
    }


}
