/*
 * Defines, as string constants only, the names and SQL type declarations of the local database
 * tables, with one nested class per table. Each nested class gives a TABLE_NAME, one constant per
 * column name, and a COLUMNS array whose rows pair a column name with one of the type strings
 * declared at the top. The key and uniqueness rules live in those type strings, so a table's key
 * is set by the type in its COLUMNS row, not by the row's position. Every nested class implements
 * BaseColumns, which brings the _ID name into scope, but a table gets that column only where its
 * COLUMNS array lists it.
 */
package com.prisazo.samruthsarovar.database;

import android.provider.BaseColumns;

public class FeedData {
    /**
     * The type strings have no access modifier, so only classes in this package can reference
     * them, while the public nested classes can be read from anywhere. This one declares an
     * integer key that the database fills in when an insert leaves the column out; AUTOINCREMENT
     * also keeps a deleted row's key from being handed out again.
     */
    static final String TYPE_PRIMARY_KEY = "INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE";
    /**
     * Text key: the inserting code must supply the value, and a second row with the same value
     * breaks the PRIMARY KEY constraint. UNIQUE repeats a rule the key already carries.
     */
    static final String TYPE_STRING_PRIMARY_KEY = "TEXT PRIMARY KEY UNIQUE";
    static final String TYPE_TEXT = "TEXT";
    static final String TYPE_INT = "INT";
    static final String TYPE_INT_UNIQUE = "INT UNIQUE";
    /**
     * Used where a column must not repeat but is not the table's key:
     * MessagecentreColumns.MESSAGE_ID and FavouriteColumns.FAVOURITE_URL.
     */
    static final String TYPE_TEXT_UNIQUE = "TEXT UNIQUE";
    static final String EVENT_IMAGE_PRIMARY_KEY = "INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE";
    static final String TYPE_BIGINT = "BIGINT";
    /**
     * Used only for the login and active flags of StudentProfile and StaffProfile. Other flag-like
     * columns in this file, such as IS_FAVORITE and STATUS, are plain TYPE_INT.
     */
    static final String TYPE_BOOLEAN = "INTEGER(1)";

    /**
     * Only StaffProfile's created and modified columns use this. Every other date or time column
     * listed in a COLUMNS array here, such as MESSAGE_DATE, START_DATE or STUDENTDOB, is declared
     * TEXT.
     */
    static final String TYPE_DATE_TIME = "DATETIME";

    /**
     * Roster table keyed by ROLLNUM as text. A roll number can therefore appear in only one row of
     * the whole table, across every standard and division, not just within one class. No _ID
     * column is listed.
     */
    public static class AllStudentDetails implements BaseColumns {
        public static final String TABLE_NAME = "allstudentDetails";
        public static final String SERIALNUM = "serialnum";

        public static final String STANDARDNAME = "studentstandardname";
        public static final String STANDARDDIVISION = "studentstandarddivision";
        public static final String ROLLNUM = "rollnum";
        public static final String STUDENTNAME = "name";
        public static final String PHONENUM = "phonenum";
        public static final String EMERGENCYNUM = "emergencynum";
        public static final String EMERGENCYEMAIL = "mail";
        /**
         * Stored as INT, while ATTENDANCESTATUS just below is TEXT. Compare values of the two in
         * their own types when querying.
         */
        public static final String STUDENTSTATUS = "studentstaus";
        public static final String ATTENDANCESTATUS = "attendancestaus";


        /**
         * Every COLUMNS array in this file has inner arrays of exactly two entries: the column
         * name at index 0 and its type string at index 1. Code that walks any of them can rely on
         * that shape.
         */
        public static final String COLUMNS[][] = {
                {ROLLNUM, TYPE_STRING_PRIMARY_KEY},
                {SERIALNUM, TYPE_INT},
                {STANDARDNAME, TYPE_TEXT},
                {STANDARDDIVISION, TYPE_TEXT},
                {STUDENTNAME, TYPE_TEXT},
                {PHONENUM, TYPE_TEXT},
                {EMERGENCYNUM, TYPE_TEXT},
                {EMERGENCYEMAIL, TYPE_TEXT},
                {STUDENTSTATUS, TYPE_INT},
                {ATTENDANCESTATUS, TYPE_TEXT}
        };

    }
    /**
     * One row per standard and section, keyed by the generated _ID rather than STANDARDID.
     * STANDARDID is plain TEXT, so the schema does not stop two rows from carrying the same
     * STANDARDID.
     */
    public static class AllStandardDetails implements BaseColumns {
        public static final String TABLE_NAME = "allstandarDetails";

