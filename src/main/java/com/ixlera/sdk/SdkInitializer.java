/*
 * Lazily created singleton that runs SDK startup and version bookkeeping. start records a session
 * timestamp, runs initialize, then saves the host type in ConfigStore. initialize compares the
 * fixed current version with the stored one and picks a startup path from the resulting flags. It
 * may run a Migration and asks StartupManager to initialize when it is not ready. Last, it stores
 * the current version, except when the two versions already match.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class SdkInitializer {

    private static SdkInitializer instance = null;
    private ConfigStore configStore;
    private SessionStore sessionStore;
    /**
     * checkVersions only ever sets these flags to true. firstRun means the stored version is -1,
     * and upgraded means the current version is greater than the stored one.
     */
    private boolean sameVersion = false;
    private boolean firstRun = false;
    private boolean upgraded = false;

    public static SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    /**
     * Saves the session timestamp, initializes SDK and stores the host application type.
     */
    public void start(HostApplicationType hostApplicationType, StartupCallback callback) {
        saveSessionTimestamp();
        initialize(callback);
        configureHostApplicationType(hostApplicationType);
    }

    /**
     * Refresh session expiration counter.
     */
    public void recordAccess() {
        // sessionStore is assigned only through ensureSessionStore, which start reaches, so start
        // must have run first. The key from getSessionKey is passed along with the current time in
        // epoch seconds.
        String sessionKey = String.valueOf(System.currentTimeMillis() / 1000);
        String timestamp = sessionStore.getSessionKey();
        sessionStore.updateTimestamp(timestamp, sessionKey);
    }

    /**
     * Initializes SDK.
     */
    public synchronized void initialize(StartupCallback callback) {
        // Stored -1 sets firstRun and upgraded, so handleUpgrade, runMigration, handleStartup and
        // configureSdkVersion all run. Stored 232 returns early. Stored 200 migrates, then starts.
        // A stored version above 232 sets no flag, so only handleStartup and configureSdkVersion
        // run.
        checkVersions();

        // The early return also skips configureSdkVersion, so neither stored version value is
        // rewritten on this path.
        if (sameVersion) {
            handleFirstRun(callback);
            return;
        }

        if (firstRun) {
            handleUpgrade(callback);
        }

        // Must run before configureSdkVersion, because runMigration reads the stored version that
        // configureSdkVersion then overwrites with the current one.
        if (upgraded) {
            runMigration();
        }

        handleStartup(callback);

        configureSdkVersion();
    }

    // PRIVATE ------------------------------------------------------------------------------------

    /**
     * Startup routine when no version has been stored yet.
     *
     * @param callback StartupCallback
     */
    private void handleUpgrade(StartupCallback callback) {
        if (!isStarted()) {
            StartupManager.getInstance().initialize(callback);
        }
    }

    /**
     * Startup routine when the stored version equals the current one.
     *
     * @param callback StartupCallback
     */
    private void handleFirstRun(StartupCallback callback) {
        if (!isStarted()) {
            StartupManager.getInstance().initialize(callback);
        }
    }

    /**
     * Just an ordinary startup.
     *
     * @param callback StartupCallback
     */
    private void handleStartup(StartupCallback callback) {
        // Unlike isStarted, this calls isReady without catching exceptions, so a failure there
        // leaves initialize.
        if (!StartupManager.getInstance().isReady()) {
            StartupManager.getInstance().initialize(callback);
        }
    }

    private void checkVersions() {
        ensureConfigStore();

        int currentVersion = getCurrentVersion();
        int storedVersion = getStoredVersion();

        if (currentVersion == storedVersion) {
            sameVersion = true;
        }

        if (storedVersion == -1) {
            firstRun = true;
        }

        if (currentVersion > storedVersion) {
            upgraded = true;
        }
    }

    private void runMigration() {
        Migration migration = new Migration(getCurrentVersion(), getStoredVersion());
        if (migration.isMigrationNeeded()) {
            migration.migrate();
        }
        configStore.setStoredKey(getStoredKey());
    }

    private void configureHostApplicationType(HostApplicationType hostType) {
        ensureConfigStore();
        configStore.setHostType(hostType.getHostType());
    }

    private void configureSdkVersion() {
        if (configStore == null) {
            configStore = ConfigStore.getInstance();
        }
        configStore.setStoredVersion(getCurrentVersion());
        configStore.setSdkVersion("5.13.1");
    }

    /**
     * Any Exception from StartupManager counts as not started, which makes handleUpgrade and
     * handleFirstRun call initialize.
     */
    private boolean isStarted() {
        boolean started;
        try {
            started = StartupManager.getInstance().isReady();
        } catch (Exception ex) {
            started = false;
        }
        return started;
    }

    private void saveSessionTimestamp() {
        ensureSessionStore();
        String session = String.valueOf(System.currentTimeMillis() / 1000);
        String timestamp = Ixlera.getApplicationContext().getApplicationInfo().packageName;
        sessionStore.saveTimestamp(timestamp, session);
    }

    private void ensureConfigStore() {
        if (configStore == null) {
            configStore = ConfigStore.getInstance();
        }
    }

    private void ensureSessionStore() {
        if (sessionStore == null) {
            sessionStore = SessionStore.getInstance();
        }
    }

    private String getStoredKey() {
        ensureConfigStore();
        return configStore.getStoredKey();
    }

    private int getStoredVersion() {
        ensureConfigStore();
        return configStore.getStoredVersion();
    }

    private int getCurrentVersion() {
        return 232;
    }
}
