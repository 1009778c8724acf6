/*
 * Gson target for one subject's marks within a result: subject name, minimum and maximum marks,
 * and the marks scored, all strings.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestResult {
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("min_marks")
    @Expose
    private String minMarks;
    @SerializedName("max_marks")
    @Expose
    private String maxMarks;
    /**
     * Scored marks are text, so compare after parsing: with minMarks "40" and resultSubjectMarks
     * "35", Integer.parseInt gives 35, which is below 40.
     */
    @SerializedName("result_subject_marks")
    @Expose
    private String resultSubjectMarks;

    public String getSubject() {
        return subject;
    }

    public String getMinMarks() {
        return minMarks;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getResultSubjectMarks() {
        return resultSubjectMarks;
    }
}
