// A stand-in for the Gemius SDK's com.gemius.sdk.audience.AudienceConfig, which no registry serves
// here: the process-wide audience settings (collector host and script identifier). Nothing is sent.
package com.gemius.sdk.audience;

public final class AudienceConfig {
    private static final AudienceConfig SINGLETON = new AudienceConfig();

    private volatile String hitCollectorHost;
    private volatile String scriptIdentifier;

    private AudienceConfig() {
    }

    public static AudienceConfig getSingleton() {
        return SINGLETON;
    }

    public void setHitCollectorHost(String host) {
        this.hitCollectorHost = host;
    }

    public void setScriptIdentifier(String identifier) {
        this.scriptIdentifier = identifier;
    }
}
