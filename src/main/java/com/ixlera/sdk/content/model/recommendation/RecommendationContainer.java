/*
 * Middle level of a recommendation response, between RecommendationContent and Recommended,
 * holding the campaign hash and id beside the recommended block. The class is package-private, so
 * code outside this package cannot name the type and gets its values through
 * RecommendationResponse's flattening getters.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class RecommendationContainer {

    @Expose
    @SerializedName("campaignHash")
    private String campaignHash;
    @Expose
    @SerializedName("campaignId")
    private String campaignId;
    @Expose
    @SerializedName("recommended")
    private Recommended recommended;

    /**
     * Gson calls a no-argument constructor when the class has one, then sets each field from the
     * JSON.
     */
    public RecommendationContainer() {}

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Recommended getRecommended() {
        return recommended;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setRecommended(Recommended recommended) {
        this.recommended = recommended;
    }
}
