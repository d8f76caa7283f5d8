package com.ixlera.sdk.event.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixlera.sdk.DebugLogger;
import com.ixlera.sdk.EventApiProvider;
import com.ixlera.sdk.EventEntry;
import com.ixlera.sdk.EventFlushNotifier;
import com.ixlera.sdk.EventStorage;
import com.ixlera.sdk.EventStorageProvider;
import com.ixlera.sdk.EventsApi2;
import com.ixlera.sdk.ServerTimeProvider;
import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.error.ApiErrorBody;
import com.ixlera.sdk.error.ApiErrorCause;
import com.ixlera.sdk.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * WorkManager worker that sends queued events. It does nothing when no application context is
 * available.
 */
public class EventWorker extends Worker
{
	private EventsApi2 eventApi;
	private EventStorage eventQueue;
	private ServerTimeProvider timeSynchronizer;
	private final boolean contextAvailable;

	public EventWorker(Context context, WorkerParameters params)
	{
		super(context, params);
		// When the context is missing, the API, queue and time provider stay null; doWork returns
		// before anything uses them.
		contextAvailable = isContextAvailable();
		if (!contextAvailable)
		{
			return;
		}
		eventApi = EventApiProvider.getEventsApi();
		eventQueue = EventStorageProvider.getEventStorage();
		timeSynchronizer = ServerTimeProvider.getInstance();
	}

	/**
	 * Sends queued events in batches, or the application-started event on its own when a batch contains it.
	 *
	 * @param flush true to send events even when the queue is smaller than the minimum batch size
	 */
	private void sendEvents(boolean flush)
	{
		long queueSize = eventQueue.getEventCount();

		IxleraLogger.debug("Events queue size: " + queueSize);

		// If backend time sync is required and not yet done, this run only starts the sync and
		// sends nothing, so events stay queued for a later run.
		if (!timeSynchronizer.isTimeSynchronized() && Ixlera.settings.tracker.isBackendTimeSyncRequired)
		{
			timeSynchronizer.synchronizeTime();
			return;
		}

		// Without flush, nothing is sent until at least minBatchSize events are queued. With
		// flush, any non-empty queue is sent.
		boolean canSend = !(!flush && queueSize < Ixlera.settings.tracker.minBatchSize);
		if (!canSend)
		{
			return;
		}

		IxleraLogger.debug("Sending events started");

		Response<ResponseBody> response;
		// The queue size is read again after each batch. The loop ends when the queue is empty or
		// a failure stops it.
		while (queueSize > 0)
		{
			// get the next batch of queued events
			List<EventEntry> eventEntries = eventQueue.getEvents(Ixlera.settings.tracker.maxBatchSize);
			boolean isNotSerializable = false;
			List<Event> events = new ArrayList<>(eventEntries.size());

			EventEntry notSerializableEntry = null;
			for (EventEntry entry : eventEntries)
			{
				Event event = entry.getEvent();
				Date eventTime = event.getEventTime();
				event.setEventTime(timeSynchronizer.toServerTime(eventTime));
				// Scanning stops at the first application-started event. Events collected before
				// it are not sent in this pass; they stay queued and are fetched again next pass.
				if (event.getAction() != null && event.getAction().equals("client.applicationStarted"))
				{
					isNotSerializable = true;
					// the application-started event is sent on its own
					notSerializableEntry = entry;
					break;
				}
				else
				{
					events.add(event);
				}
			}
			try
			{
				response = sendBatch(isNotSerializable, notSerializableEntry, events);
			}
			catch (Exception e)
			{
				// Any exception ends the run without removing anything, so the whole batch stays
				// queued.
				e.printStackTrace();
				DebugLogger.logError(this, "Failed to send events: " + e.getMessage());
				IxleraLogger.error("Sending events failed due to connection error");
				return;
			}
			// On failure, handleFailedResponse decides whether to go on; false ends the run and
			// leaves the remaining entries queued.
			if (response.isSuccessful())
			{
				onSendSucceeded(isNotSerializable, notSerializableEntry, eventEntries);
			}
			else if (!handleFailedResponse(response, isNotSerializable ? Collections.singletonList(notSerializableEntry) : eventEntries))
				return;
			queueSize = eventQueue.getEventCount();
		}
		IxleraLogger.debug("Sending events finished");
	}


