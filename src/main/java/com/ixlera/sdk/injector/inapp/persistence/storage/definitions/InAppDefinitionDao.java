package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Storage of in-app definitions keyed by campaign hash; lookups and deleteDefinitionByCampaignHash
 * also filter by client uuid.
 */
public interface InAppDefinitionDao {

    public abstract Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(String clientUuid);

    public abstract Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashList, String clientUuid);

    public abstract Completable saveInAppDefinition(InAppStorageDefinition inAppDefinition);

    public abstract Completable saveInAppDefinitions(List<InAppStorageDefinition> inAppDefinitions);

    public abstract Completable updateInAppDefinition(InAppStorageDefinition inAppDefinition);

    public abstract Completable deleteInAppDefinition(InAppStorageDefinition inAppDefinition);

    /**
     * Removes rows whose expiration is strictly below the argument, for every client.
     */
    public abstract Completable clearExpiredDefinitions(Long expiration);

    public abstract Completable deleteDefinitionByCampaignHash(String campaignHash, String clientUuid);
}
