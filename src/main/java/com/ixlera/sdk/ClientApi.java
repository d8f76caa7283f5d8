package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

/**
 * Client authentication and creation calls; each returns an io.reactivex.rxjava3.core.Observable of its response type.
 */
public interface ClientApi {

    io.reactivex.rxjava3.core.Observable<ClientResponse> authenticate(String clientId, String clientSecret, String deviceId);

    io.reactivex.rxjava3.core.Observable<AuthToken> refreshToken(String clientId);

    io.reactivex.rxjava3.core.Observable<ClientResponse> authenticateWithDevice(String deviceType, String deviceToken, String instanceId, String accessKey);

    /**
     * The create variants differ only in which of phone, agreements, attributes and provider data
     * they accept.
     */
    io.reactivex.rxjava3.core.Observable<ClientResponse> createClient(String identifier, String email, String key, String sessionId, String phone);

    io.reactivex.rxjava3.core.Observable<ClientResponse> createClientWithId(String identifier, String email, String key, String sessionId, String phone, Agreements agreements, Attributes attributes);

    io.reactivex.rxjava3.core.Observable<ClientResponse> createClientWithAgreements(String identifier, String email, String key, String sessionId, Agreements agreements, Attributes attributes);

    io.reactivex.rxjava3.core.Observable<ClientResponse> createClientWithProvider(String provider, ClientIdentityProvider clientIdentityProvider, String serverId, String socialToken, String email, String phone, String accessKey, Agreements agreements, Attributes attributes, String clientValue);

    /**
     * Unlike the other create calls, this one returns ConditionalAuthResponse instead of
     * ClientResponse.
     */
    io.reactivex.rxjava3.core.Observable<ConditionalAuthResponse> createConditionalClient(String identifier, String email, ClientIdentityProvider clientIdentityProvider, String key, String sessionId, String phone, String accessKey, Agreements agreements, Attributes attributes, String clientValue);
}
