/*
 * Supplies fixed network settings for the SDK's HTTP client: timeouts, cache age, API version, no
 * HTTP cache and one Gson per config object. The base URL is looked up on every call, first from
 * Ixlera, then from a system property, then from a built-in default.
 */
package com.ixlera.sdk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.Ixlera;

import java.util.Date;

public class DefaultApiConfig implements ApiConfig, Cloneable {

  /**
   * Built during field initialization with the pattern from getDateFormat(); setLenient lets it
   * accept JSON that strict parsing would reject.
   */
  private final Gson gson = new GsonBuilder()
      .setDateFormat(getDateFormat())
      .registerTypeAdapter(Date.class, new DateTypeAdapter())
      .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
      .setLenient()
      .create();

  private static ApiConfig instance;

  /**
   * Creates the shared config on the first call and returns that same object afterwards.
   */
  public static ApiConfig getInstance() {
    if (instance == null) {
      instance = new DefaultApiConfig();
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
  public String getApiVersion() {
    return "4.4";
  }

  @Override
  public String getBaseUrl() {
    String baseUrl = Ixlera.getBaseUrl();
    // When Ixlera returns null, the "stub.ixlera.url" system property is used, and the built-in
    // URL applies only if that property is absent.
    if (baseUrl == null) {
      baseUrl = System.getProperty("stub.ixlera.url", "https://api.snrapi.com/");
    }
    return baseUrl;
  }

  @Override
  public long getCacheMaxAge() {
    return 60;
  }

  @Override
  public Gson getGson() {
    return gson;
  }

  @Override
  public okhttp3.Cache getHttpCache() {
    return null;
  }

  public String getDateFormat() {
    return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
  }
}