        public static final String STANDARDNAME = "standardname";
        public static final String STANDARDID = "standardid";
        public static final String STANDARDSECTION = "standardsection";
        public static final String STANDARDCOLOUR = "standardcolour";
        /**
         * The constant is STUDENTCOUNT but the column it names is standardcount. Always go through
         * the constant rather than retyping the string.
         */
        public static final String STUDENTCOUNT = "standardcount";
        public static final String STUDENTPRESENTCOUNT = "studentpresentcount";
        /**
         * The count columns here are INT, so they sort and compare as numbers in queries.
         */
        public static final String UPCOMINGASIGNAMENTS = "upcomingassignemts";
        public static final String UPCOMINGWORKDONE = "upcomingworkdone";
        /**
         * Declared INT here, whereas StaffProfile uses the same column name stafftype as TEXT. The
         * two tables do not share a type for it.
         */
        public static final String STAFFTYPE = "stafftype";


        public static final String COLUMNS[][] = {
                {BaseColumns._ID, TYPE_PRIMARY_KEY},
                {STANDARDNAME, TYPE_TEXT},
                {STANDARDID, TYPE_TEXT},
                {STANDARDSECTION, TYPE_TEXT},
                {STANDARDCOLOUR, TYPE_TEXT},
                {STUDENTCOUNT, TYPE_INT},
                {STUDENTPRESENTCOUNT, TYPE_INT},
                {UPCOMINGASIGNAMENTS, TYPE_INT},
                {UPCOMINGWORKDONE, TYPE_INT},
                {STAFFTYPE, TYPE_INT}
        };

    }

    /**
     * No primary key is declared. MESSAGE_ID is only UNIQUE, so a second insert with an existing
     * id is refused, while every other column may repeat. UID names the column student_id, not uid
     * as in several other tables here.
     */
    public static class MessagecentreColumns implements BaseColumns {
        public static final String TABLE_NAME = "messageInfo";
        public static final String MESSAGE_ID = "message_id";
        public static final String UID = "student_id";
        public static final String MESSAGE_DESCRIPTION = "message_description";
        public static final String MESSAGE_DATE = "message_date";
        public static final String MESSAGE_CLASS = "message_class";
        public static final String MESSAGE_SECTION = "message_section";


        public static final String COLUMNS[][] = {
                {MESSAGE_ID, TYPE_TEXT_UNIQUE},
                {UID, TYPE_TEXT},
                {MESSAGE_DESCRIPTION, TYPE_TEXT},
                {MESSAGE_DATE, TYPE_TEXT},
                {MESSAGE_CLASS, TYPE_TEXT},
                {MESSAGE_SECTION, TYPE_TEXT}
        };

    }

    /**
     * Same id, description and date columns as MessagecentreColumns under its own table name. Here
     * MESSAGE_ID is the primary key, and staff id and academic type replace the student, class and
     * section columns.
     */
    public static class MessagecentreColumnsstaff implements BaseColumns {
        public static final String TABLE_NAME = "messageInfoStaff";
        public static final String MESSAGE_ID = "message_id";
        public static final String MESSAGE_DESCRIPTION = "message_description";
        public static final String MESSAGE_DATE = "message_date";
        public static final String StaffID = "staffID";


        public static final String AcademicType = "Academictype";




        /**
         * Array order differs from declaration order: AcademicType is listed before StaffID.
         */
        public static final String COLUMNS[][] = {
                {MESSAGE_ID, TYPE_STRING_PRIMARY_KEY},
                {MESSAGE_DESCRIPTION, TYPE_TEXT},
                {MESSAGE_DATE, TYPE_TEXT},
                {AcademicType, TYPE_TEXT},
                {StaffID, TYPE_TEXT}
        };

    }


