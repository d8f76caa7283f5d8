/*
 * Holds the audience block of a ScreenView as Gson reads it: a target type, a list of segment
 * strings and a query string, all kept as raw text with no parsing. segments stays null when the
 * JSON has no segments key.
 */
package com.ixlera.sdk.content.model.screenview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Audience {
    @Expose
    @SerializedName("targetType")
    private String targetType;
    @Expose
    @SerializedName("segments")
    private List<String> segments;
    @Expose
    @SerializedName("query")
    private String query;

    public String getQuery() {
        return query;
    }

    public List<String> getSegments() {
        return segments;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSegments(List<String> segments) {
        this.segments = segments;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
