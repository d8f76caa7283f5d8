/*
 * Receives GetEdgeUidAndProfileIdUseCase and ProgrammeAdditionalDataRepository by constructor; the
 * class body declares no members.
 */
package app.profile2

import repository.ProgrammeAdditionalDataRepository
import usecase.GetEdgeUidAndProfileIdUseCase

class EdgeUidProfileLoader(
    private val getEdgeUidAndProfileIdUseCase: GetEdgeUidAndProfileIdUseCase,
    private val programmeAdditionalDataRepository: ProgrammeAdditionalDataRepository
) {

}
