package com.ixlera.sdk.event.model.crash;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Event model for an uncaught exception of the host application; the label is the exception's
 * class name.
 */
public final class CrashEvent extends Event
{
	public CrashEvent(String exception, TrackerParams trackerParams)
	{
		super("crash", "client.applicationCrashed", exception, trackerParams);
	}
}