	/**
	 * Sends either the single not serializable entry or the given events to the backend API.
	 *
	 * @param isNotSerializable true if only the not serializable entry should be sent
	 * @param notSerializableEntry the entry to send on its own
	 * @param events              the events that will be sent otherwise
	 * @return the server's response.
	 */
	private Response<ResponseBody> sendBatch(boolean isNotSerializable, EventEntry notSerializableEntry, List<Event> events)
	{
		return isNotSerializable
			? eventApi.sendEvents(Collections.singletonList(notSerializableEntry.getEvent())).blockingFirst()
			: eventApi.sendEvents(events).blockingFirst();
	}

	@Override
	public ListenableWorker.Result doWork()
	{
		if (!contextAvailable)
		{
			// Returns the same result as a normal run, so a missing context is handled like a run
			// with nothing to send.
			return ListenableWorker.Result.success();
		}

		// "add_event" honours the minimum batch size and "flush" ignores it. Any other or missing
		// action sends nothing.
		String action = getInputData().getString("EVENT_WORKER_ACTION");
		if ("add_event".equals(action))
		{
			sendEvents(false);
		}
		else if ("flush".equals(action))
		{
			sendEvents(true);
		}
		return ListenableWorker.Result.success();
	}

	private void onSendSucceeded(boolean isNotSerializable, EventEntry notSerializableEntry, List<EventEntry> eventEntries)
	{
		if (isNotSerializable)
		{
			// Only the application-started entry is removed. Other entries fetched with it remain
			// queued.
			eventQueue.removeEvent(notSerializableEntry);
			EventFlushNotifier.getInstance().notifyEventSent();
		}
		else
		{
			// remove events from queue
			eventQueue.removeEvents(eventEntries);
		}

		IxleraLogger.debug("Sending events succeed");
	}

	/**
	 * Method handles backend validation of sent events in the batch. Each event that couldn't be processed because of bad request
	 * is removed from the events queue.
	 *
	 * @param response  server's response containing detailed error string with failed event's indexes.
	 * @param events   queued events of the sent batch.
	 * @return `true` if sending may continue; `false` to stop sending
	 */
	private boolean handleFailedResponse(Response<ResponseBody> response, List<EventEntry> events)
	{
		DebugLogger.logError(this, "Failed to send events. Server error: " + response.code());
		ApiError apiError = new ApiError(response);
		// UNAUTHORIZED stops sending. BAD_REQUEST drops the rejected events and may continue.
		// Every other category stops.
		switch (apiError.getHttpErrorCategory())
		{
			case UNAUTHORIZED:
				IxleraLogger.error("Sending events failed due to invalid Api Key");
				return false;
			case BAD_REQUEST:
				ApiErrorBody apiErrorBody = apiError.getErrorBody();
				try
				{
					List<ApiErrorCause> apiErrorCauseList = apiErrorBody.getErrorCauses();
					// A bad request with no causes drops the whole fetched batch, then the method
					// returns true.
					if (apiErrorCauseList.isEmpty())
					{
						eventQueue.removeEvents(events);
					}

					for (ApiErrorCause apiErrorCause : apiErrorCauseList)
					{
						String field = apiErrorCause.getField();

						if (field != null)
						{
							// extract failed event index from a field like list[100]
							Pattern listIndex = Pattern.compile("\\blist\\b\\[\\d+]");
							Matcher matcher = listIndex.matcher(field);
							boolean matches = matcher.find();
							if (matches)
							{
								String matched = matcher.group();
								String formattedIndex = matched.substring(5, matched.length() - 1);
								int failedIndex = Integer.parseInt(formattedIndex);
								IxleraLogger.error("Sending event:\n" + events.get(failedIndex).getEvent() + "\nfailed with message: " + apiErrorCause.getMessage());
								// remove failed event by events[failedIndex]
								eventQueue.removeEvent(events.get(failedIndex));
							}
							else
							{
								// A cause without a list index stops sending. Events already
								// removed for earlier causes stay removed.
								return false;
							}
						}
						else
						{
							return false;
						}
					}
					IxleraLogger.error("Sending events failed");
					return true;
				}
				catch (Exception ex)
				{
					// Execution falls through into default after logging, so the method returns
					// false.
					DebugLogger.logException(this, ex.toString());
					if (apiErrorBody != null)
					{
						IxleraLogger.error(apiErrorBody.toString());
					}
				}
			default:
				// other error categories
				break;
		}
		return false;
	}

	private boolean isContextAvailable()
	{
		try
		{
			// A NullPointerException while reading the context counts as no context.
			return Ixlera.getApplicationContext() != null;
		}
		catch (NullPointerException e)
		{
			return false;
		}
	}
}
