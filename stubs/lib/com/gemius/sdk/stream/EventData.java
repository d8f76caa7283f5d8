// A stand-in for the Gemius SDK's com.gemius.sdk.stream.EventData, which no registry serves here:
// the data attached to a player event. It is only held, never sent.
package com.gemius.sdk.stream;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class EventData {
    private final Map<String, String> customParameters = new LinkedHashMap<>();
    private Integer volume;
    private String resolution;

    public void addCustomParameter(String key, String value) {
        customParameters.put(key, value);
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
