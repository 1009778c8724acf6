/*
 * Gson target for one exam: its name, date range and total as strings, plus per-subject ExamDetail
 * entries under "exam_details".
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Exam {
    @SerializedName("exam_name")
    @Expose
    private String examName;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * maxTotal is text: Integer.parseInt("100") gives 100, but a blank or non-numeric value throws
     * NumberFormatException.
     */
    @SerializedName("max_total")
    @Expose
    private String maxTotal;

    /**
     * Null when "exam_details" is absent, and empty when the server sends [].
     */
    @SerializedName("exam_details")
    @Expose
    private List<ExamDetail> examDetails;

    public String getExamName() {
        return examName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMaxTotal() {
        return maxTotal;
    }

    public List<ExamDetail> getExamDetails() {
        return examDetails;
    }
}
