/*
 * Keeps the injector settings fixed at construction and the host listeners, which can change, and
 * classifies incoming push data. A payload map, or a Bundle flattened into one, is judged only by
 * which keys it holds. The encrypted flag decides whether decryptPushPayload passes the map
 * through or throws. getSilentCommand rebuilds the silent-command keys as JSON, binds them with
 * the Gson from DefaultApiConfig and validates the result.
 */
package com.ixlera.sdk.injector;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlera.sdk.DefaultApiConfig;
import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.injector.callback.OnBannerListener;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.callback.OnWalkthroughListener;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * What {@link Injector} delegates to: the settings given at init, the host listeners, and the
 * push payload checks on the keys of {@link IxleraPushKeys} (a silent command carries class_name
 * and method_name, as {@link SilentCommand} reads them). No walkthrough or push list source and no
 * push decryption key are part of this copy of the SDK: no walkthrough is ever loaded, and an
 * encrypted payload cannot be decrypted.
 */
class InjectorImpl
{
	/**
	 * The same strings serve as payload keys and as the JSON property names handed to Gson for
	 * SilentCommand.
	 */
	private static final String CLASS_NAME_KEY = "class_name";
	private static final String METHOD_NAME_KEY = "method_name";
	private static final String METHOD_PARAMETERS_KEY = "method_parameters";

	private final boolean automatic;
	private final OnLocationUpdateListener onLocationUpdateListener;
	private final String notificationDefaultChannelId;
	private final String notificationDefaultChannelName;
	private final String notificationHighPriorityChannelId;
	private final String notificationHighPriorityChannelName;

	private OnBannerListener bannerListener;
	/**
	 * Starts as, and is reset to, OnInAppListener.NULL, so this field is never null. The other
	 * three listeners are null when unset.
	 */
	private OnInAppListener inAppListener = OnInAppListener.NULL;
	private OnNotificationListener notificationListener;
	private OnWalkthroughListener walkthroughListener;

	InjectorImpl(boolean automatic, OnLocationUpdateListener onLocationUpdateListener, String notificationDefaultChannelId,
			String notificationDefaultChannelName, String notificationHighPriorityChannelId, String notificationHighPriorityChannelName)
	{
		this.automatic = automatic;
		this.onLocationUpdateListener = onLocationUpdateListener;
		this.notificationDefaultChannelId = notificationDefaultChannelId;
		this.notificationDefaultChannelName = notificationDefaultChannelName;
		this.notificationHighPriorityChannelId = notificationHighPriorityChannelId;
		this.notificationHighPriorityChannelName = notificationHighPriorityChannelName;
	}

	void getWalkthrough(boolean forced)
	{
		IxleraLogger.debug("No walkthrough available");
	}

	/**
	 * An unencrypted or null payload comes back as the same map instance. An encrypted one always
	 * throws, so callers must handle DecryptionException.
	 */
	Map<String, String> decryptPushPayload(Map<String, String> payload) throws DecryptionException
	{
		if (!isPushEncrypted(payload))
		{
			return payload;
		}
		throw new DecryptionException("No key to decrypt the push payload");
	}

	/**
	 * The call wraps an Observable that errors at once with IllegalStateException, so subscribers
	 * reach only the error path.
	 */
	IDataApiCall<List<IxleraPushResponse>> getPushes()
	{
		return new BasicDataApiCall<>(Observable.<List<IxleraPushResponse>>error(new IllegalStateException("No push list source")));
	}

	boolean isPushEncrypted(Map<String, String> payload)
	{
		// parseBoolean is true only for "true", ignoring case. "TRUE" counts as encrypted, while
		// "1", "yes" or a missing key count as unencrypted.
		return payload != null && Boolean.parseBoolean(payload.get(IxleraPushKeys.ENCRYPTED.getKey()));
	}

