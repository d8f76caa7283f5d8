package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import java.util.List;

import mf.b_2;
import mf.n_2;

public interface InAppTriggerDao {

    /**
     * Both arguments must match exactly; a null argument matches no row, so the list can come back
     * empty.
     */
    n_2<List<InAppTrigger>> searchForTrigger(String clientUuid, String triggerName);

    b_2 saveInAppTrigger(InAppTrigger trigger);

    b_2 saveInAppTriggers(List<InAppTrigger> trigger);

    b_2 deleteInAppTrigger(InAppTrigger trigger);

    b_2 updateInAppTrigger(InAppTrigger trigger);

    b_2 clearExpiredTriggers(Long timestamp);

    b_2 deleteInAppTriggerByCampaignHash(String campaignHash, String clientUuid);


}
