/*
 * Holds one content document as Gson maps it from JSON, each field under the key in its
 * SerializedName. content is typed Object, so Gson fills it with its generic maps, lists, strings,
 * doubles and booleans.
 */
package com.ixlera.sdk.content.model.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    @Expose
    @SerializedName("content")
    private Object content;
    @Expose
    @SerializedName("schema")
    private String schema;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public Object getContent() {
        return content;
    }

    public String getSchema() {
        return schema;
    }

    public String getSlug() {
        return slug;
    }

    public String getUuid() {
        return uuid;
    }
}
