/*
 * Maps one staff record from JSON into strings, one field per key, with a getter and a setter for
 * each. Each @SerializedName value must match the server key exactly in case and spelling, since
 * Gson compares keys literally; a key that does not match leaves its field null and raises no
 * error. Dates, phone numbers and status are all kept as text, so any parsing or comparison is
 * left to the caller.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Staff {
    @SerializedName("staffid")
    @Expose
    private String staffid;

    @SerializedName("staff_designation")
    @Expose
    private String staffDesignation;

    /**
     * The three department slots are separate fields rather than a list; each key is read on its
     * own and any absent one stays null.
     */
    @SerializedName("staff_department1")
    @Expose
    private String staffDepartment1;

    @SerializedName("staff_department2")
    @Expose
    private String staffDepartment2;

    @SerializedName("staff_department3")
    @Expose
    private String staffDepartment3;

    @SerializedName("staff_phone")
    @Expose
    private String staffPhone;

    /**
     * staff_phone and staff_phone1 are independent values; neither falls back to the other when
     * missing.
     */
    @SerializedName("staff_phone1")
    @Expose
    private String staffPhone1;

    @SerializedName("staff_type")
    @Expose
    private String staffType;

    @SerializedName("staff_name")
    @Expose
    private String staffName;

    @SerializedName("staff_sex")
    @Expose
    private String staffSex;

    /**
     * Kept as raw text in whatever format the JSON carries; nothing here parses it as a date.
     */
    @SerializedName("staff_date_of_birth")
    @Expose
    private String staffDateOfBirth;

    @SerializedName("staff_role")
    @Expose
    private String staffRole;

    @SerializedName("staff_profile_path")
    @Expose
    private String staffProfilePath;

    /**
     * The keys "Created" and "Last_Updated" start with capitals, unlike the lower-case staff_
     * keys, and must keep that exact case for Gson to fill these fields.
     */
    @SerializedName("Created")
    @Expose
    private String created;

    @SerializedName("Last_Updated")
    @Expose
    private String lastUpdated;

    @SerializedName("staff_status")
    @Expose
    private String staffStatus;

    @SerializedName("staff_rfid")
    @Expose
    private String staffRfid;

    @SerializedName("class_teacher")
    @Expose
    private String classTeacher;

    @SerializedName("subject_class")
    @Expose
    private String subjectClass;

    @SerializedName("staff_qualification")
    @Expose
    private String staffQualification;

    /**
     * The key string is "staff_experince"; changing it to any other spelling stops this field from
     * being filled.
     */
    @SerializedName("staff_experince")
    @Expose
    private String staffExperince;

    @SerializedName("staff_address")
    @Expose
    private String staffAddress;

    @SerializedName("staff_section")
    @Expose
    private String staffSection;

    @SerializedName("staff_group")
    @Expose
    private String staffGroup;

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getStaffDesignation() {
        return staffDesignation;
    }

    public void setStaffDesignation(String staffDesignation) {
        this.staffDesignation = staffDesignation;
    }

    public String getStaffDepartment1() {
        return staffDepartment1;
    }

    public void setStaffDepartment1(String staffDepartment1) {
        this.staffDepartment1 = staffDepartment1;
    }

    public String getStaffDepartment2() {
        return staffDepartment2;
    }

    public void setStaffDepartment2(String staffDepartment2) {
        this.staffDepartment2 = staffDepartment2;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public String getStaffPhone1() {
        return staffPhone1;
    }

    public void setStaffPhone1(String staffPhone1) {
        this.staffPhone1 = staffPhone1;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffSex() {
        return staffSex;
    }

    public void setStaffSex(String staffSex) {
        this.staffSex = staffSex;
    }

    public String getStaffDateOfBirth() {
        return staffDateOfBirth;
    }

    public void setStaffDateOfBirth(String staffDateOfBirth) {
        this.staffDateOfBirth = staffDateOfBirth;
    }

    public String getStaffRole() {
        return staffRole;
    }

    public void setStaffRole(String staffRole) {
        this.staffRole = staffRole;
    }

    public String getStaffProfilePath() {
        return staffProfilePath;
    }

    public void setStaffProfilePath(String staffProfilePath) {
        this.staffProfilePath = staffProfilePath;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(String staffStatus) {
        this.staffStatus = staffStatus;
    }

    public String getStaffRfid() {
        return staffRfid;
    }

    public void setStaffRfid(String staffRfid) {
        this.staffRfid = staffRfid;
    }

    public String getClassTeacher() {
        return classTeacher;
    }

    public void setClassTeacher(String classTeacher) {
        this.classTeacher = classTeacher;
    }

    public String getSubjectClass() {
        return subjectClass;
    }

    public void setSubjectClass(String subjectClass) {
        this.subjectClass = subjectClass;
    }

    /**
     * The third department's accessors sit here rather than beside the first two, and behave the
     * same way.
     */
    public String getStaffDepartment3() {
        return staffDepartment3;
    }

    public void setStaffDepartment3(String staffDepartment3) {
        this.staffDepartment3 = staffDepartment3;
    }

    public String getStaffQualification() {
        return staffQualification;
    }

    public void setStaffQualification(String staffQualification) {
        this.staffQualification = staffQualification;
    }

    public String getStaffExperince() {
        return staffExperince;
    }

    public void setStaffExperince(String staffExperince) {
        this.staffExperince = staffExperince;
    }

    public String getStaffAddress() {
        return staffAddress;
    }

    public void setStaffAddress(String staffAddress) {
        this.staffAddress = staffAddress;
    }

    public String getStaffSection() {
        return staffSection;
    }

    public void setStaffSection(String staffSection) {
        this.staffSection = staffSection;
    }

    public String getStaffGroup() {
        return staffGroup;
    }

    public void setStaffGroup(String staffGroup) {
        this.staffGroup = staffGroup;
    }
}
