package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import java.util.List;

/**
 * Two fetch calls: the walkthrough response and the list of push notification responses.
 */
public interface InjectorApi {

    mf.j_2<WalkthroughResponse> getWalkthrough();

    mf.j_2<List<IxleraPushResponse>> getPushNotifications();
}
