/*
 * Holds, in one value, a subject that accepts ZonedDateTime inputs, an observable stream of
 * Programme/ProgrammeBase pairs, and a page index.
 */
package app.catalog.state

import io.reactivex.subjects.Subject
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import org.threeten.bp.ZonedDateTime

class PageState(
    val subject:      Subject<ZonedDateTime>,
    val observable: io.reactivex.Observable<kotlin.Pair<Programme, ProgrammeBase>>,
    val index: Int)
