/*
 * OkHttp interceptor that sets an X-Simple-Auth-Hash header on every request it passes on. For
 * JSON bodies it reads email, customId and uuid from the body and joins them with the client UUID,
 * the API key and the Ixlera salt into a SHA-256 hex digest. A parse or hashing failure leaves the
 * header empty.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HashHeaderInterceptor implements Interceptor {

    private final ApiCredentials credentials;

    public HashHeaderInterceptor(ApiCredentials credentials) {
        this.credentials = credentials;
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(addAuthHash(chain.request()));
    }

    // Only JSON bodies get a hash; all other requests carry an empty header
    private Request addAuthHash(Request original) {
        Request.Builder builder = original.newBuilder();

        RequestBody body = original.body();
        String hash = null;
        String apiKey = credentials.getApiKey();
        String salt = Ixlera.getSalt();

        // Body and contentType() are checked for null first, so a bodyless request or an untyped
        // body falls through to the empty header.
        if(body != null && body.contentType() != null && body.contentType().h().contains("json")) {
            hash = computeHash(body, apiKey, salt);
        }

        return builder
                .f("X-Simple-Auth-Hash", hash == null ? "" : hash)
                .build();
    }

    private String computeHash(RequestBody body, String apiKey, String salt) {
        String jsonStr = readBody(body);
        String email = null;
        String customId = null;
        String uuid = null;

        try {
            JSONObject jObj = new JSONObject(jsonStr);
            if(jObj.has("email"))
                email = jObj.getString("email");
            if(jObj.has("customId"))
                customId = jObj.getString("customId");
            // Unlike email and customId, uuid is required: if the key is missing, getString throws
            // JSONException, the method returns null and the header ends up empty.
            uuid = jObj.getString("uuid");

            email = email== null? "" : email;
            customId = customId == null? "" : customId;
            String clientUuid = Client.getUuid();

            // Example: email "Ann", customId "7" and uuid "AB" give "ann:7:ab:", then clientUuid,
            // the lowercased key and the salt, each joined by ":"; a null salt becomes empty. Only
            // email, uuid and apiKey are lowercased.
            return CryptoUtils.sha256Hex(email.toLowerCase() + ":"
                    + customId + ":"
                    + uuid.toLowerCase() + ":"
                    + clientUuid + ":"
                    + apiKey.toLowerCase() + ":"
                    + (salt == null ? "" : salt));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String readBody(RequestBody body) {
        String bodyStr ="";
        try {
            Buffer buffer = new Buffer();
            if(body != null)
                body.writeTo(buffer);
            bodyStr = buffer.x();
        } catch (IOException e) {
            // This string is not JSON, so computeHash fails to parse it and returns null, which
            // leaves the header empty.
            return "did not work";
        }

        return bodyStr;
    }
}
