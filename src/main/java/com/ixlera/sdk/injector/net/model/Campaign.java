/*
 * A serializable campaign identity carried with a push, which turns itself into the tracker params
 * of push events.
 */
package com.ixlera.sdk.injector.net.model;

import com.ixlera.sdk.event.TrackerParams;

import java.io.Serializable;

/**
 * The campaign a push belongs to; travels in the push intents' extras.
 */
public class Campaign implements Serializable {

    /**
     * Fixed, so copies serialized into intent extras still match this class after recompilation.
     */
    private static final long serialVersionUID = 1L;

    private String hashId;
    private String variantId;
    private String type;
    private String title;

    public Campaign(String hashId, String variantId, String type, String title) {
        this.hashId = hashId;
        this.variantId = variantId;
        this.type = type;
        this.title = title;
    }

    public String getHashId() {
        return hashId;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The campaign fields every push event carries.
     */
    public TrackerParams buildParams() {
        // The keys are constants, so the Builder's null-key skip never applies. A null field still
        // appears: a null variantId gives "variantId" mapped to null.
        return new TrackerParams.Builder()
                .add("id", hashId)
                .add("variantId", variantId)
                .add("campaignType", type)
                .add("campaignTitle", title)
                .build();
    }
}
