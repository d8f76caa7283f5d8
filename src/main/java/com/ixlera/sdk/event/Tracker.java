package com.ixlera.sdk.event;

import android.app.Application;

import com.ixlera.sdk.EventDispatcher;
import com.ixlera.sdk.EventStorageProvider;
import com.ixlera.sdk.EventWorkScheduler;
import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.core.types.enums.HostApplicationType;

/**
 * Static entry point for sending events. Events sent before {@link #init} are dropped; after it,
 * each event is handed to the {@link EventDispatcher} under the key "event" (for the in-app
 * triggers), stored in the event queue and an EventWorker run is scheduled to send the queue.
 */
public final class Tracker
{
	private static volatile boolean initialized = false;
	private static String appId;
	private static HostApplicationType hostApplicationType = HostApplicationType.UNKNOWN;
	private static String hostApplicationSDKPluginVersion;
	private static Application application;
	private static EventWorkScheduler eventWorkScheduler;

	private Tracker()
	{
	}

	public static synchronized void init(String appId, HostApplicationType hostApplicationType, String hostApplicationSDKPluginVersion, Application application)
	{
		Tracker.appId = appId;
		Tracker.hostApplicationType = hostApplicationType != null ? hostApplicationType : HostApplicationType.UNKNOWN;
		Tracker.hostApplicationSDKPluginVersion = hostApplicationSDKPluginVersion;
		Tracker.application = application;
		Tracker.initialized = true;
	}

	public static boolean isInitialized()
	{
		return initialized;
	}

	public static String getAppId()
	{
		return appId;
	}

	public static HostApplicationType getHostApplicationType()
	{
		return hostApplicationType;
	}

	public static String getHostApplicationSDKPluginVersion()
	{
		return hostApplicationSDKPluginVersion;
	}

	public static void send(Event event)
	{
		if (event == null)
		{
			return;
		}
		if (!initialized)
		{
			IxleraLogger.warn("Ixlera SDK is not initialized, event not sent: " + event.getAction());
			return;
		}
		IxleraLogger.debug("Event queued: " + event);
		EventDispatcher.getInstance().notifyListeners("event", event);
		EventStorageProvider.getEventStorage().addEvent(event);
		getEventWorkScheduler().scheduleAdd();
	}

	private static synchronized EventWorkScheduler getEventWorkScheduler()
	{
		if (eventWorkScheduler == null)
		{
			eventWorkScheduler = new EventWorkScheduler();
		}
		return eventWorkScheduler;
	}
}
