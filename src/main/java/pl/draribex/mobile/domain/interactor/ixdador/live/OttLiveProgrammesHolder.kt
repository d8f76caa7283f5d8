/*
 * Keeps one LiveProgramDependencies instance, supplied through the constructor, as a private
 * property.
 */
package pl.draribex.mobile.domain.interactor.ixdador.live

import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveProgramDependencies

class OttLiveProgrammesHolder(
    private val getProgrammesForOttLiveUseCase: LiveProgramDependencies
)
