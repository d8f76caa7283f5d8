package com.ixlera.sdk.core.persistence.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.ServiceLocator;

/**
 * Base of the SDK's preference stores; all of them share the "IxleraSDKPrefs" file of the
 * application the SDK was started with.
 */
public abstract class BasePreferences {

  protected static final String PREFS_NAME = "IxleraSDKPrefs";

  protected final SharedPreferences sharedPreferences;

  protected BasePreferences() {
    sharedPreferences = ServiceLocator.getInstance().getApplication()
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }
}
