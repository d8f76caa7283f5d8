/*
 * Holds one tracked event: three strings, a timestamp taken at construction and a params map. Both
 * constructors fill the map by copying entries into it.
 */
package com.ixlera.sdk.event;

import java.util.Date;
import java.util.HashMap;

/**
 * Base event sent to the events API: type, action, label, the time it happened and its params.
 */
public class Event
{
	private String type;
	private String action;
	private String label;
	private Date time;
	private HashMap<String, Object> params;

	public Event(String type, String action, String label, TrackerParams trackerParams)
	{
		this.type = type;
		this.action = action;
		this.label = label;
		// The time records when the object was made, not when it is sent. setEventTime can replace
		// it.
		this.time = new Date();
		// Each event gets its own map, so later changes to the caller's map do not reach it. The
		// values themselves are still shared.
		this.params = new HashMap<>();
		if (trackerParams != null)
		{
			addParams(trackerParams.getParams());
		}
	}

	public Event(String type, String label, String action, HashMap<String, Object> params)
	{
		this.type = type;
		this.action = action;
		this.label = label;
		this.time = new Date();
		this.params = new HashMap<>();
		addParams(params);
	}

	public void addParams(HashMap<String, Object> params)
	{
		if (params != null)
		{
			// Later keys overwrite earlier ones: adding {a=2} to {a=1} leaves a=2. getParams
			// returns this live map, not a copy.
			this.params.putAll(params);
		}
	}

	public String getType()
	{
		return type;
	}

	public String getAction()
	{
		return action;
	}

	public String getLabel()
	{
		return label;
	}

	public HashMap<String, Object> getParams()
	{
		return params;
	}

	public Date getEventTime()
	{
		return time;
	}

	public void setEventTime(Date time)
	{
		this.time = time;
	}

	@Override
	public String toString()
	{
		return "Event{type='" + type + "', action='" + action + "', label='" + label + "', time=" + time + ", params=" + params + "}";
	}
}
