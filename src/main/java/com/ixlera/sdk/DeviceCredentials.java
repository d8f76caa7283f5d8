package com.ixlera.sdk;

/**
 * All fields are final, so the values are fixed at construction.
 */
public final class DeviceCredentials {

  @ad.c_2("apiKey") private final String apiKey;
  @ad.c_2("uuid") private final String uuid;
  @ad.c_2("deviceId") private final String deviceId;

  public DeviceCredentials(String apiKey, String uuid, String deviceId) {
    this.apiKey = apiKey;
    this.uuid = uuid;
    this.deviceId = deviceId;
  }
}
