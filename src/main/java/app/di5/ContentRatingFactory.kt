/*
 * Produces a RecordingListSource from one scope-resolved argument; the object holds no state of
 * its own, so each call builds a new instance.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import recording.RecordingListSource

internal object ContentRatingFactory : Function2<Scope, ParametersHolder, RecordingListSource> {
	override fun invoke(scope: Scope, params: ParametersHolder) : RecordingListSource {
		return RecordingListSource(scope.get())

	}
}
