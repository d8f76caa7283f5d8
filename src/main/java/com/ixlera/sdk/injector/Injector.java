package com.ixlera.sdk.injector;

import android.os.Bundle;

import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.injector.callback.OnBannerListener;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.callback.OnWalkthroughListener;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import java.util.List;
import java.util.Map;

/**
 * This class is used for synchronization with Ixlera's Injector.
 */
public abstract class Injector
{

	/**
	 * Set once by init. Every other method uses it without a check, so any call before init throws
	 * NullPointerException.
	 */
	private static InjectorImpl implementation;

	/**
	 * Use to initialize an {@link Injector} instance. Must be called to make use of Injector methods
	 * and can be called only once.
	 */
	public static void init(boolean isDebugLogEnabled, OnLocationUpdateListener onLocationUpdateListener, String baseUrl, String pushBaseUrl, String projectVersion, String libraryVersion)
	{
		// A second init throws instead of replacing the existing implementation, so the settings
		// from the first call stay in effect.
		if (implementation != null)
		{
			throw new ExceptionInInitializerError("Init method can be called only once");
		}
		// Everything init receives goes to the implementation. Apart from the repeat-call check,
		// nothing is validated here.
		implementation = new InjectorImpl(isDebugLogEnabled, onLocationUpdateListener, baseUrl, pushBaseUrl, projectVersion, libraryVersion);
	}

	/**
	 * Use to get Walkthrough to display.
	 */
	public static void getWalkthrough()
	{
		// Always requests with false; the meaning of that flag is left to the implementation.
		implementation.getWalkthrough(false);
	}


	/**
	 * Use to decrypt JSON with a push notification payload.
	 *
	 * @param payload received push notification in JSON format.
	 * @return decrypted push notification JSON.
	 */
	public static Map<String, String> decryptPushPayload(Map<String, String> payload) throws DecryptionException
	{
		// Throws DecryptionException when the payload cannot be decrypted. Use isPushEncrypted
		// first to tell whether decryption is needed.
		return implementation.decryptPushPayload(payload);
	}

	/**
	 * Use to get pushes.
	 *
	 * @return call providing the pushes.
	 */
	public static IDataApiCall<List<IxleraPushResponse>> getPushes()
	{
		return implementation.getPushes();
	}

	/**
	 * Use to check if JSON with a push notification payload is encrypted.
	 *
	 * @param payload received push notification in JSON format.
	 * @return @true if push is encrypted.
	 */
	public static boolean isPushEncrypted(Map<String, String> payload)
	{
		return implementation.isPushEncrypted(payload);
	}

	/**
	 * Use to get SilentCommand to display. Returns self parsed object if payload is SilentCommand, otherwise returns @null.
	 *
	 * @param payload received push notification in JSON format.
	 *
	 * @return silent command or @null if push notification is not a silent command.
	 */
	public static SilentCommand getSilentCommand(Map<String, String> payload) throws ValidationException
	{
		// The type check runs first, so a payload that is not a silent command returns null
		// without being parsed. Only silent commands can raise ValidationException.
		if (isSilentCommand(payload))
		{
			return implementation.getSilentCommand(payload);
		}
		return null;
	}

	/**
	 * Use to check if JSON with a push notification payload is SilentCommand.
	 *
	 * @param payload received push notification in JSON format.
	 * @return @true if push is a silent command.
	 */
	public static boolean isSilentCommand(Map<String, String> payload)
	{
		return implementation.isSilentCommand(payload);
	}

	/**
	 * Use to check if JSON with a push notification payload is SilentCommand with sdk params.
	 *
	 * @param payload received push notification in JSON format.
	 * @return @true if push is a silent command with sdk params.
	 */
	public static boolean isSilentCommandSdk(Map<String, String> payload)
	{
		// A narrower check than isSilentCommand: it matches only silent commands that carry SDK
		// parameters.
		return implementation.isSilentCommandSdk(payload);
	}

	/**
	 * Use to check if JSON with a push notification payload is Banner.
	 *
	 * @param payload received push notification in JSON format.
	 * @return @true if push is a banner.
	 */
	public static boolean isIxleraBanner(Map<String, String> payload)
	{
		return implementation.isIxleraBanner(payload);
	}

