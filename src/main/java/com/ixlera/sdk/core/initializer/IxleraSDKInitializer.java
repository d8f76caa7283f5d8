/*
 * Hands the host Application to ServiceLocator when androidx.startup runs this initializer, with
 * no prerequisite initializers.
 */
package com.ixlera.sdk.core.initializer;

import android.app.Application;
import android.content.Context;

import com.ixlera.sdk.ServiceLocator;

import androidx.startup.Initializer;

import java.util.Arrays;
import java.util.List;

public class IxleraSDKInitializer implements Initializer<Void>
{
	@Override
	public Void create(Context hostApplication)
	{
		// Throws ClassCastException if the Context given is not an Application.
		ServiceLocator.getInstance().initialize((Application) hostApplication);
		return null;
	}

	@Override
	public List<Class<? extends Initializer<?>>> dependencies()
	{
		return Arrays.<Class<? extends Initializer<?>>>asList();
	}
}
