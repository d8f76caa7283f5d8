/*
 * Writes SDK diagnostics to the Android log at debug, error or warning level, tagged by the
 * reporter's class and prefixed with the current thread's name.
 */
package com.ixlera.sdk;

import android.util.Log;

/**
 * Internal diagnostics of the SDK, tagged with the reporting object's class.
 */
public class DebugLogger {

    protected static String format(String text) {
        return "[" + Thread.currentThread().getName() + "] " + text;
    }

    private static String tag(Object source) {
        if (source == null) {
            return "IxleraSDK";
        }
        String name = source.getClass().getSimpleName();
        // An anonymous class has an empty simple name, so its full binary name (such as "Foo$1")
        // serves as the tag instead.
        return name.isEmpty() ? source.getClass().getName() : name;
    }

    public static void log(Object source, String message) {
        Log.d(tag(source), format(message));
    }

    public static void logError(Object source, String message) {
        Log.e(tag(source), format(message));
    }

    public static void logException(Object source, String message) {
        Log.w(tag(source), format(message));
    }
}
