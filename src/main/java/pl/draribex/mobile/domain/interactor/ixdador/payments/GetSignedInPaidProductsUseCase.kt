/*
 * Loads AvailableItem entries from FavoriteApi only when TrackKidsProfileUseCase reports true, and
 * otherwise yields an empty list.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import app.model.AvailableItem
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import repository.FavoriteApi
import io.reactivex.Single

class GetSignedInPaidProductsUseCase(
    private val paidProductRepo: FavoriteApi,
    private val isSignInStatusUseCase: TrackKidsProfileUseCase
) {

    operator fun invoke(): Single<List<AvailableItem>> {
        // A false flag goes to Single.just(emptyList()), so the repository is not queried in that
        // case.
        return isSignInStatusUseCase.trackKidsProfile()
            .flatMap { isSignedIn -> if (isSignedIn) paidProductRepo.getFavorite() else Single.just(emptyList()) }
    }
}
