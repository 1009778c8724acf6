/*
 * Holds one work-done record: class standard and division, name, date, staff and subject values,
 * details, start and end times, an image path, documents, a status and an SMS-notify flag. Three
 * constructors fill nested sets of these fields: the first omits the id and documents, the second
 * adds them, and the third also adds the staff and subject display names. Fields left out stay
 * null, or 0 for ints, and values are read only through getters.
 */
package com.prisazo.samruthsarovar.model;

public class AddWorkdonePost {
    String standard, division, workdone_name, workdone_date, staff, subject, details, start_time, end_time,imageName,documentName;
    String subjectName, staffName;
    /**
     * The int fields default to 0 when a constructor does not set them.
     */
    int status,workdoneid,notifySMS;
    String path,documents;

    /**
     * Builds a record without an id, documents or display names, so the id reads 0 and the others
     * read null.
     */
    public AddWorkdonePost(String standard, String division, String workdone_name, String workdone_date, String staff, String subject, String details, String start_time, String end_time, String path, int status, int notifySMS) {
        this.standard = standard;
        this.division = division;
        this.workdone_name = workdone_name;
        this.workdone_date = workdone_date;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_time = start_time;
        this.end_time = end_time;
        this.path = path;
        this.status = status;
        this.notifySMS = notifySMS;
    }

    /**
     * Same fields as the first constructor plus the id and documents; staffName and subjectName
     * stay null.
     */
    public AddWorkdonePost(int workdoneid,String standard, String division, String workdone_name, String workdone_date, String staff, String subject, String details, String start_time, String end_time, String path, String documents, int status,int notifySMS) {
        this.workdoneid = workdoneid;
        this.division = division;
        this.standard = standard;
        this.workdone_name = workdone_name;
        this.workdone_date = workdone_date;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_time = start_time;
        this.notifySMS = notifySMS;
        this.end_time = end_time;
        this.path = path;
        this.status = status;
        this.documents = documents;
    }

    /**
     * The only constructor that sets the display names; they follow staff and subject and come
     * before details, all as Strings, so swapped arguments still compile.
     */
    public AddWorkdonePost(int workdoneid, String standard, String division, String workdone_name, String workdone_date, String staff, String subject, String staffName, String subjectName,String details, String start_time, String end_time, String path, String documents, int status, int notifySMS) {
        this.workdoneid = workdoneid;
        this.standard = standard;
        this.division = division;
        this.workdone_name = workdone_name;
        this.workdone_date = workdone_date;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_time = start_time;
        this.notifySMS = notifySMS;
        this.subjectName = subjectName;
        this.staffName = staffName;
        this.end_time = end_time;
        this.path = path;
        this.status = status;
        this.documents = documents;
    }

    /**
     * Returns 0 for an object built by the first constructor.
     */
    public int getworkdoneId() {
        return workdoneid;
    }
    public String getStanadard() {
        return standard;
    }
    public String getDivision() {
        return division;
    }
    public String getDocuments() {
        return documents;
    }
    /**
     * Exposes the path field under the name getImages.
     */
    public String getImages() {
        return path;
    }
    public String getWorkdoneName() {
        return workdone_name;
    }
    /**
     * Holds the date separately from start_time and end_time, which carry the times.
     */
    public String getWorkdoneDate() { return workdone_date; }
    public String getStaff() {
        return staff;
    }
    public String getStaffName() {
        return staffName;
    }
    public String getSubjectName() {
        return subjectName;
    }
    public String getSubject() {
        return subject;
    }
    public String getDetails() {
        return details;
    }
    public String getStart_time() {
        return start_time;
    }
    public String getEnd_time() {
        return end_time;
    }
    public int getStatus() {
        return status;
    }
    public int getNotifySMS() { return notifySMS; }
}
