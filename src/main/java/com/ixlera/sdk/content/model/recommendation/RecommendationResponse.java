/*
 * Top-level recommendation response read by Gson. Its getters reach through content, its
 * RecommendationContainer and Recommended, so callers get campaign, correlation and item data in
 * one call.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

import java.util.List;

public class RecommendationResponse {

    @Expose
    @SerializedName("content")
    private RecommendationContent content;
    @Expose
    @SerializedName("schema")
    private String schema;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Each chained getter throws NullPointerException if any level on its path is missing from the
     * JSON.
     */
    public String getCampaignHash() {
        return content.getRecommendations().getCampaignHash();
    }

    public String getCampaignId() {
        return content.getRecommendations().getCampaignId();
    }

    public String getCorrelationId() {
        return content.getRecommendations().getRecommended().getExtras().getCorrelationId();
    }

    public String getName() {
        return content.getName();
    }

    /**
     * Builds a fresh list of Recommendation objects on every call, so keep the result rather than
     * calling repeatedly.
     */
    public List<Recommendation> getRecommendations() {
        return this.content.getRecommendations().getRecommended().getRecommendations();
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
