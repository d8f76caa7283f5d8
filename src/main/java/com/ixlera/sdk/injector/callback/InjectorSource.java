package com.ixlera.sdk.injector.callback;

/**
 * Where an action handed to the app's injector listener came from.
 */
public enum InjectorSource {
    SIMPLE_PUSH,
    IN_APP_MESSAGE
}
