/*
 * Holds a silent command payload read by Gson: a class name, a method name and positioned
 * parameters. validate rejects missing names and then checks each parameter, and
 * getMethodParameterList hands back the parameters ordered by position.
 */
package com.ixlera.sdk.injector;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * SilentCommand model.
 */

public class SilentCommand implements Validable
{
	@com.google.gson.annotations.SerializedName("method_name")
	private String methodName;

	@com.google.gson.annotations.SerializedName("class_name")
	private String className;

	/**
	 * Starts empty, so validate and sorting still work when the payload omits this key.
	 */
	@com.google.gson.annotations.SerializedName("method_parameters")
	private List<MethodParameter> methodParameters = new ArrayList<>();

	public String getClassName()
	{
		return className;
	}

	public String getMethodName()
	{
		return methodName;
	}

	//returns sorted list of all parameters
	public List<MethodParameter> getMethodParameterList()
	{

		// Sorts the stored list in place and returns that same list, so positions 2, 0, 1 come
		// back as 0, 1, 2.
		Collections.sort(methodParameters, new Comparator<MethodParameter>()
		{
			@Override
			public int compare(MethodParameter leftParameter, MethodParameter rightParameter)
			{
				return Integer.compare(leftParameter.getPosition(), rightParameter.getPosition());
			}
		});

		return methodParameters;
	}

	@Override
	public void validate() throws ValidationException
	{
		// An empty name fails like null. The class name is checked first, so it is the one
		// reported when both names are missing.
		if (className == null || className.isEmpty())
		{
			throw ValidationException.createEmptyFieldException("class name");
		}

		if (methodName == null || methodName.isEmpty())
		{
			throw ValidationException.createEmptyFieldException("method name");
		}

		for (MethodParameter methodParameter : methodParameters)
		{
			methodParameter.validate();
		}
	}
}
