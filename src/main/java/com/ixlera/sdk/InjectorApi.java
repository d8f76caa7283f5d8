package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import java.util.List;

/**
 * Both calls take no parameters.
 */
public interface InjectorApi {

    io.reactivex.rxjava3.core.Observable<WalkthroughResponse> getWalkthrough();

    io.reactivex.rxjava3.core.Observable<List<IxleraPushResponse>> getPushNotifications();
}
