package com.ixlera.sdk.event;

import java.util.HashMap;

/**
 * Additional event data, built with {@link Builder}.
 */
public final class TrackerParams
{
	private final HashMap<String, Object> params;

	private TrackerParams(HashMap<String, Object> params)
	{
		this.params = params;
	}

	public HashMap<String, Object> getParams()
	{
		return params;
	}

	public static class Builder
	{
		private final HashMap<String, Object> params = new HashMap<>();

		/**
		 * A null key is skipped, so conditional params can be chained.
		 */
		public Builder add(String key, Object value)
		{
			if (key != null)
			{
				params.put(key, value);
			}
			return this;
		}

		public TrackerParams build()
		{
			return new TrackerParams(new HashMap<>(params));
		}
	}
}
