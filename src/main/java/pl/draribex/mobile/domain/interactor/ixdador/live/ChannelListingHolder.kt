/*
 * Keeps an OttLiveProgrammesHolder, given at construction, as its only private property.
 */
package pl.draribex.mobile.domain.interactor.ixdador.live

class ChannelListingHolder(
    private val getChannelListingUseCase: OttLiveProgrammesHolder
)
