/*
 * Static logging helper that writes debug, error and warning messages to android.util.Log under
 * one tag, after running each through format from DebugLogger. Nothing is written until
 * setEnabled(true) is called, because enabled starts false.
 */
package com.ixlera.sdk;

import android.util.Log;

public class IxleraLogger extends DebugLogger {
    private static final String TAG = "Ixlera SDK";

    private static boolean enabled = false;

    public static void setEnabled(boolean newValue) {
        enabled = newValue;
    }

    public static void debug(String text) {
        if (enabled) {
            Log.d(TAG, format(text));
        }
    }

    public static void error(String text) {
        if (enabled) {
            Log.e(TAG, format(text));
        }
    }

    public static void warn(String text) {
        if (enabled) {
            Log.w(TAG, format(text));
        }
    }
}
