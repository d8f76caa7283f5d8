package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;

/**
 * One call that authenticates with a simpleAuth ClientData body.
 */
public interface SimpleAuthApi {

    io.reactivex.rxjava3.core.Observable<ClientResponse> authenticate(ClientData clientData);
}
