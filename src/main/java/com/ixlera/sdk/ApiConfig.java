/*
 * Supplies what an HTTP API client needs: timeouts, JSON serializer, API version, base URL and
 * caching.
 */
package com.ixlera.sdk;

public interface ApiConfig {
    public int getConnectTimeout();
    public int getReadTimeout();
    public com.google.gson.Gson getGson();
    public String getApiVersion();
    public String getBaseUrl();
    public okhttp3.Cache getHttpCache();
    public long getCacheMaxAge();
}
