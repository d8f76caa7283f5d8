/*
 * Holds one channel with its programme list and its recording, reminder, hidden and locked flags,
 * all as read-only properties.
 */
package app.epg4

import app.model.programme.ProgrammeBase
import app.model.programme.Programme

class ChannelProgrammes(
    val channel: ProgrammeBase,
    val programmeList: List<Programme>,
    val recording: Boolean,
    val reminder: Boolean,
    val hidden: Boolean,
    val locked: Boolean
)
