/*
 * Declares the storage operations for in-app event triggers. Writes return an RxJava Completable,
 * and lookups by client and trigger name return a Single list.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface InAppTriggerDao {

    Single<List<InAppTrigger>> searchForTrigger(String clientUuid, String triggerName);

    Completable saveInAppTrigger(InAppTrigger trigger);

    Completable saveInAppTriggers(List<InAppTrigger> trigger);

    Completable deleteInAppTrigger(InAppTrigger trigger);

    Completable updateInAppTrigger(InAppTrigger trigger);

    Completable clearExpiredTriggers(Long timestamp);

    Completable deleteInAppTriggerByCampaignHash(String campaignHash, String clientUuid);


}
