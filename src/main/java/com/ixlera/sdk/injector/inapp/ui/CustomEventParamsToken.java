/*
 * Gson type token for HashMap<String, Object>. JsBridge.trackCustomEvent uses it to turn its
 * params JSON string into a map.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CustomEventParamsToken extends TypeToken<HashMap<String, Object>> {
    final JsBridge jsBridge;

    public CustomEventParamsToken(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }
}
