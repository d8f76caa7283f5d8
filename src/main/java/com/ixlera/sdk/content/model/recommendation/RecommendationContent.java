/*
 * Holds the content object of a recommendation response: a name and the RecommendationContainer
 * below it. RecommendationResponse keeps this object private and exposes its values only through
 * its own getters.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendationContent {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("recommendations")
    private RecommendationContainer recommendations;

    public String getName() {
        return name;
    }

    public RecommendationContainer getRecommendations() {
        return recommendations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendations(RecommendationContainer recommendations) {
        this.recommendations = recommendations;
    }
}
