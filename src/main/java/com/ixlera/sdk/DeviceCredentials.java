/*
 * An immutable holder of an API key, a UUID and a device id that Gson serializes under apiKey,
 * uuid and deviceId; it exposes no getters.
 */
package com.ixlera.sdk;

public final class DeviceCredentials {

  @com.google.gson.annotations.SerializedName("apiKey") private final String apiKey;
  @com.google.gson.annotations.SerializedName("uuid") private final String uuid;
  @com.google.gson.annotations.SerializedName("deviceId") private final String deviceId;

  public DeviceCredentials(String apiKey, String uuid, String deviceId) {
    this.apiKey = apiKey;
    this.uuid = uuid;
    this.deviceId = deviceId;
  }
}
