// A stand-in for the Gemius SDK's com.gemius.sdk.audience.BaseEvent, which no registry serves here:
// an audience event's type and extra parameters. sendEvent sends nothing anywhere.
package com.gemius.sdk.audience;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseEvent {
    public enum EventType { FULL_PAGEVIEW, ACTION }

    private EventType eventType;
    private final Map<String, String> extraParameters = new LinkedHashMap<>();

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void addExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    /** Accepts the event; the stand-in has no collector to send it to. */
    public void sendEvent() {
    }
}
