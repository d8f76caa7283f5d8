/*
 * Carries the extras block of a recommendation result: a correlation id, a list of slots and an
 * untyped context-items value. Gson fills them from the keys named in SerializedName, and the
 * setters allow building one by hand.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Extras {

    @Expose
    @SerializedName("contextItems")
    private Object contextItems;
    @Expose
    @SerializedName("correlationId")
    private String correlationId;
    /**
     * Stays null, not an empty list, when the JSON has no slots key, so check before iterating.
     */
    @Expose
    @SerializedName("slots")
    private List<Slot> slots = null;

    public Object getContextItems() {
        return contextItems;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setContextItems(Object contextItems) {
        this.contextItems = contextItems;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }
}
