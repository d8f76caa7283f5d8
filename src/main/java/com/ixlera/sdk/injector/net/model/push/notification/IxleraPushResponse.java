package com.ixlera.sdk.injector.net.model.push.notification;

import java.io.Serializable;

/**
 * One push notification as the injector API lists it.
 */
public class IxleraPushResponse implements Serializable {
}
