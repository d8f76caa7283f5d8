/*
 * Builds the JSON body of a recommendation request. Each setter stores one value and returns this,
 * so calls can be chained, and Gson writes every field under its SerializedName key. Fields left
 * unset stay null, and Gson's default configuration leaves null fields out of the output.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class RecommendationRequestBody implements Serializable {

    @Expose
    @SerializedName("itemsIds")
    ArrayList<String> itemsIds;
    /**
     * The JSON key is itemIdExcluded, singular, while the field and its setter use other names.
     */
    @Expose
    @SerializedName("itemIdExcluded")
    ArrayList<String> itemIdsExcluded;
    @Expose
    @SerializedName("additionalFilters")
    String additionalFilters;
    @Expose
    @SerializedName("filtersJoiner")
    String filtersJoiner;
    @Expose
    @SerializedName("additionalElasticFilters")
    String additionalElasticFilters;
    @Expose
    @SerializedName("elasticFiltersJoiner")
    String elasticFiltersJoiner;
    @Expose
    @SerializedName("displayAttribute")
    ArrayList<String> displayAttributes;

    @Expose
    @SerializedName("includeContextItems")
    Boolean includeContextItems;

    /**
     * Sent under the key product:retailer_part_no, so the JSON name differs from the field name.
     */
    @Expose
    @SerializedName("product:retailer_part_no")
    String productId;

    public RecommendationRequestBody setAdditionalElasticFilters(String additionalElasticFilters) {
        this.additionalElasticFilters = additionalElasticFilters;
        return this;
    }

    public RecommendationRequestBody setAdditionalFilters(String additionalFilters) {
        this.additionalFilters = additionalFilters;
        return this;
    }

    /**
     * The list reference is stored as given, so changes made to that list later show up in the
     * body.
     */
    public RecommendationRequestBody setDisplayAttributes(ArrayList<String> displayAttributes) {
        this.displayAttributes = displayAttributes;
        return this;
    }

    /**
     * Stores the constant's name() string, so renaming a FiltersJoinerRule constant changes what
     * is sent. A null argument throws NullPointerException.
     */
    public RecommendationRequestBody setElasticFiltersJoiner(FiltersJoinerRule elasticFiltersJoiner) {
        this.elasticFiltersJoiner = elasticFiltersJoiner.name();
        return this;
    }

    public RecommendationRequestBody setFiltersJoiner(FiltersJoinerRule filtersJoiner) {
        this.filtersJoiner = filtersJoiner.name();
        return this;
    }

    /**
     * Under default Gson settings a null Boolean leaves the key out of the JSON, which is not the
     * same as sending false.
     */
    public RecommendationRequestBody setIncludeContextItems(Boolean includeContextItems) {
        this.includeContextItems = includeContextItems;
        return this;
    }

    public RecommendationRequestBody setItemsExcluded(ArrayList<String> itemIdsExcluded) {
        this.itemIdsExcluded = itemIdsExcluded;
        return this;
    }

    public RecommendationRequestBody setItemsIds(ArrayList<String> itemsIds) {
        this.itemsIds = itemsIds;
        return this;
    }

    public RecommendationRequestBody setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
