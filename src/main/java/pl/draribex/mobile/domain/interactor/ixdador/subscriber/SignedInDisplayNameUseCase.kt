/*
 * Picks the signed-in display name from the Boolean that trackKidsProfile() emits.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import io.reactivex.Single

class SignedInDisplayNameUseCase(
    private val isSignInStatusUseCase: TrackKidsProfileUseCase,
    private val trackSubscriberDetailUseCase: GetSubscriberDetailsUseCase
) {

    fun observeSignedInName(): Single<String> {
        return isSignInStatusUseCase.trackKidsProfile().flatMap { isSignedIn ->
            if (isSignedIn) {
                // firstOrError takes only the first SubscriberDetail and fails the Single if the
                // stream completes empty; its email becomes the name.
                trackSubscriberDetailUseCase.getDetails().firstOrError().map { details -> details.email }
            } else {
                // A false flag yields an empty name, not an error.
                Single.just("")
            }
        }
    }
}