    /**
     * One feedback row per uid. The key UID is the second COLUMNS row, which shows that the key
     * comes from the type string, not the position. Each uid holds a single FEEDBACK text value,
     * so any number of feedback entries for one uid must fit in that one string.
     */
    public static class FeedBackDetails implements BaseColumns {
        public static final String TABLE_NAME = "feedBackInfo";
        public static final String UID = "uid";
        public static final String FEEDBACK_CLASS = "standard";
        public static final String FEEDBACK = "feedback";
        public static final String FEEDBACK_SECTION = "division";


        public static final String COLUMNS[][] = {
                {FEEDBACK, TYPE_TEXT},
                {UID, TYPE_STRING_PRIMARY_KEY},
                {FEEDBACK_CLASS, TYPE_TEXT},
                {FEEDBACK_SECTION, TYPE_TEXT}
        };

    }


    /**
     * Same shape as FeedBackDetails: uid text key, one RESULTS text per uid, and the shared
     * standard and division column names.
     */
    public static class ResultDetails implements BaseColumns {
        public static final String TABLE_NAME = "resultInfo";
        public static final String UID = "uid";
        public static final String RESULT_CLASS = "standard";
        public static final String RESULTS = "results";
        public static final String RESULT_SECTION = "division";

        public static final String COLUMNS[][] = {
                {RESULTS, TYPE_TEXT},
                {UID, TYPE_STRING_PRIMARY_KEY},
                {RESULT_CLASS, TYPE_TEXT},
                {RESULT_SECTION, TYPE_TEXT}
        };

    }


    /**
     * Keyed by CIRCULARUID, with the circulars for that key held in the single CIRCULARLIST text
     * cell alongside standard and division.
     */
    public static class CircularDetails implements BaseColumns {
        public static final String TABLE_NAME = "circular";
        public static final String CIRCULARUID = "circularuid";
        public static final String CIRCULAR_CLASS = "standard";
        public static final String CIRCULARLIST = "circularlist";
        public static final String CIRCULAR_SECTION = "division";

        public static final String COLUMNS[][] = {
                {CIRCULARUID, TYPE_STRING_PRIMARY_KEY},
                {CIRCULARLIST, TYPE_TEXT},

                {CIRCULAR_CLASS, TYPE_TEXT},
                {CIRCULAR_SECTION, TYPE_TEXT}
        };

    }

    /**
     * No key or unique column is declared. Nothing in the schema stops several rows with the same
     * standard and division, so a query by those two columns may return more than one row.
     */
    public static class ExamDetails implements BaseColumns {
        public static final String TABLE_NAME = "examInfo";
        public static final String EXAM_CLASS = "standard";
        public static final String EXAMS = "exams";
        public static final String EXAM_SECTION = "division";

        public static final String COLUMNS[][] = {
                {EXAMS, TYPE_TEXT},
                {EXAM_CLASS, TYPE_TEXT},
                {EXAM_SECTION, TYPE_TEXT}
        };

    }

    /**
     * WORKDONEID is a generated integer key, filled in by the database when an insert omits it.
     * The column set matches AssignmentColumns except for START_TIME and END_TIME in place of
     * START_DATE and END_DATE. Renaming a shared string here therefore affects this table only.
     */
    public static class WorkdoneColumns implements BaseColumns {
        public static final String TABLE_NAME = "workdoneInfo";
        public static final String WORKDONEID = "workdoneid";
        public static final String TEACHER = "teacher";
        public static final String STANDARD = "standard";
        public static final String DIVISION = "division";
        public static final String SUBJECT = "subject";
        public static final String SUBJECTNAME = "subjectname";
        public static final String STAFFNAME= "staffname";
        public static final String START_TIME = "starttime";
        public static final String END_TIME = "endtime";
        public static final String WORKDONE_NAME = "workdonename";
        public static final String DETAILS = "details";
        public static final String WORKDONE_DATE = "workdonedate";
        /**
         * Each attachment column is one TEXT cell per row. Several files fit only as one combined
         * string, whose format is set by the code that writes it.
         */
        public static final String ATTACHEDIMAGEFILES = "attachedimagefiles";
        public static final String ATTACHEDDOCFILES = "attacheddocfiles";
        /**
         * STATUS and NOTIFYSMS are INT, so they compare numerically, unlike the TEXT columns
         * above.
         */
        public static final String STATUS = "status";
        public static final String NOTIFYSMS = "notifysms";

