package com.ixlera.sdk.event.model.session;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Event model for a client logging in.
 */
public final class LoggedInEvent extends Event
{
	public LoggedInEvent(String label, TrackerParams trackerParams)
	{
		super("session", "client.logIn", label, trackerParams);
	}
}
