/*
 * Holds one assignment: its class standard and division, name, staff and subject values, details,
 * start and end dates, an image path, documents, a status and an SMS-notify flag. Three
 * constructors fill nested sets of these fields: the first omits the id and documents, the second
 * adds them, and the third also adds the staff and subject display names. Fields a constructor
 * leaves out stay null, or 0 for ints. The class has no setters, so callers read values only
 * through the getters.
 */
package com.prisazo.samruthsarovar.model;

public class AddAssignmentPost {
    String standard, division, assignment_name, staff, subject, details, start_date, end_date,imageName,documentName;
    String subjectName, staffName;
    /**
     * The int fields default to 0 when a constructor does not set them.
     */
    int status,assignmentid,notifySMS;
    String path,documents;

    /**
     * Builds an assignment without an id, documents or display names, so the id reads 0 and the
     * others read null.
     */
    public AddAssignmentPost(String standard, String division, String assignment_name, String staff, String subject, String details, String start_date, String end_date, String path, int status, int notifySMS) {
        this.standard = standard;
        this.division = division;
        this.assignment_name = assignment_name;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_date = start_date;
        this.end_date = end_date;
        this.path = path;
        this.status = status;
        this.notifySMS = notifySMS;
    }

    /**
     * Same fields as the first constructor plus the id and documents; staffName and subjectName
     * stay null.
     */
    public AddAssignmentPost(int assignmentid,String standard, String division, String assignment_name, String staff, String subject, String details, String start_date, String end_date, String path,String documents,int status,int notifySMS) {
        this.assignmentid = assignmentid;
        this.division = division;
        this.standard = standard;
        this.assignment_name = assignment_name;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_date = start_date;
        this.notifySMS = notifySMS;
        this.end_date = end_date;
        System.out.println("event end date in model....."+end_date);
        this.path = path;
        this.status = status;
        this.documents = documents;
    }

    /**
     * The only constructor that sets the display names; staffName comes after subject and before
     * subjectName in the parameter order, so swapping arguments of the same type compiles
     * silently.
     */
    public AddAssignmentPost(int assignmentid,String standard, String division, String assignment_name, String staff,String subject, String staffName,String subjectName, String details, String start_date, String end_date, String path,String documents,int status,int notifySMS) {

        this.assignmentid = assignmentid;
        this.standard = standard;
        this.division = division;
        this.assignment_name = assignment_name;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_date = start_date;
        this.notifySMS = notifySMS;
        this.subjectName = subjectName;
        this.staffName = staffName;
        this.end_date = end_date;
        System.out.println("event end date in model....."+end_date);
        this.path = path;
        this.status = status;
        this.documents = documents;

    }


    /**
     * Returns 0 for an object built by the first constructor, which takes no id.
     */
    public int getassignmentId() {
        return assignmentid;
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
     * Exposes the path field; no other image value can be read from this class.
     */
    public String getImages() {
        return path;
    }
    public String getAssignmentName() {
        return assignment_name;
    }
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
    public String getStart_date() {
        return start_date;
    }
    public String getEnd_date() {return end_date;}
    public int getStatus() {
        return status;
    }
    public int getNotifySMS() { return notifySMS; }

}
