/*
 * Sends a profile to the repository's edit call for UPDATE or its create call for ADD.
 */
package app.profile

import app.model.Profile
import io.reactivex.Completable
import repository.ProfileManagerApi
import repository.SessionApi

class IxdaDorProfileActions(
    val ixdaDorRepo: SessionApi,
    val profileRepo: ProfileManagerApi,
) {
    fun applyAction(profile: Profile, actionType: ActionType): Completable {
        // The when has no else branch, so any new ActionType needs a branch here.
        return when (actionType) {
            ActionType.UPDATE -> profileRepo.editProfile(profile)
            ActionType.ADD -> profileRepo.createProfile(profile)
        }
    }

    enum class ActionType {
        UPDATE,
        ADD
    }
}
