/*
 * Seven boxed Long values keyed "period1" to "period7", each with its own getter and no logic of
 * its own.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {
    /**
     * Long rather than long keeps a missing period as null instead of 0. A JSON 1 reads as 1L, and
     * unboxing a null period throws NullPointerException.
     */
    @SerializedName("period1")
    @Expose
    private Long period1;
    @SerializedName("period2")
    @Expose
    private Long period2;
    @SerializedName("period3")
    @Expose
    private Long period3;
    @SerializedName("period4")
    @Expose
    private Long period4;
    @SerializedName("period5")
    @Expose
    private Long period5;
    @SerializedName("period6")
    @Expose
    private Long period6;
    @SerializedName("period7")
    @Expose
    private Long period7;

    public Long getPeriod1() {
        return period1;
    }

    public Long getPeriod2() {
        return period2;
    }

    public Long getPeriod3() {
        return period3;
    }

    public Long getPeriod4() {
        return period4;
    }

    public Long getPeriod5() {
        return period5;
    }

    public Long getPeriod6() {
        return period6;
    }

    public Long getPeriod7() {
        return period7;
    }
}