	/**
	 * Use to check if JSON with a push notification payload is Push or Customized Push.
	 *
	 * @param payload received push notification in JSON format.
	 * @return @true if push is Push or Customized Push.
	 */
	public static boolean isIxleraPush(Map<String, String> payload)
	{
		// Matches Push and Customized Push; Simple Push has its own check, isIxleraSimplePush.
		return implementation.isIxleraPush(payload);
	}

	/**
	 * Use to check if JSON with a push notification payload is Simple Push.
	 *
	 * @param payload received push notification in JSON format.
	 * @return @true if push is Simple Push.
	 */
	public static boolean isIxleraSimplePush(Map<String, String> payload)
	{
		return implementation.isIxleraSimplePush(payload);
	}

	/**
	 * Use to check if walkthrough is loaded.
	 *
	 * @return @true if walkthrough is ready to display, @false otherwise.
	 */
	public static boolean isWalkthroughLoaded()
	{
		return implementation.isWalkthroughLoaded();
	}

	/**
	 * Use to manually handle push notification payload.
	 *
	 * @param payload received push notification payload which will be handled by Injector.
	 * @return @true if push notification was handled, @false otherwise.
	 */
	public static boolean handlePushPayload(Map<String, String> payload)
	{
		// Overload for a payload already converted to a map. The Bundle overload below takes the
		// raw notification bundle.
		return implementation.handlePushPayload(payload);
	}

	/**
	 * Use for automatic push notification handling.
	 *
	 * @param bundle received push notification bundle which will be handled by Injector.
	 * @return @true if push notification was handled, @false otherwise.
	 */
	public static boolean handlePushPayload(Bundle bundle)
	{
		return implementation.handlePushPayload(bundle);
	}

	/**
	 * Use to check if current Walkthrough was loaded in this session or not.
	 *
	 * @return @true if walkthrough is loaded and unique, @false otherwise.
	 */
	public static boolean isLoadedWalkthroughUnique()
	{
		return implementation.isLoadedWalkthroughUnique();
	}

	/**
	 * Use to display already loaded walkthrough.
	 *
	 * @return @true if walkthrough is successfully displayed, @false otherwise.
	 */
	public static boolean showWalkthrough()
	{
		// Expects a walkthrough that is already loaded; check isWalkthroughLoaded first, because
		// false is returned when the walkthrough cannot be shown.
		return implementation.showWalkthrough();
	}

	/**
	 * Use to set a listener for banner events.
	 *
	 * @param bannerListener listener handling banner events.
	 */
	public static void setOnBannerListener(OnBannerListener bannerListener)
	{
		// Each set method takes one listener per kind. The matching remove method clears it.
		implementation.setOnBannerListener(bannerListener);
	}

	/**
	 * Use to set a listener for Inapp events.
	 *
	 * @param inAppListener listener handling Inapp events.
	 */
	public static void setOnInAppListener(OnInAppListener inAppListener)
	{
		implementation.setOnInAppListener(inAppListener);
	}

	/**
	 * Use to set a listener for notification events.
	 *
	 * @param notificationListener listener handling notification events.
	 */
	public static void setOnNotificationListener(OnNotificationListener notificationListener)
	{
		implementation.setOnNotificationListener(notificationListener);
	}

	/**
	 * Use to set a listener for walkthrough events.
	 *
	 * @param walkthroughListener listener handling walkthrough events.
	 */
	public static void setOnWalkthroughListener(OnWalkthroughListener walkthroughListener)
	{
		implementation.setOnWalkthroughListener(walkthroughListener);
	}

	/**
	 * Use to remove banner listener.
	 */
	public static void removeBannerListener()
	{
		implementation.removeBannerListener();
	}

	/**
	 * Use to remove inapp listener.
	 */
	public static void removeInAppListener()
	{
		implementation.removeInAppListener();
	}

	/**
	 * Use to remove notification listener.
	 */
	public static void removeNotificationListener()
	{
		implementation.removeNotificationListener();
	}

	/**
	 * Use to remove walkthrough listener.
	 */
	public static void removeWalkthroughListener()
	{
		implementation.removeWalkthroughListener();
	}
}
