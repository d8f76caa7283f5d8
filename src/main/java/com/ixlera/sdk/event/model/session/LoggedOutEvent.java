package com.ixlera.sdk.event.model.session;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Event model for a client logging out.
 */
public final class LoggedOutEvent extends Event
{
	public LoggedOutEvent(String label, TrackerParams trackerParams)
	{
		super("session", "client.logOut", label, trackerParams);
	}
}
