package com.ixlera.sdk.injector.callback;

/**
 * Host app listener the Injector keeps (set/remove) for banner events.
 */
public interface OnBannerListener {
}
