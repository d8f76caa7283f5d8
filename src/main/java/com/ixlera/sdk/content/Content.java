package com.ixlera.sdk.content;

/**
 * The SDK's content module (documents, recommendations, screen views); Ixlera initializes it once
 * at build.
 */
public final class Content {

    private static volatile boolean initialized = false;

    private Content() {
    }

    public static void init() {
        initialized = true;
    }
}
