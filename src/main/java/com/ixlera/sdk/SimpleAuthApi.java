package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;

/**
 * One call that authenticates with a ClientData body and returns a ClientResponse.
 */
public interface SimpleAuthApi {

    mf.j_2<ClientResponse> authenticate(ClientData clientData);
}
