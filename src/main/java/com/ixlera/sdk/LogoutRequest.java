package com.ixlera.sdk;

/**
 * Request body for logout. action is its only field.
 */
public class LogoutRequest {

  @ad.c_2("action")
  private final String action;

  public LogoutRequest(String action) {
    this.action = action;
  }

}