        public static final String COLUMNS[][] = {
                {WORKDONEID, TYPE_PRIMARY_KEY},
                {TEACHER, TYPE_TEXT},
                {STANDARD, TYPE_TEXT},
                {DIVISION, TYPE_TEXT},
                {SUBJECT, TYPE_TEXT},
                {SUBJECTNAME , TYPE_TEXT},
                {STAFFNAME, TYPE_TEXT},
                {START_TIME, TYPE_TEXT},
                {END_TIME, TYPE_TEXT},
                {WORKDONE_NAME, TYPE_TEXT},
                {DETAILS, TYPE_TEXT},
                {ATTACHEDIMAGEFILES, TYPE_TEXT},
                {ATTACHEDDOCFILES, TYPE_TEXT},
                {STATUS, TYPE_INT},
                {NOTIFYSMS, TYPE_INT}
        };

    }


    /**
     * Generated integer key ASSIGNMENTID. Dates are TEXT, so ordering by START_DATE or END_DATE in
     * SQL is a string comparison and follows date order only if the stored format sorts that way.
     */
    public static class AssignmentColumns implements BaseColumns {
        public static final String TABLE_NAME = "assignmentInfo";
        public static final String ASSIGNMENTID = "assignmentid";
        public static final String TEACHER = "teacher";
        public static final String STANDARD = "standard";
        public static final String DIVISION = "division";
        public static final String SUBJECT = "subject";
        public static final String SUBJECTNAME = "subjectname";
        public static final String STAFFNAME= "staffname";
        public static final String START_DATE = "startdate";
        public static final String END_DATE = "enddate";
        public static final String ASSIGNMENT_NAME = "assignmentname";
        public static final String DETAILS = "details";
        public static final String ATTACHEDIMAGEFILES = "attachedimagefiles";
        public static final String ATTACHEDDOCFILES = "attacheddocfiles";
        public static final String STATUS = "status";
        public static final String NOTIFYSMS = "notifysms";

        public static final String COLUMNS[][] = {
                {ASSIGNMENTID, TYPE_PRIMARY_KEY},
                {TEACHER, TYPE_TEXT},
                {STANDARD, TYPE_TEXT},
                {DIVISION, TYPE_TEXT},
                {SUBJECT, TYPE_TEXT},
                {SUBJECTNAME , TYPE_TEXT},
                {STAFFNAME, TYPE_TEXT},
                {START_DATE, TYPE_TEXT},
                {END_DATE, TYPE_TEXT},
                {ASSIGNMENT_NAME, TYPE_TEXT},
                {DETAILS, TYPE_TEXT},
                {ATTACHEDIMAGEFILES, TYPE_TEXT},
                {ATTACHEDDOCFILES, TYPE_TEXT},
                {STATUS, TYPE_INT},
                {NOTIFYSMS, TYPE_INT}
        };

    }

    /**
     * Key–value table: each uid text key holds one DASHBOARDITEM text value. A repeated uid is
     * refused by the key.
     */
    public static class DashBoardItemsColumns implements BaseColumns {
        public static final String TABLE_NAME = "dashboardItems";
        public static final String DASHBOARDITEM= "dashboradItem";
        public static final String UID = "uid";
        public static final String COLUMNS[][] = {
                {UID, TYPE_STRING_PRIMARY_KEY},

                {DASHBOARDITEM, TYPE_TEXT}
        };

    }





    /**
     * Generated _ID key. FAVOURITE_URL is UNIQUE, so a given URL can be stored only once. The
     * staffname and subjectname columns are named by literals whose values equal
     * WorkdoneColumns.STAFFNAME and SUBJECTNAME, and this class has no constant of its own for
     * them.
     */
    public static class FavouriteColumns implements BaseColumns {
        public static final String TABLE_NAME = "favouriteInfo";

        public static final String FAVOURITE_URL = "favourite_url";
        public static final String FAVOURITE_IMAGENAME = "favourite_imagename";
        public static final String FAVOURITE_ALBUMNAME = "favourite_albumname";
        /**
         * Declared with TYPE_INT rather than TYPE_BOOLEAN.
         */
        public static final String IS_FAVORITE = "is_favorite";

