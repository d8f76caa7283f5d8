/*
 * Holds a TrackAllLiveWithProgrammeUseCase dependency and declares no members.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.live

class LiveWithProgrammeHolder(
    private val trackAllLiveWithProgrammeUseCase: TrackAllLiveWithProgrammeUseCase,
)
