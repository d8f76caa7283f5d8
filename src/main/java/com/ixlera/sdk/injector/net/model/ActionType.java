package com.ixlera.sdk.injector.net.model;

/**
 * What a push (or one of its action buttons) does when tapped.
 */
public enum ActionType {
    OPEN_APP,
    OPEN_URL,
    DEEP_LINK,
    OPEN_IN_APP
}
