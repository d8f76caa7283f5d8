/*
 * Holds the recommended block: the raw item maps in data plus Extras. The maps are turned into
 * Recommendation objects only when getRecommendations is called.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Recommended {

    @Expose
    @SerializedName("data")
    private List<HashMap<String, Object>> data;
    @Expose
    @SerializedName("extras")
    private Extras extras;

    public Extras getExtras() {
        return extras;
    }

    /**
     * Wraps each map whole, together with its itemId value. A missing itemId passes null, a
     * non-string itemId throws ClassCastException, and null data throws NullPointerException. The
     * list is new on every call.
     */
    public List<Recommendation> getRecommendations() {
        List<Recommendation> recommendationList = new ArrayList<>();
        for (HashMap<String, Object> recommendation : this.data) {
            recommendationList.add(new Recommendation(recommendation, (String) recommendation.get("itemId")));
        }
        return recommendationList;
    }

    public void setData(List<HashMap<String, Object>> data) {
        this.data = data;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

}
