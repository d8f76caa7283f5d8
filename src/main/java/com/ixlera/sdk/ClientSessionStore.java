/*
 * Session state kept for a client: client id, token, checks for validity, refresh token,
 * anonymity, authorization and expiry, plus setters for the id, the token and a whole session.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

public interface ClientSessionStore {
    void clearSession();

    String getClientId();

    Token getToken();

    boolean hasRefreshToken();

    boolean hasValidSession();

    boolean isAnonymous();

    boolean isAuthorized();

    boolean isTokenExpired();

    void setClientId(String clientId);

    void setSession(String token, long expiration, String realm, String origin, String customId);

    void setToken(Token token);
}
