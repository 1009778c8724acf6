/*
 * One named category with its Item entries, read from "category" and "item".
 */
package com.prisazo.samruthsarovar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageCenter {
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList; the field is null when "item" is
     * missing.
     */
    @SerializedName("item")
    @Expose
    private ArrayList<Item> item;

    public String getCategory() {
        return category;
    }

    public ArrayList<Item> getItem() {
        return item;
    }
}
