package com.ixlera.sdk;

/**
 * Migration of the SDK's stored data from the version stored by an earlier run to the current one.
 */
public class Migration {

    private final int currentVersion;
    private final int storedVersion;

    public Migration(int currentVersion, int storedVersion) {
        this.currentVersion = currentVersion;
        this.storedVersion = storedVersion;
    }

    /**
     * Only data of an earlier SDK version (-1: nothing stored yet) needs migrating.
     */
    public boolean isMigrationNeeded() {
        return storedVersion != -1 && storedVersion < currentVersion;
    }

    public void migrate() {
        IxleraLogger.debug("Migrating SDK data from version " + storedVersion + " to " + currentVersion);
    }
}
