/*
 * Picks the player mode from the programme's runtime type and, for a Programme, from its stream
 * location.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

import app.model.programme.ProgrammeBase
import app.model.programme.Programme
import app.model.programme.ProgrammeInfo
import app.model.programme.ProgrammeInfo.StreamLocation

import model.OttLive

fun ProgrammeInfo.toPlayerMode(): PlayerMode {
    // Tested first, so a Programme that is also a ProgrammeBase gets LIVE.
    return when (this) {
        is ProgrammeBase, is OttLive -> PlayerMode.LIVE
        is Programme -> when (streamLocation) {
            StreamLocation.DEFAULT -> PlayerMode.CATCHUP
            StreamLocation.DIGITAL_SYNDICATION -> PlayerMode.LIVE
            // IVI has no mode, so this case throws IllegalStateException.
            StreamLocation.IVI -> throw IllegalStateException("cannot be determine!")
        }

        else -> PlayerMode.PLAYBACK
    }
}