	SilentCommand getSilentCommand(Map<String, String> payload) throws ValidationException
	{
		// The payload must not be null, which is usually checked first with isSilentCommand. A
		// missing class_name or method_name is added as JSON null.
		JsonObject json = new JsonObject();
		json.addProperty(CLASS_NAME_KEY, payload.get(CLASS_NAME_KEY));
		json.addProperty(METHOD_NAME_KEY, payload.get(METHOD_NAME_KEY));
		String parameters = payload.get(METHOD_PARAMETERS_KEY);
		if (parameters != null)
		{
			// method_parameters arrives as JSON text and is parsed into a tree here. Malformed
			// text throws Gson's unchecked JsonSyntaxException, not ValidationException.
			json.add(METHOD_PARAMETERS_KEY, JsonParser.parseString(parameters));
		}
		SilentCommand silentCommand = DefaultApiConfig.getInstance().getGson().fromJson(json, SilentCommand.class);
		// Validation runs after binding, so a command with invalid fields is never returned.
		silentCommand.validate();
		return silentCommand;
	}

	boolean isSilentCommand(Map<String, String> payload)
	{
		// Only key presence is checked, so a key mapped to null still counts.
		return payload != null && payload.containsKey(CLASS_NAME_KEY) && payload.containsKey(METHOD_NAME_KEY);
	}

	boolean isSilentCommandSdk(Map<String, String> payload)
	{
		// Example: class_name "com.ixlera.sdk.event.Tracker" is an SDK command, while
		// "com.example.App" is not. The null check covers a present key that holds null.
		return isSilentCommand(payload) && payload.get(CLASS_NAME_KEY) != null && payload.get(CLASS_NAME_KEY).startsWith("com.ixlera.sdk");
	}

	boolean isIxleraBanner(Map<String, String> payload)
	{
		return false;
	}

	boolean isIxleraPush(Map<String, String> payload)
	{
		return payload != null && payload.containsKey(IxleraPushKeys.ISSUER.getKey()) && payload.containsKey(IxleraPushKeys.CAMPAIGN.getKey());
	}

	boolean isIxleraSimplePush(Map<String, String> payload)
	{
		// A payload carrying actionButtons, even an empty value, is not a simple push.
		return isIxleraPush(payload) && !payload.containsKey(IxleraPushKeys.ACTION_BUTTONS.getKey());
	}

	boolean isWalkthroughLoaded()
	{
		return false;
	}

	/**
	 * Only Ixlera pushes and silent commands are the SDK's; no notification is shown from here.
	 */
	boolean handlePushPayload(Map<String, String> payload)
	{
		// A payload with class_name and method_name counts as taken even without issuer or
		// campaign.
		boolean handled = isIxleraPush(payload) || isSilentCommand(payload);
		IxleraLogger.debug("Push payload " + (handled ? "taken" : "not an Ixlera push") + ": " + payload);
		return handled;
	}

	boolean handlePushPayload(Bundle bundle)
	{
		if (bundle == null)
		{
			return false;
		}
		// Non-string extras become their toString form, so an Integer 5 becomes "5". A null value
		// stays null, so its key still counts as present.
		Map<String, String> payload = new HashMap<>();
		for (String key : bundle.keySet())
		{
			Object value = bundle.get(key);
			payload.put(key, value != null ? value.toString() : null);
		}
		return handlePushPayload(payload);
	}

	boolean isLoadedWalkthroughUnique()
	{
		return false;
	}

	boolean showWalkthrough()
	{
		return false;
	}

	void setOnBannerListener(OnBannerListener bannerListener)
	{
		this.bannerListener = bannerListener;
	}

	void setOnInAppListener(OnInAppListener inAppListener)
	{
		this.inAppListener = inAppListener != null ? inAppListener : OnInAppListener.NULL;
	}

	void setOnNotificationListener(OnNotificationListener notificationListener)
	{
		this.notificationListener = notificationListener;
	}

	void setOnWalkthroughListener(OnWalkthroughListener walkthroughListener)
	{
		this.walkthroughListener = walkthroughListener;
	}

	void removeBannerListener()
	{
		bannerListener = null;
	}

	void removeInAppListener()
	{
		inAppListener = OnInAppListener.NULL;
	}

	void removeNotificationListener()
	{
		notificationListener = null;
	}

	void removeWalkthroughListener()
	{
		walkthroughListener = null;
	}
}
