/*
 * Gson target for one subject line of an exam: date, subject, start time and the minimum and
 * maximum marks, all kept as strings.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamDetail {
    @SerializedName("exam_date")
    @Expose
    private String examDate;

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    /**
     * Marks stay strings, so "9" sorts after "10" as text; parse both before comparing min against
     * max.
     */
    @SerializedName("max_marks")
    @Expose
    private String maxMarks;

    @SerializedName("min_marks")
    @Expose
    private String minMarks;

    public String getExamDate() {
        return examDate;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getMinMarks() {
        return minMarks;
    }
}
