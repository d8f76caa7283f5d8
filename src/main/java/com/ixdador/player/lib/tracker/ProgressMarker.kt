/*
 * An internal marker interface that declares no members.
 */
package com.ixdador.player.lib.tracker

internal interface ProgressMarker
