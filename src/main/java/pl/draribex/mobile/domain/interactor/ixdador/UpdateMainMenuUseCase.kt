/*
 * Refreshes the main menu for the current profile. The first emitted profile decides between the
 * KIDS and NORMAL menu types, and the menu repository is then asked to update the items for that
 * type.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import pl.draribex.mobile.domain.DevLogger
import repository.MenuApi
import repository.PlayerApi
import repository.ProfileManagerApi
import io.reactivex.Completable

class UpdateMainMenuUseCase(
    private val mainMenuRepo: MenuApi,
    private val profileRepo: ProfileManagerApi,
    private val styleRepo: PlayerApi,
    private val devLogger: DevLogger,
    private val menuAlias: String
) {

    operator fun invoke(forceUpdate: Boolean = true): Completable {
        // Profile errors are logged and still propagated, and firstOrError also fails the
        // Completable if the stream ends empty.
        return profileRepo.getProfiles()
            .doOnError {
                devLogger.error("UpdateMainMenuUseCase - error getting profile", it)
            }
            .firstOrError()
            .flatMapCompletable { profile ->
                val menuType = when {
                    // Kids mode applies if the profile is a kids profile or the player forces it,
                    // and the player flag is read only when isKids is false.
                    profile.isKids || styleRepo.getPlayer().isForcedKidMode -> MenuType.KIDS
                    else -> MenuType.NORMAL
                }
                devLogger.debug(
                    "UpdateMainMenuUseCase",
                    "profile.name=${profile.name} profile.isKid=${profile.isKids} menuType=$menuAlias"
                )
                return@flatMapCompletable mainMenuRepo.updateMenuItems(
                    menuType,
                    forceUpdate
                )
            }
    }
}
