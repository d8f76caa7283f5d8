// A stand-in for the Gemius SDK's com.gemius.sdk.stream.ContentData, which no registry serves here:
// the description shared by a stream program and an ad. It is only held, never sent.
package com.gemius.sdk.stream;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ContentData {
    private final Map<String, String> customParameters = new LinkedHashMap<>();
    private String name;
    private Integer duration;
    private Integer volume;
    private String resolution;

    public void addCustomParameter(String key, String value) {
        customParameters.put(key, value);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
