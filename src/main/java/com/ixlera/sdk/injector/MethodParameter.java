/*
 * A silent-command parameter bound by Gson, whose validate rejects a negative position.
 */
package com.ixlera.sdk.injector;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

/**
 * One parameter of a {@link SilentCommand}, ordered by its position.
 */
public class MethodParameter implements Validable
{
	@com.google.gson.annotations.SerializedName("position")
	private int position;

	public int getPosition()
	{
		return position;
	}

	@Override
	public void validate() throws ValidationException
	{
		// A missing position keeps Java's default of 0 and passes, while -1 throws.
		if (position < 0)
		{
			throw new ValidationException("Method parameter position may not be negative");
		}
	}
}
