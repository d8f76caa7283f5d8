/*
 * A Task that, when run, removes events from the EventStorage fetched from EventStorageProvider at
 * construction.
 */
package com.ixlera.sdk;

public class ClearEventsTask extends Task {
    final EventStorage eventStore = EventStorageProvider.getEventStorage();
    private int id;

    public ClearEventsTask(int id) {
        this.id = id;
    }

    @Override // com.ixlera.sdk.Task
    public void run() {
        this.eventStore.removeEvents();
    }
}
