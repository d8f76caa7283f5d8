/*
 * Holds an authentication token and its metadata, which Gson fills from JSON whose keys match the
 * field names; the class offers getters only.
 */
package com.ixlera.sdk;

public class AuthToken {

  @com.google.gson.annotations.SerializedName("token") private String token;
  @com.google.gson.annotations.SerializedName("customId")  private String customId;
  /**
   * A primitive long, so a reply without "expiration" leaves it at 0 rather than null.
   */
  @com.google.gson.annotations.SerializedName("expiration") private long expiration;
  @com.google.gson.annotations.SerializedName("origin") private String origin;
  @com.google.gson.annotations.SerializedName("realm")  private String realm;

  public String getToken() {
    return token;
  }

  public String getCustomId() {
    return customId;
  }

  public long getExpiration() {
    return expiration;
  }

  public String getOrigin() {
    return origin;
  }

  public String getRealm() {
    return realm;
  }
}
