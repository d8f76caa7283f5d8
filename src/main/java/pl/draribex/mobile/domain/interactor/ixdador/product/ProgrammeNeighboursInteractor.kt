package pl.draribex.mobile.domain.interactor.ixdador.product

import profile.ProfileCountProvider
import app.model.programme.Programme
import repository.CatalogApi
import ze.s_2

class ProgrammeNeighboursInteractor(
    private val repo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    // Asks for the programmes from 1 to 15 minutes after the current one ends
    // and returns the first one that is not the current programme.
    fun getNeighbourProgrammes(
        currentProgramme: Programme
    ): s_2<Result<Programme?>> {
        // The profile count is fetched first because getSeries takes it. The result is a success
        // holding null when no programme in the window has a different id.
        return maxRatingProfileUseCase.fetchProfileCount()
            .l { maxRatingProfileUseCase ->
                repo.getSeries(maxRatingProfileUseCase, listOf(currentProgramme.liveIndex), currentProgramme.tillTime.v0(1), currentProgramme.tillTime.v0(15))
                    .r { programmes -> Result.success(programmes.find { it.id != currentProgramme.id }) }
            }
    }

}
