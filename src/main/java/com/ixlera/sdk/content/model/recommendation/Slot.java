/*
 * Describes one slot listed in Extras: a numeric id, a name and the ids of the items in it, mapped
 * by Gson.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Slot {

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Null rather than empty when the JSON omits itemIds. id is an Integer and may be null too.
     */
    @Expose
    @SerializedName("itemIds")
    private List<String> itemIds = null;
    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public void setName(String name) {
        this.name = name;
    }

}
