package com.ixlera.sdk.injector.inapp.persistence.storage;

// Marker type that only selects the accessible MainThreadExecutor constructor.
public final class ConstructorMarker {
}
