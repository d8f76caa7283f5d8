/*
 * Moves a client token saved by legacy SDK versions into the current ClientSessionStore. execute
 * does nothing unless the version given to the constructor is legacy. Otherwise it reads an
 * encrypted string from SharedPreferences, decrypts it with CryptoUtils, parses it as JSON and
 * stores either a new Token or null.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

import org.json.JSONObject;

public class LegacyTokenRestorer extends BaseRestorer {

    private int version;
    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";

    public LegacyTokenRestorer(int version) {
        this.version = version;
    }

    @Override
    public void execute() {
        if (!isLegacyVersion()) return;
        restoreToken();
    }

    private void restoreToken() {
        final ClientSessionStore clientSessionStore = SessionStoreProvider.getClientSessionStore();
        Context context = Ixlera.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        DefaultApiConfig.getInstance().getGson();
        String encryptedToken = preferences.getString(tokenKey, null);
        String token = CryptoUtils.decrypt(encryptedToken);
        String clientRef = null;
        String accessToken = null;
        long accessExpire = 0;
        String refreshToken = null;
        String scope = null;
        // Keys are read in the order e, a, b, c, d, and the first failure (bad JSON, a missing
        // key, a non-numeric c) stops the reading there. For example, if c is missing, scope,
        // clientRef and accessToken are set but accessExpire stays 0, so no token is built.
        // clientRef is checked but not passed to Token.createToken.
        try {
            JSONObject tokenObject = new JSONObject(token);
            scope = tokenObject.get("e").toString();
            clientRef = tokenObject.get("a").toString();
            accessToken = tokenObject.get("b").toString();
            accessExpire = Long.parseLong(tokenObject.get("c").toString());
            refreshToken = tokenObject.get("d").toString();
        } catch (Throwable jsonException) {
            jsonException.printStackTrace();
        }

        // an incomplete legacy token clears the stored one
        clientSessionStore.setToken(clientRef != null && accessToken != null && accessExpire != 0 && refreshToken != null && scope != null
                ? Token.createToken(accessToken, accessExpire, refreshToken, scope, null) : null);
    }

    /**
     * Inclusive range: 79 and 86 count as legacy, and 78 and 87 do not.
     */
    public boolean isLegacyVersion() {
        return version >= 79 && version <= 86;
    }
}
