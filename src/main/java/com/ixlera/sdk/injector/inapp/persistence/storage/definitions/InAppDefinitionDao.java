/*
 * Declares the storage operations for in-app definitions, keyed by campaign hash and client UUID.
 * Reads return an n_2 wrapping a list, and writes return a b_2.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import java.util.List;

import mf.b_2;
import mf.n_2;

public interface InAppDefinitionDao {

    public abstract n_2<List<InAppStorageDefinition>> getAllDefinitionsForClient(String clientUuid);

    public abstract n_2<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashList, String clientUuid);

    public abstract b_2 saveInAppDefinition(InAppStorageDefinition inAppDefinition);

    public abstract b_2 saveInAppDefinitions(List<InAppStorageDefinition> inAppDefinitions);

    public abstract b_2 updateInAppDefinition(InAppStorageDefinition inAppDefinition);

    public abstract b_2 deleteInAppDefinition(InAppStorageDefinition inAppDefinition);

    /**
     * Removes rows whose stored expiration is strictly below the given value; rows holding NULL
     * there never match.
     */
    public abstract b_2 clearExpiredDefinitions(Long expiration);

    public abstract b_2 deleteDefinitionByCampaignHash(String campaignHash, String clientUuid);
}
