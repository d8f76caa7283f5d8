/*
 * Clears local SDK state using the event and data stores that the providers return when the
 * manager is created. resetLocalData only removes pending events and caches. reinitialize does the
 * same, then sends a REINITIALIZED SdkEvent, may show a walkthrough, and notifies
 * ReinitializationNotifier listeners last.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.manager.CacheManager;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.event.SdkEvent;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.injector.Injector;

public class SdkResetManager {

    final EventStorage eventStore = EventStorageProvider.getInstance();
    final DataStore dataStore = DataStoreProvider.getInstance();

    /**
     * Removes pending events and memory caches.
     */
    public void resetLocalData() {
        clearPendingEvents();
        clearCaches();
    }

    /**
     * Removes pending events and memory caches. Shows automatic walkthrough (if configured).
     */
    public void reinitialize() {
        clearPendingEvents();
        clearCaches();
        trackReinitialization();
        showAutomaticWalkthrough();
        ReinitializationNotifier.getInstance().notifyListeners();
    }

    /**
     * Clears the whole data store, but only the GetAccountInformation entry of CacheManager.
     */
    private void clearCaches() {
        dataStore.clearAll();
        CacheManager.getInstance().clear(GetAccountInformation.class);
    }

    /**
     * Runs only when the injector setting is automatic, and shows the walkthrough only when
     * Injector reports the loaded one as unique.
     */
    private void showAutomaticWalkthrough() {
        if (Ixlera.settings.injector.automatic) {
            Injector.getWalkthrough();
            if (Injector.isLoadedWalkthroughUnique()) {
                Injector.showWalkthrough();
            }
        }
    }

    private void clearPendingEvents() {
        eventStore.removeEvents();
    }

    private void trackReinitialization() {
        Tracker.send(new SdkEvent(HostApplicationType.UNKNOWN, null).withAction("REINITIALIZED"));
    }
}
