package com.ixlera.sdk.injector;

/**
 * Keys the SDK puts into a push's data map. Other keys are the campaign's custom data and are
 * passed on to the opened activity.
 */
public enum IxleraPushKeys {
    ISSUER("issuer"),
    CAMPAIGN("campaign"),
    TITLE("title"),
    BODY("body"),
    IMAGE("image"),
    ACTION("action"),
    ACTION_ITEM("actionItem"),
    ACTION_BUTTONS("actionButtons"),
    PRIORITY("priority"),
    ENCRYPTED("encrypted");

    private final String key;

    IxleraPushKeys(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static boolean isIxleraKey(String key) {
        for (IxleraPushKeys pushKey : values()) {
            if (pushKey.key.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
