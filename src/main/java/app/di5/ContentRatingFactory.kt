package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import recording.RecordingListSource

internal object ContentRatingFactory : Function2<Scope, DefinitionParameters, RecordingListSource> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : RecordingListSource {
		// Builds a RecordingListSource from a single dependency resolved in the scope.
		return RecordingListSource(scope.get())

	}
}
