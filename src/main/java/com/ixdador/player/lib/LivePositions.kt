/*
 * Groups four epoch-millisecond timestamps (window start, current position, default position and
 * server time) into the value that MediaPlayer2.getLivePositions returns. The explicit equals and
 * hashCode compare and hash all four fields, so snapshots with equal values are equal.
 */
package com.ixdador.player.lib

import java.util.Objects

data class LivePositions(
    val windowStartEpochMillis: Long,
    val currentPositionEpochMillis: Long,
    val defaultPositionEpochMillis: Long,
    val currentServerTimeEpochMillis: Long
) {

    override fun equals(other: Any?): Boolean =
        other is LivePositions &&
            windowStartEpochMillis == other.windowStartEpochMillis &&
            currentPositionEpochMillis == other.currentPositionEpochMillis &&
            defaultPositionEpochMillis == other.defaultPositionEpochMillis &&
            currentServerTimeEpochMillis == other.currentServerTimeEpochMillis

    override fun hashCode(): Int =
        Objects.hash(
            windowStartEpochMillis,
            currentPositionEpochMillis,
            defaultPositionEpochMillis,
            currentServerTimeEpochMillis
        )
}
