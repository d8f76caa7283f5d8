/*
 * Obtains and refreshes the client's session through ClientApi and writes the results into the
 * ApiCredentials store from Drawables. createSession chooses a path from the store's state. When
 * hasValidSession() is false, it calls refreshToken if a refresh token exists and otherwise hands
 * back the store. When hasValidSession() is true, it calls authenticate with the stored client id,
 * the secret and the device id. refreshSession and loadSession always call refreshToken. Every
 * path ends by passing the same sessionStore object to mf.j_2.u after updating it.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public class SessionManager {
    private static SessionManager instance = null;
    private final ApiCredentials sessionStore;
    private final ClientApi clientApi;
    /**
     * static, so it is shared across instances. getSession returns it while it is non-null. The
     * observer attached in getSession sets it back to null from onComplete and onError.
     */
    private static mf.j_2<ApiCredentials> cachedSession;

    private SessionManager() {
        this.sessionStore = Drawables.getApiCredentials();
        this.clientApi = TilesLayout.getClientApi();
    }


    private mf.j_2<ApiCredentials> createSession() {
        if (!sessionStore.hasValidSession()) {
            if (sessionStore.hasRefreshToken()) {
                return clientApi.refreshToken(
                        sessionStore.getClientId()
                ).E(vf.a_2.a())
                        .w(lf.b_2.e())
                        .o(new pf.d_2<AuthToken, mf.k_2<? extends ApiCredentials>>() {
                            @Override
                            public mf.k_2<? extends ApiCredentials> apply(AuthToken tokenResponse) {
                                // A response without a token resets the session to nulls with
                                // expiration 0. Otherwise all five AuthToken fields are stored
                                // together.
                                if (tokenResponse.getToken() == null) {
                                    sessionStore.setSession(null, 0, null, null, null);
                                } else {
                                    sessionStore.setSession(
                                            tokenResponse.getToken(),
                                            tokenResponse.getExpiration(),
                                            tokenResponse.getRealm(),
                                            tokenResponse.getOrigin(),
                                            tokenResponse.getCustomId()
                                    );
                                }
                                return mf.j_2.u(sessionStore);
                            }
                        })
                        .w(vf.a_2.a());
            }
            // Reached when there is neither a valid session nor a refresh token, so no ClientApi
            // call is made on this path.
            return mf.j_2.u(sessionStore)
                    .w(vf.a_2.a());
        } else {
            // The session is ended with SESSION_EXPIRATION only when a token exists and has
            // expired. A null token skips this and goes straight to authenticate.
            if (sessionStore.getToken() != null && sessionStore.isTokenExpired()) {
                Drawables.getApiCredentials().endSession(ClientSessionEndReason.SESSION_EXPIRATION);
            }
            return clientApi.authenticate(
                    sessionStore.getClientId(),
                    sessionStore.getSecret(),
                    DeviceInfo.getDeviceId()
            ).E(vf.a_2.a())
                    .w(lf.b_2.e())
                    .o(new pf.d_2<ClientResponse, mf.k_2<? extends ApiCredentials>>() {
                        @Override
                        public mf.k_2<? extends ApiCredentials> apply(ClientResponse clientResponse) {
                            // The authenticate result is stored only if hasValidSession() is still
                            // true when the response is handled. Otherwise the store is handed
                            // back unchanged.
                            if (sessionStore.hasValidSession()) {
                                sessionStore.setSession(
                                        clientResponse.getToken(),
                                        clientResponse.getExpiration(),
                                        clientResponse.getRealm(),
                                        clientResponse.getOrigin(),
                                        clientResponse.getCustomId()
                                );
                            }
                            return mf.j_2.u(sessionStore);
                        }
                    })
                    .w(vf.a_2.a());
        }
    }

    // Shares one cached session request until it completes.
    public synchronized mf.j_2<ApiCredentials> getSession() {
        // An Exception thrown while building or attaching is passed to mf.j_2.l, and that result
        // is returned, so getSession does not throw it.
        try {
            // synchronized makes this check and the assignment below one step, so two callers
            // cannot both start a new request.
            if (cachedSession != null) return cachedSession;
            cachedSession = createSession().d();
            // This observer only manages the cache. onComplete and onError both clear
            // cachedSession, so the next getSession builds a new request, and onNext values are
            // ignored.
            cachedSession.a(new mf.l_2<ApiCredentials>() {
                @Override
                public void onSubscribe(nf.c_2 d) {

                }

                @Override
                public void onNext(ApiCredentials timedDeliveryObject) {

                }

                @Override
                public void onComplete() {
                    setCachedSession(null);
                }

                @Override
                public void onError(Throwable thrownException) {
                    setCachedSession(null);
                }
            });
            return cachedSession;
        } catch (Exception e) {
            return mf.j_2.l(e);
        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Unlike createSession, this always calls refreshToken with the stored client id, whatever
     * hasValidSession() or hasRefreshToken() report. It stores the response by the same null-token
     * rule.
     */
    public mf.j_2<ApiCredentials> refreshSession() {
        return clientApi.refreshToken(
                sessionStore.getClientId()
        ).E(vf.a_2.a())
                .w(lf.b_2.e())
                .o(new pf.d_2<AuthToken, mf.k_2<? extends ApiCredentials>>() {
                    @Override
                    public mf.k_2<? extends ApiCredentials> apply(AuthToken tokenResponse) {
                        if (tokenResponse.getToken() == null) {
                            sessionStore.setSession(null, 0, null, null, null);
                        } else {
                            sessionStore.setSession(
                                    tokenResponse.getToken(),
                                    tokenResponse.getExpiration(),
                                    tokenResponse.getRealm(),
                                    tokenResponse.getOrigin(),
                                    tokenResponse.getCustomId()
                            );
                        }
                        return mf.j_2.u(sessionStore);
                    }
                })
                .w(vf.a_2.a());
    }

    /**
     * Synchronized on the same instance monitor as getSession, so a reset from the observer cannot
     * interleave with getSession's check and assignment.
     */
    private synchronized void setCachedSession(mf.j_2<ApiCredentials> session) {
        cachedSession = session;
    }

    /**
     * Sends the given token string in the argument position where refreshSession sends the client
     * id, then stores the response by the same null-token rule.
     */
    public mf.j_2<ApiCredentials> loadSession(String token) {
        return clientApi.refreshToken(
                token
        ).E(vf.a_2.a())
                .w(lf.b_2.e())
                .o(new pf.d_2<AuthToken, mf.k_2<? extends ApiCredentials>>() {
                    @Override
                    public mf.k_2<? extends ApiCredentials> apply(AuthToken tokenResponse) {
                        if (tokenResponse.getToken() == null) {
                            sessionStore.setSession(null, 0, null, null, null);
                        } else {
                            sessionStore.setSession(
                                    tokenResponse.getToken(),
                                    tokenResponse.getExpiration(),
                                    tokenResponse.getRealm(),
                                    tokenResponse.getOrigin(),
                                    tokenResponse.getCustomId()
                            );
                        }
                        return mf.j_2.u(sessionStore);
                    }
                })
                .w(vf.a_2.a());
    }
}
