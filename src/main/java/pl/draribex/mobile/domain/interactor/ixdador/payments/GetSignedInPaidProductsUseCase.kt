package pl.draribex.mobile.domain.interactor.ixdador.payments

import app.model.AvailableItem
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import repository.FavoriteApi
import ze.s_2

class GetSignedInPaidProductsUseCase(
    private val paidProductRepo: FavoriteApi,
    private val isSignInStatusUseCase: TrackKidsProfileUseCase
) {

    /**
     * Favorites are emitted only while trackKidsProfile emits true. Otherwise an empty list is
     * emitted and paidProductRepo is not queried.
     */
    operator fun invoke(): s_2<List<AvailableItem>> {
        return isSignInStatusUseCase.trackKidsProfile()
            .l { isSignedIn -> if (isSignedIn) paidProductRepo.observeFavorites() else s_2.q(emptyList()) }
    }
}
