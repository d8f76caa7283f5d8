/*
 * An internal class that declares no members and takes no constructor parameters.
 */
package com.ixdador.player.lib.tracker

internal class TrackerDefaults
