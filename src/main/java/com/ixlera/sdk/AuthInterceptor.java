/*
 * Sits in the okhttp3 interceptor chain. intercept passes addHeaders(chain.n()) to chain.proceed
 * and then checks response.f() for 401 and 410. Both values clear the ApiCredentials session and
 * end it through SessionEndDispatcher with CLIENT_REJECTED. 410 also replaces the client id with a
 * newly generated identifier. addHeaders reads the token from the same ApiCredentials store, so
 * the Authorization value follows whatever session that store holds when the request passes
 * through.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

import java.net.URLEncoder;

import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements okhttp3.Interceptor {
    /**
     * Computed once when the class is initialized and shared by every instance, so the device
     * suffix is not re-read for each request.
     */
    private static final String userAgent = "Acme Android SDK 5.13.1 " + DeviceInfo.getUserAgentSuffix(Ixlera.getApplicationContext());
    private final String apiVersion;
    private final String applicationId;
    private final ApiCredentials sessionStore;

    public AuthInterceptor(ApiCredentials apiCredentials, String apiVersion, String applicationId) {
        this.sessionStore = apiCredentials;
        this.apiVersion = apiVersion;
        this.applicationId = applicationId;
    }

    private void endRejectedSession() {
        SessionEndDispatcher.getInstance().endSession(ClientSessionEndReason.CLIENT_REJECTED);
    }

    @Override // okhttp3.Interceptor
    public Response intercept(okhttp3.Interceptor.Chain chain) {
        Response response = chain.proceed(addHeaders(chain.n()));

        if (response != null && response.f() == 401) {
            sessionStore.clearSession();
            endRejectedSession();
        }

        // Repeats the 401 cleanup and then stores a freshly generated client id, once the session
        // has been cleared.
        if (response != null && response.f() == 410) {
            sessionStore.clearSession();
            endRejectedSession();
            String clientId = IdentifierUtils.generateIdentifier();
            sessionStore.resetClientId(clientId);
        }
        return response;
    }

    private Request addHeaders(Request original) {
        try {
            Request.Builder builder = original.i();
            Token token = sessionStore.getToken();
            // The Authorization pair is added only when there is a token and its raw JWT is
            // non-null. Otherwise only the fixed pairs below are added.
            if (token != null) {
                String tokenValue = token.getRawJwt();
                if (tokenValue != null) {
                    builder.f("Authorization", "Bearer " + tokenValue);
                }
            }
            return builder.f("Api-Version", apiVersion)
                    .f("Application-Id", URLEncoder.encode(applicationId, "UTF-8"))
                    .f("User-Agent", userAgent)
                    .f("Accept", "application/json")
                    .f("Content-Type", "application/json")
                    .f("Connection", "close")
                    .b();
        } catch (Throwable throwable) {
            // Every failure, including the checked UnsupportedEncodingException declared by
            // URLEncoder.encode, is rethrown unchanged through sneakyThrow. This is needed because
            // intercept declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
