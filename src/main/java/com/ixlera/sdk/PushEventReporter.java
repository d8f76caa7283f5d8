/*
 * Wraps a push interaction in a map with the keys "action", "campaign" and "data" (button clicks
 * add "actionButtonTitle" and use the action "push.button.click"), logs it, and forwards it to
 * EventDispatcher listeners under "pushEvent".
 */
package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

/**
 * Passes push interactions (with the push's data map) to the SDK's {@link EventDispatcher}
 * under the key "pushEvent".
 */
public class PushEventReporter {

    private static PushEventReporter instance;

    public static synchronized PushEventReporter getInstance() {
        if (instance == null) {
            instance = new PushEventReporter();
        }
        return instance;
    }

    public void reportEvent(String action, Campaign campaign, HashMap<String, String> data) {
        HashMap<String, Object> report = new HashMap<>();
        report.put("action", action);
        report.put("campaign", campaign);
        // The data map is copied, so later changes by the caller do not alter the report listeners
        // receive; a null map throws NullPointerException here.
        report.put("data", new HashMap<>(data));
        // campaign must be non-null, since getHashId is called on it.
        IxleraLogger.debug("Push event: " + action + " for campaign " + campaign.getHashId());
        EventDispatcher.getInstance().notifyListeners("pushEvent", report);
    }

    public void reportButtonClick(String actionButtonTitle, Campaign campaign, HashMap<String, String> data) {
        HashMap<String, Object> report = new HashMap<>();
        report.put("action", "push.button.click");
        report.put("actionButtonTitle", actionButtonTitle);
        report.put("campaign", campaign);
        report.put("data", new HashMap<>(data));
        IxleraLogger.debug("Push button click: " + actionButtonTitle + " for campaign " + campaign.getHashId());
        EventDispatcher.getInstance().notifyListeners("pushEvent", report);
    }
}
