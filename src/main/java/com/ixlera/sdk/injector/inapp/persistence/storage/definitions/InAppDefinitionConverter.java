/*
 * Converts InAppDefinition objects to JSON text and back with the Gson instance from
 * DefaultApiConfig, so stored definitions share that configuration's Gson setup.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import com.google.gson.Gson;
import com.ixlera.sdk.DefaultApiConfig;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

public class InAppDefinitionConverter {

    protected final Gson gson;

    public InAppDefinitionConverter() {
        gson = DefaultApiConfig.getInstance().getGson();
    }

    public String inAppDetailsToString(InAppDefinition inAppDetails) {
        // Gson writes a null definition as the text null, which reads back as a null definition.
        return gson.toJson(inAppDetails);
    }

    public InAppDefinition stringToInAppDetails(String value) {
        return gson.fromJson(value, InAppDefinition.class);
    }

}
