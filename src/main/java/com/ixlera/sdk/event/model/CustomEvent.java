package com.ixlera.sdk.event.model;

import com.ixlera.sdk.HostConfig;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Event model for Custom event.
 */

public final class CustomEvent extends Event
{
	/**
	 * Class constructor.
	 *
	 * @param action  triggered action.
	 * @param label action label.
	 */
	public CustomEvent(String action, String label)
	{
		// Passes no tracker params, so the event type is always "custom".
		this(action, label, null);
	}

	/**
	 * Class constructor.
	 *
	 * @param action  triggered action.
	 * @param label action label.
	 * @param trackerParams  additional tracker data.
	 */
	public CustomEvent(String action, String label, TrackerParams trackerParams)
	{
		super("custom", action, label, trackerParams);
	}

	/**
	 * Class constructor.
	 *
	 * @param type  event type, used only when the host application is React Native.
	 * @param action  triggered action.
	 * @param label action label.
	 * @param trackerParams  additional tracker data.
	 */
	public CustomEvent(String type, String action, String label, TrackerParams trackerParams)
	{
		// Outside React Native the given type is ignored and "custom" is used, so only React
		// Native hosts can set their own event type.
		super(
				HostConfig.SdkDefaults.hostType != HostApplicationType.REACT_NATIVE ? "custom" : type,
				action, label, trackerParams);
	}
}
