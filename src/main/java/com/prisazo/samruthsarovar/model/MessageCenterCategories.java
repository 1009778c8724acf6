/*
 * Top-level Gson target: the "message_center" array becomes a list of MessageCenter categories, or
 * null when the key is absent.
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageCenterCategories {
    @SerializedName("message_center")
    @Expose
    private List<MessageCenter> messageCenter;

    public List<MessageCenter> getMessageCenter() {
        return messageCenter;
    }
}
