package com.ixlera.sdk.core.settings;

/**
 * The SDK's runtime settings, one process-wide instance with public groups the host app may
 * change before building Ixlera.
 */
public final class Settings {

    private static final Settings instance = new Settings();

    public final SdkSettings sdk = new SdkSettings();
    public final TrackerSettings tracker = new TrackerSettings();
    public final InjectorSettings injector = new InjectorSettings();
    public final InAppMessagingSettings inAppMessaging = new InAppMessagingSettings();

    private Settings() {
    }

    public static Settings getInstance() {
        return instance;
    }

    public static final class SdkSettings {
        private boolean sdkEnabled = true;

        public boolean isSDKEnabled() {
            return sdkEnabled;
        }

        public void setSDKEnabled(boolean enabled) {
            sdkEnabled = enabled;
        }
    }

    public static final class TrackerSettings {
        /** Events are sent without flush only once at least this many are queued. */
        public int minBatchSize = 10;
        /** At most this many events go in one request. */
        public int maxBatchSize = 100;
        /** Event times are converted to server time before sending; needs a time sync first. */
        public boolean isBackendTimeSyncRequired = false;
    }

    public static final class InjectorSettings {
        /** Pushes and in-app messages are handled by the SDK without host calls. */
        public boolean automatic = true;
    }

    public static final class InAppMessagingSettings {
        /** Milliseconds an in-app message may take to render. */
        public long renderingTimeout = 15000;
        public boolean shouldSendInAppCappingEvent = false;
    }
}
