/*
 * Gson target for one circular record: four string fields are filled from snake_case keys and read
 * through getters, with no setters.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Circular {
    @SerializedName("circular_name")
    @Expose
    private String circularName;

    @SerializedName("circular_details")
    @Expose
    private String circularDetails;

    /**
     * The start date stays raw text; no date parsing happens here, so callers format or compare it
     * themselves.
     */
    @SerializedName("circular_start_date")
    @Expose
    private String circularStartDate;

    /**
     * The path is returned exactly as sent and is not joined to any base address here.
     */
    @SerializedName("circular_path")
    @Expose
    private String circularPath;

    public String getCircularName() {
        return circularName;
    }

    public String getCircularDetails() {
        return circularDetails;
    }

    public String getCircularStartDate() {
        return circularStartDate;
    }

    public String getCircularPath() {
        return circularPath;
    }
}
