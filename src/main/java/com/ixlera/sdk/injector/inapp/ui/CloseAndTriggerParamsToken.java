/*
 * Gson type token for HashMap<String, Object>. JsBridge.closeAndTrigger uses it to parse its
 * params JSON string into a map.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CloseAndTriggerParamsToken extends TypeToken<HashMap<String, Object>> {
    final JsBridge jsBridge;

    public CloseAndTriggerParamsToken(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }
}
