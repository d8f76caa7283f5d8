package com.ixlera.sdk.promotions;

/**
 * The SDK's promotions module; Ixlera initializes it once at build.
 */
public final class Promotions {

    private static volatile boolean initialized = false;

    private Promotions() {
    }

    public static void init() {
        initialized = true;
    }
}