        public static final String COLUMNS[][] = {
                {BaseColumns._ID, TYPE_PRIMARY_KEY},
                {FAVOURITE_URL, TYPE_TEXT_UNIQUE},
                {FAVOURITE_IMAGENAME, TYPE_TEXT},
                {"staffname", TYPE_TEXT},
                {"subjectname", TYPE_TEXT},
                {FAVOURITE_ALBUMNAME, TYPE_TEXT},
                {IS_FAVORITE,TYPE_INT}
        };

    }



    /**
     * No key: the schema allows any number of rows with the same roll number and month. All three
     * columns are TEXT, so the month is compared as text.
     */
    public static class MonthwiseAttendance implements BaseColumns {
        public static final String TABLE_NAME = "monthwiseattendance";
        public static final String MONTHWISE_ROLLNO = "monthwiserollno";
        public static final String MONTH = "month";
        public static final String ATTENDANCE_MONTHWISESTATUS = "attendancestatus";

        public static final String COLUMNS[][] = {
                {MONTHWISE_ROLLNO, TYPE_TEXT},
                {MONTH, TYPE_TEXT},
                {ATTENDANCE_MONTHWISESTATUS, TYPE_TEXT}
            };


    }


    /**
     * Keyed by roll number. Paid and due amounts are TEXT, so SQL compares and sorts them as
     * strings: '100' comes before '20'. Numeric work needs the reading code to parse them.
     */
    public static class FeeDetails implements BaseColumns {
        public static final String TABLE_NAME = "feedetails";
        public static final String FEE_ROLLNO = "feerollno";
        public static final String FEE_PAID = "feepaid";
        public static final String FEE_DUE = "feedue";


        public static final String COLUMNS[][] = {
                {FEE_ROLLNO, TYPE_STRING_PRIMARY_KEY},
                {FEE_PAID, TYPE_TEXT},
                {FEE_DUE, TYPE_TEXT}
        };

    }

    /**
     * Like ExamDetails, no key is declared, and several rows may share a standard and division.
     * The stored column is called workdoneno.
     */
    public static class StudentWorkdoneDetails implements BaseColumns {
        public static final String TABLE_NAME = "studentworkdone";
        public static final String WORKDONE_CLASS = "standard";
        public static final String WORKDONE = "workdoneno";
        public static final String WORKDONE_SECTION = "division";

        public static final String COLUMNS[][] = {
                {WORKDONE, TYPE_TEXT},
                {WORKDONE_CLASS, TYPE_TEXT},
                {WORKDONE_SECTION, TYPE_TEXT}
        };

    }


    /**
     * Same keyless shape as StudentWorkdoneDetails, holding one ASSIGNMENTS text per row.
     */
    public static class StudentAssignmentDetails implements BaseColumns {
        public static final String TABLE_NAME = "studentassignment";
        public static final String ASSIGNMENT_CLASS = "standard";
        public static final String ASSIGNMENTS = "assignments";
        public static final String ASSIGNMENT_SECTION = "division";

        public static final String COLUMNS[][] = {
                {ASSIGNMENTS, TYPE_TEXT},
                {ASSIGNMENT_CLASS, TYPE_TEXT},
                {ASSIGNMENT_SECTION, TYPE_TEXT}
        };

    }

    /**
     * One row per roll number, keyed by ATTENDANCE_ROLLNO. Total, present and percentage are TEXT,
     * so a percentage such as '9.5' sorts after '85' as text.
     */
    public static class Attendance implements BaseColumns {
        public static final String TABLE_NAME = "attendance";
        public static final String ATTENDANCE_CLASS = "standard";
        public static final String ATTENDANCE_LIST = "attendancelist";
        public static final String ATTENDANCE_SECTION = "division";
        public static final String ATTENDANCE_ROLLNO = "rollno";
        public static final String ATTENDANCE_TOTAL = "total";
        public static final String ATTENDANCE_PRESENT = "present";
        public static final String ATTENDANCE_PERCENTAGE = "percentage";
        /**
         * Holds the same string as ATTENDANCE_LIST, so both constants name the one attendancelist
         * column. It has no row of its own in COLUMNS.
         */
        public static final String ATTENDANCE_Monthwise = "attendancelist";



