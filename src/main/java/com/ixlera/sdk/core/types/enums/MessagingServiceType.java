package com.ixlera.sdk.core.types.enums;

/**
 * The push service the host application registers with.
 */
public enum MessagingServiceType
{
	GMS,
	HMS
}
