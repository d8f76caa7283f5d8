/*
 * Fixed-value ApiConfig: both timeouts and the cache max age return 60, and the API version is a
 * constant. getBaseUrl prefers Ixlera.getBaseUrl(). When that is null, it reads the
 * stub.ixlera.url system property, which has a built-in default.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;

import java.util.Date;

public class DefaultApiConfig2 implements ApiConfig, Cloneable {
    private static ApiConfig instance = null;
    /**
     * Dates use getDateFormat's pattern together with DateTypeAdapter. Field names are kept as
     * declared. setLenient lets Gson accept JSON that strict parsing would reject.
     */
    private final com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
            .setDateFormat(getDateFormat())
            .registerTypeAdapter(Date.class,  new DateTypeAdapter())
            .setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.IDENTITY)
            .setLenient()
            .create();

    /**
     * Creates one shared instance on the first call and returns it afterwards.
     */
    public static ApiConfig getInstance() {
        if(instance == null) {
            instance = new DefaultApiConfig2();
        }
        return instance;
    }

    @Override
    public int getConnectTimeout() {
        return 60;
    }

    @Override
    public int getReadTimeout() {
        return 60;
    }

    @Override
    public com.google.gson.Gson getGson() {
        return this.gson;
    }

    public String getDateFormat() {
        return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }

    @Override
    public String getApiVersion() {
        return "4.4";
    }

    @Override
    public String getBaseUrl() {
        String url = Ixlera.getBaseUrl();
        if (url == null) {
            return System.getProperty("stub.ixlera.url", "https://api.acme.example/");
        }
        return url;
    }

    @Override
    public okhttp3.Cache getHttpCache() {
        // Each call builds a new Cache object over the application cache directory, limited to 10
        // * 1024 * 1024 bytes (10 MiB).
        return new okhttp3.Cache(Ixlera.getApplicationContext().getCacheDir(), 10 * 1024 * 1024);
    }

    @Override
    public long getCacheMaxAge() {
        return 60;
    }
}