        public static final String COLUMNS[][] = {
                {ATTENDANCE_ROLLNO, TYPE_STRING_PRIMARY_KEY},
                {ATTENDANCE_CLASS, TYPE_TEXT},
                {ATTENDANCE_SECTION, TYPE_TEXT},
                {ATTENDANCE_TOTAL, TYPE_TEXT},
                {ATTENDANCE_PRESENT, TYPE_TEXT},
                {ATTENDANCE_PERCENTAGE,TYPE_TEXT},
                {ATTENDANCE_LIST, TYPE_TEXT}
        };

    }

    /**
     * One TEXT column per weekday from Monday to Saturday, with no Sunday column. Rows are meant
     * to be found by standard, division and week start date, but no key or UNIQUE rule enforces
     * one row per combination.
     */
    public static class TimeTable implements BaseColumns {
        public static final String TABLE_NAME = "timetable";
        public static final String TIMETABLE_CLASS = "standard";
        public static final String TIMETABLE_SECTION = "division";
        public static final String TIMETABLE_WEEKSTARTDATE = "weekstartdate";

        public static final String TIMETABLE_MONDAY = "monday";
        public static final String TIMETABLE_TUESDAY = "tuesday";
        public static final String TIMETABLE_WEDNSADY = "wednsday";
        public static final String TIMETABLE_THUESDAY = "thursady";

        public static final String TIMETABLE_FRIDAY = "friday";
        public static final String TIMETABLE_SATURDAY = "saturday";


        /**
         * The weekday column strings are the constants' values, not the English day names in every
         * case. Refer to them only through these constants.
         */
        public static final String COLUMNS[][] = {
                {TIMETABLE_CLASS, TYPE_TEXT},
                {TIMETABLE_SECTION, TYPE_TEXT},
                {TIMETABLE_WEEKSTARTDATE, TYPE_TEXT},
                {TIMETABLE_MONDAY, TYPE_TEXT},
                {TIMETABLE_TUESDAY, TYPE_TEXT},
                {TIMETABLE_WEDNSADY, TYPE_TEXT},
                {TIMETABLE_THUESDAY, TYPE_TEXT},
                {TIMETABLE_FRIDAY, TYPE_TEXT},
                {TIMETABLE_SATURDAY, TYPE_TEXT}
        };

    }

    /**
     * Generated _ID key. STAFFID is plain TEXT here, so one staff id may appear in several rows,
     * unlike StaffProfile, where staffid is the primary key.
     */
    public static class TeachersColumns implements BaseColumns {
        public static final String TABLE_NAME = "staff";
        public static final String STAFFNAME = "staffname";

        public static final String STAFFID = "staffid";

        public static final String COLUMNS[][] = {
                {BaseColumns._ID, TYPE_PRIMARY_KEY},
                {STAFFNAME, TYPE_TEXT},
                {STAFFID, TYPE_TEXT},

        };

    }


    /**
     * Keyed by SUBJECTID. The section column's name is the mixed-case string sectionName, spelled
     * as the constant holds it.
     */
    public static class SubjectsColumns implements BaseColumns {
        public static final String TABLE_NAME = "subjects";
        public static final String SUBJECTID = "subjectid";
        public static final String STANDARDNAME = "standardname";
        public static final String SECTIONNAME = "sectionName";
        public static final String SUBJECTNAME = "subjectname";

        public static final String COLUMNS[][] = {
                {SUBJECTID, TYPE_STRING_PRIMARY_KEY},
                {STANDARDNAME, TYPE_TEXT},
                {SECTIONNAME, TYPE_TEXT},
                {SUBJECTNAME, TYPE_TEXT}


        };

    }


