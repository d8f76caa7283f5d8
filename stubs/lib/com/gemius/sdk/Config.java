// A stand-in for the Gemius SDK's com.gemius.sdk.Config, which no registry serves here. It keeps
// the global settings the app passes; nothing is sent anywhere.
package com.gemius.sdk;

public final class Config {
    private static volatile boolean loggingEnabled;
    private static volatile String appName;
    private static volatile String appVersion;

    private Config() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setAppInfo(String name, String version) {
        appName = name;
        appVersion = version;
    }
}
