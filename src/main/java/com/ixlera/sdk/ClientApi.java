/*
 * Remote calls that authenticate a client, refresh its token and create clients in several forms.
 * Every method except refreshToken and createConditionalClient returns a ClientResponse.
 * refreshToken returns an AuthToken and createConditionalClient returns a ConditionalAuthResponse.
 * The create variants differ in which identifiers, agreements, attributes and provider data they
 * carry.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

public interface ClientApi {

    mf.j_2<ClientResponse> authenticate(String clientId, String clientSecret, String deviceId);

    /**
     * SessionManager calls this with the stored client id, and in loadSession with a
     * caller-supplied token string in the same position.
     */
    mf.j_2<AuthToken> refreshToken(String clientId);

    mf.j_2<ClientResponse> authenticateWithDevice(String deviceType, String deviceToken, String instanceId, String accessKey);

    mf.j_2<ClientResponse> createClient(String identifier, String email, String key, String sessionId, String phone);

    mf.j_2<ClientResponse> createClientWithId(String identifier, String email, String key, String sessionId, String phone, Agreements agreements, Attributes attributes);

    /**
     * Unlike createClientWithId, this takes no phone argument.
     */
    mf.j_2<ClientResponse> createClientWithAgreements(String identifier, String email, String key, String sessionId, Agreements agreements, Attributes attributes);

    mf.j_2<ClientResponse> createClientWithProvider(String provider, ClientIdentityProvider clientIdentityProvider, String serverId, String socialToken, String email, String phone, String accessKey, Agreements agreements, Attributes attributes, String clientValue);

    mf.j_2<ConditionalAuthResponse> createConditionalClient(String identifier, String email, ClientIdentityProvider clientIdentityProvider, String key, String sessionId, String phone, String accessKey, Agreements agreements, Attributes attributes, String clientValue);
}
