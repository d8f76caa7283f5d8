/*
 * Logout request body, serialized by Gson as one action field.
 */
package com.ixlera.sdk;

public class LogoutRequest {

  @com.google.gson.annotations.SerializedName("action")
  private final String action;

  public LogoutRequest(String action) {
    this.action = action;
  }

}