    /**
     * Generated _ID key with no uniqueness on standard, date and period. Marking the same period
     * twice stores two rows unless the writing code checks first. ATTENDANCESTATUS (TEXT) and
     * STATUS (INT) are separate columns.
     */
    public static class StandardAttendanceStatus implements BaseColumns {
        public static final String TABLE_NAME = "standardattendance";
        public static final String ATTENDANCESTANDARDID = "attendacestandardid";
        public static final String ATTENDANCESTANDARDNAME = "attendacestandardname";
        public static final String ATTENDANCESTANDARDDIVISIONNAME = "attendacestandarddivisionname";
        public static final String ATTENDANCESTAFFID = "attendacestaffid";
        public static final String ATTENDANCESTATUS = "attendacestatus";

        public static final String ATTENDANCEDATE= "attendacedate";
        public static final String STATUS= "status";
        public static final String ATTENDANCEPERIOD = "period";
        public static final String COLUMNS[][] = {
                {BaseColumns._ID, TYPE_PRIMARY_KEY},
                {ATTENDANCESTANDARDID, TYPE_TEXT},
                {ATTENDANCESTANDARDNAME, TYPE_TEXT},
                {ATTENDANCESTANDARDDIVISIONNAME, TYPE_TEXT},
                {ATTENDANCESTAFFID, TYPE_TEXT},
                {ATTENDANCESTATUS, TYPE_TEXT},
                {ATTENDANCEDATE, TYPE_TEXT},
                {STATUS, TYPE_INT},
                {ATTENDANCEPERIOD, TYPE_INT}
        };

    }

    /**
     * One row per sender. The key column is named staffid, and all of that sender's messages share
     * the single MESSAGES text cell.
     */
    public static class ComposeMessagecentreColumns implements BaseColumns {
        public static final String TABLE_NAME = "composemessageInfo";
        public static final String MESSAGE_FROM = "staffid";
        public static final String MESSAGES = "messages";




        public static final String COLUMNS[][] = {
                {MESSAGE_FROM, TYPE_STRING_PRIMARY_KEY},
                {MESSAGES, TYPE_TEXT}

        };

    }



    /**
     * Profile table keyed by STUDENTUID, with the login and active flags as TYPE_BOOLEAN.
     * Everything else is TEXT, so a pincode or phone number keeps any leading zero: '0612' stays
     * '0612'. STUDENTMOTHERPHONE names the column stdphone.
     */
    public static class StudentProfile implements BaseColumns {
        public static final String TABLE_NAME = "StudentProfile";
        public static final String STUDENTUID = "studentuid";
        public static final String LOGINTYPE = "logintype";
        public static final String ISLOGIN = "islogin";
        public static final String ISACTIVE = "active";
        public static final String STUDENTDIVISION = "stddivision";
        public static final String STUDENTSTANDARD = "stdstandard";
        public static final String ROLLNUMBER = "stdrollnumber";
        public static final String STUDENTREGNUMBER = "stdregno";
        public static final String STUDENTNAME = "stdname";
        public static final String STUDENTSEX = "stdsex";
        public static final String STUDENTDOB = "stddob";
        public static final String STUDENTCITY = "stdcity";
        public static final String STUDENTPINCODE= "stdpincode";
        public static final String STUDENTREGION = "stdregion";
        public static final String STUDENTCASTE= "stdcaste";
        public static final String STUDENTCATEGORY = "stdcategory";
        public static final String STUDENTFATHERNAME = "stdfathername";
        public static final String STUDENTFATHERPHONE = "stdfatherphone";
        public static final String STUDENTMOTHERNAME = "stdmothername";
        public static final String STUDENTMOTHERPHONE = "stdphone";
        public static final String STUDENTADMLANG = "stdadmlang";
        public static final String STUDENTFIRSTLANG = "stdfirstlang";
        public static final String STUDENTELECTIVE = "stdelective";
        public static final String STUDENTPHOTOID = "stdphotoid";
        public static final String STUDENTSTATUS = "stdstatus";


