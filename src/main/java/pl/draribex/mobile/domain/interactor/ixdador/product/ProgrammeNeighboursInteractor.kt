package pl.draribex.mobile.domain.interactor.ixdador.product

import profile.ProfileCountProvider
import app.model.programme.Programme
import repository.CatalogApi
import io.reactivex.Single

class ProgrammeNeighboursInteractor(
    private val repo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    // Asks for the programmes from 1 to 15 minutes after the current one ends
    // and returns the first one that is not the current programme.
    fun getNeighbourProgrammes(
        currentProgramme: Programme
    ): Single<Result<Programme?>> {
        // The profile count is fetched first because getSeries takes it. The result is a success
        // holding null when no programme in the window has a different id.
        return maxRatingProfileUseCase.fetchProfileCount()
            .flatMap { maxRatingProfileUseCase ->
                repo.getSeries(maxRatingProfileUseCase, listOf(currentProgramme.liveIndex), currentProgramme.tillTime.plusMinutes(1), currentProgramme.tillTime.plusMinutes(15))
                    .map { programmes -> Result.success(programmes.find { it.id != currentProgramme.id }) }
            }
    }

}
