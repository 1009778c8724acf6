/*
 * Gson target for one entry in a MessageCenter category. It holds an id, a name, a numeric
 * standard and a list of StudentInfo, plus two selection flags that callers set rather than parse.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read as int: a missing key gives 0, and a quoted "5" still parses to 5.
     */
    @SerializedName("standard")
    @Expose
    private int standard;
    @SerializedName("student_details")
    @Expose
    private List<StudentInfo> studentDetails;
    /**
     * These flags carry no annotations, so they stay false after parsing unless the JSON has keys
     * with these exact names.
     */
    private boolean selected;
    private boolean allSelected;

    /**
     * The no-arg constructor lets Gson instantiate the class directly.
     */
    public Item() {
    }

    /**
     * Builds an item without JSON; allSelected stays false.
     */
    public Item(String id, String name, int standard, List<StudentInfo> studentDetails, boolean selected) {
        this.id = id;
        this.name = name;
        this.standard = standard;
        this.studentDetails = studentDetails;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStandard() {
        return standard;
    }

    public List<StudentInfo> getStudentDetails() {
        return studentDetails;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through
     * getStudentDetails.
     */
    public void setStudentDetails(List<StudentInfo> studentDetails) {
        this.studentDetails = studentDetails;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }
}
