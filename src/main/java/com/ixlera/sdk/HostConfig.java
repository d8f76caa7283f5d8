/*
 * Reads the host application type and the API key from ConfigStore on each call to getHostType and
 * getApiKey.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class HostConfig {

    private static HostApplicationType currentHostType() {
        ConfigStore configStore = ConfigStore.getInstance();
        return HostApplicationType.getByHostType(configStore.getHostType());
    }

    private static String currentApiKey() {
        ConfigStore configStore = ConfigStore.getInstance();
        return configStore.getApiKey();
    }

    public static HostApplicationType getHostType() {
        return currentHostType();
    }

    public static String getApiKey() {
        return currentApiKey();
    }

    /**
     * Interface fields are implicitly static final. These keep the values read from ConfigStore
     * when SdkDefaults is first initialized and do not follow later changes, such as the host type
     * written by SdkInitializer.start.
     */
    public interface SdkDefaults {
        String apiKey = HostConfig.getApiKey();
        HostApplicationType hostType = HostConfig.getHostType();
    }
}
