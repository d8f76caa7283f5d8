/*
 * Read-only model of one screen view as Gson fills it from JSON. It has no setters, so its values
 * come only from deserialization. createdAt and updatedAt stay raw strings, data is an untyped
 * Gson tree, and audience nests an Audience object.
 */
package com.ixlera.sdk.content.model.screenview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenView {

    @Expose
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("audience")
    private Audience audience;
    @Expose
    @SerializedName("data")
    private Object data;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * An Integer, so it is null when the key is absent, and unboxing it into an int would then
     * throw NullPointerException.
     */
    @Expose
    @SerializedName("priority")
    private Integer priority;


    public Audience getAudience() {
        return audience;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getData() {
        return data;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

}