        public static final String COLUMNS[][] = {
                {STUDENTUID, TYPE_STRING_PRIMARY_KEY},
                {LOGINTYPE, TYPE_TEXT},
                {ISLOGIN, TYPE_BOOLEAN},
                {ISACTIVE, TYPE_BOOLEAN},
                {STUDENTDIVISION, TYPE_TEXT},
                {STUDENTSTANDARD, TYPE_TEXT},
                {ROLLNUMBER, TYPE_TEXT},
                {STUDENTREGNUMBER, TYPE_TEXT},
                {STUDENTNAME, TYPE_TEXT},
                {STUDENTSEX, TYPE_TEXT},
                {STUDENTDOB, TYPE_TEXT},
                {STUDENTCITY, TYPE_TEXT},
                {STUDENTPINCODE, TYPE_TEXT},
                {STUDENTREGION, TYPE_TEXT},
                {STUDENTCASTE, TYPE_TEXT},
                {STUDENTCATEGORY, TYPE_TEXT},
                {STUDENTFATHERNAME, TYPE_TEXT},
                {STUDENTFATHERPHONE, TYPE_TEXT},
                {STUDENTMOTHERNAME, TYPE_TEXT},
                {STUDENTMOTHERPHONE, TYPE_TEXT},
                {STUDENTADMLANG, TYPE_TEXT},
                {STUDENTFIRSTLANG, TYPE_TEXT},
                {STUDENTELECTIVE, TYPE_TEXT},
                {STUDENTPHOTOID, TYPE_TEXT},
                {STUDENTSTATUS, TYPE_TEXT}



        };

    }


    /**
     * Keyed by STAFFID. The created and modified dates are DATETIME, and the login and active
     * flags are TYPE_BOOLEAN. STAFFRFID names the column astaffrfid, and STAFFTYPE is TEXT here
     * although AllStandardDetails declares stafftype as INT.
     */
    public static class StaffProfile implements BaseColumns {
        public static final String TABLE_NAME = "StaffProfile";

        public static final String STAFFID = "staffid";
        public static final String STAFFNAME = "staffname";
        public static final String STAFFRFID= "astaffrfid";
        public static final String STAFFDOB = "staffdob";
        public static final String STAFFSEX = "staffsex";
        public static final String STAFFQUALIFICATION = "staffqualification";
        public static final String STAFFEXP = "staffwexperience";
        public static final String STAFFDES = "staffdes";
        public static final String STAFFPHONR = "staffphone";
        public static final String STAFFADRESS = "staffadrress";
        public static final String STAFFTYPE = "stafftype";
        public static final String STAFFPHOTO = "staffphoto";
        public static final String STAFFISLOGIN = "stafflogin";
        public static final String STAFFISACTIVE= "staffisactive";
        public static final String CREATEDDATE = "createddate";
        public static final String MODIFIEDDATE = "modifieddate";
        public static final String STAFFROLE = "staffrole";
        public static final String STAFFSECTION= "staffsection";
        public static final String COLUMNS[][] = {
                {STAFFID, TYPE_STRING_PRIMARY_KEY},
                {STAFFNAME, TYPE_TEXT},
                {STAFFRFID, TYPE_TEXT},
                {STAFFDOB, TYPE_TEXT},
                {STAFFSEX, TYPE_TEXT},
                {STAFFQUALIFICATION, TYPE_TEXT},
                {STAFFEXP, TYPE_TEXT},
                {STAFFDES, TYPE_TEXT},
                {STAFFPHONR, TYPE_TEXT},
                {STAFFADRESS, TYPE_TEXT},
                {STAFFTYPE, TYPE_TEXT},
                {STAFFPHOTO, TYPE_TEXT},
                {STAFFISLOGIN, TYPE_BOOLEAN},
                {STAFFISACTIVE, TYPE_BOOLEAN},
                {CREATEDDATE, TYPE_DATE_TIME},
                {MODIFIEDDATE, TYPE_DATE_TIME},
                {STAFFROLE, TYPE_TEXT},
                {STAFFSECTION, TYPE_TEXT}

        };

    }


    /**
     * LEAVEDETAILS_ROLLNO names the column uid, which is the text key, so each uid holds one
     * LEAVE_DETAILS text value.
     */
    public static class LeaveDetails implements BaseColumns {
        public static final String TABLE_NAME = "leaveDetails";
        public static final String LEAVEDETAILS_ROLLNO = "uid";
        public static final String LEAVE_DETAILS= "leavedetails";
        public static final String COLUMNS[][] = {
                {LEAVEDETAILS_ROLLNO, TYPE_STRING_PRIMARY_KEY},
                {LEAVE_DETAILS, TYPE_TEXT}
        };

    }

}
