package com.prisazo.samruthsarovar.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date conversions. The server and the requests use yyyy-MM-dd (messages yyyy-MM-dd HH:mm:ss);
 * date pickers give d/M/yyyy. FormatDate's text is also sent as is (assignment and workdone
 * dates), so it is yyyy-MM-dd too.
 */
public class DateUtil {

    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PICKER_DATE = "d/M/yyyy";

    private static String convert(String date, String from, String to, String fallback) {
        try {
            SimpleDateFormat input = new SimpleDateFormat(from, Locale.US);
            input.setLenient(false);
            return new SimpleDateFormat(to, Locale.US).format(input.parse(date));
        } catch (Exception e) {
            return fallback;
        }
    }

    public static String FormatDate(String pickerDate) {
        return convert(pickerDate, PICKER_DATE, SERVER_DATE, pickerDate);
    }

    public static String FormatDatePostRequest(String pickerDate) {
        return convert(pickerDate, PICKER_DATE, SERVER_DATE, pickerDate);
    }

    public static String PostDate(String shownDate) {
        return convert(shownDate, SERVER_DATE, SERVER_DATE, shownDate);
    }

    /** "2024-06-05" gives "05-06-2024"; "" when the text is no date. */
    public static String FormatDateGetrequest(String serverDate) {
        return convert(serverDate, SERVER_DATE, "dd-MM-yyyy", "");
    }

    /** "2024-06-05" gives "05 Jun 2024". */
    public static String FormatDateGetData(String serverDate) {
        return convert(serverDate, SERVER_DATE, "dd MMM yyyy", serverDate);
    }

    /** The date part of a message time: "2024-06-05 14:30:00" gives "05 Jun 2024". */
    public static String FormatDateGetDataMessage(String serverDateTime) {
        return convert(serverDateTime, SERVER_DATE, "dd MMM yyyy", serverDateTime);
    }

    /** The time part of a message time: "2024-06-05 14:30:00" gives "02:30 PM". */
    public static String FormatDateGetTimeMessage(String serverDateTime) {
        return convert(serverDateTime, SERVER_DATE_TIME, "hh:mm a", "");
    }

    /** A stored message time as the start date of the next message request. */
    public static String FormatDateMessageStartDate(String serverDateTime) {
        return convert(serverDateTime, SERVER_DATE, SERVER_DATE, serverDateTime);
    }

    /** "2024-06-05" gives "Wed, 05 Jun 2024". */
    public static String dateExamTimeTable(String serverDate) {
        return convert(serverDate, SERVER_DATE, "EEE, dd MMM yyyy", serverDate);
    }

    /** "2024-06-05" gives "05 Wed", the day of the month in the month-wise list. */
    public static String dateCollegeAttendance(String serverDate) {
        return convert(serverDate, SERVER_DATE, "dd EEE", serverDate);
    }
}
