/*
 * Lazily created singleton that keeps three push flags in the inherited sharedPreferences: whether
 * encryption is enabled, whether that flag changed, and whether push registration should run.
 * Every setter saves with apply(), and every getter returns false for a key never written.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.persistence.prefs.BasePreferences;

public class PushPreferences extends BasePreferences {

  private static PushPreferences instance;

  public static PushPreferences getInstance() {

    if (instance == null) {
      instance = new PushPreferences();
    }

    return instance;
  }

  public void setEncryptionFlagChanged(final boolean encryptionEnabled) {
    // apply() updates the in-memory value at once and writes to disk in the background, so a
    // getter called next already sees the new value.
    sharedPreferences.edit().putBoolean("push_encryption_flag_change", encryptionEnabled)
        .apply();
  }

  public void setPushEncryptionEnabled(final boolean encryptionEnabled) {
    sharedPreferences.edit().putBoolean("push_encryption_flag", encryptionEnabled)
        .apply();
  }

  public void setShouldRegisterForPush(final boolean shouldRegistrationBePerformed) {
    sharedPreferences.edit().putBoolean("should_register_for_push", shouldRegistrationBePerformed).apply();
  }

  public boolean isEncryptionFlagChanged() {
    return sharedPreferences.getBoolean("push_encryption_flag_change", false);
  }

  public boolean isPushEncryptionEnabled() {
    return sharedPreferences.getBoolean("push_encryption_flag", false);
  }

  public boolean shouldRegisterForPush() {
    return sharedPreferences.getBoolean("should_register_for_push", false);
  }
}
