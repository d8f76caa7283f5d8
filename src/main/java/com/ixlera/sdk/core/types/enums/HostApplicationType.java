package com.ixlera.sdk.core.types.enums;

/**
 * Kind of application that hosts the SDK; stored as its int code.
 */
public enum HostApplicationType
{
	UNKNOWN(0),
	NATIVE(1),
	REACT_NATIVE(2),
	FLUTTER(3);

	private final int hostType;

	HostApplicationType(int hostType)
	{
		this.hostType = hostType;
	}

	public int getHostType()
	{
		return hostType;
	}

	/**
	 * An unknown code gives UNKNOWN.
	 */
	public static HostApplicationType getByHostType(int hostType)
	{
		for (HostApplicationType type : values())
		{
			if (type.hostType == hostType)
			{
				return type;
			}
		}
		return UNKNOWN;
	}
}
