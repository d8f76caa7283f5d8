package com.ixlera.sdk;

/**
 * There are no setters; expiration stays 0 unless it is set when the object is filled.
 */
public class AuthToken {

  @ad.c_2("token") private String token;
  @ad.c_2("customId")  private String customId;
  @ad.c_2("expiration") private long expiration;
  @ad.c_2("origin") private String origin;
  @ad.c_2("realm")  private String realm;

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
