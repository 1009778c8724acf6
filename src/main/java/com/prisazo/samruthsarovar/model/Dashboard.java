/*
 * Gson binds the JSON keys field_name, exists and new_count to these fields. Each field is a
 * String or a nullable Integer, so a key missing from the JSON leaves null rather than zero, and
 * @Expose keeps all three bound when Gson uses excludeFieldsWithoutExposeAnnotation.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dashboard {
    @SerializedName("field_name")
    @Expose
    private String fieldName;
    @SerializedName("exists")
    @Expose
    private Integer exists;
    @SerializedName("new_count")
    @Expose
    private Integer newCount;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Integer getExists() {
        return exists;
    }

    public void setExists(Integer exists) {
        this.exists = exists;
    }

    public Integer getNewCount() {
        return newCount;
    }

    public void setNewCount(Integer newCount) {
        this.newCount = newCount;
    }

}
