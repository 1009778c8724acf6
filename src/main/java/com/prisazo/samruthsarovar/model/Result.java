/*
 * Gson target for one test result. It holds the name and date, per-subject marks as TestResult,
 * graded subjects as GradingSubject, and an overall percentage and grade.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    @SerializedName("exam_date")
    @Expose
    private String examDate;
    @SerializedName("test_name")
    @Expose
    private String testName;
    /**
     * Either list may be null or empty, so callers check before iterating.
     */
    @SerializedName("test_result")
    @Expose
    private List<TestResult> testResult;
    @SerializedName("grading_subjects")
    @Expose
    private List<GradingSubject> gradingSubjects;
    /**
     * Boxed Double: a JSON 82.5 arrives as 82.5, but a missing key gives null, and unboxing that
     * to double throws NullPointerException.
     */
    @SerializedName("percentage")
    @Expose
    private Double percentage;
    @SerializedName("grade")
    @Expose
    private String grade;

    public String getExamDate() {
        return examDate;
    }

    public String getTestName() {
        return testName;
    }

    public List<TestResult> getTestResult() {
        return testResult;
    }

    public List<GradingSubject> getGradingSubjects() {
        return gradingSubjects;
    }

    public Double getPercentage() {
        return percentage;
    }

    public String getGrade() {
        return grade;
    }
}
