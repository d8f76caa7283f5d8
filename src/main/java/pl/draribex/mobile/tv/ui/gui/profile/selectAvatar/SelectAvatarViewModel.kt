/*
 * Builds the avatar picker list by pairing each avatar descriptor list with the profile list. Each
 * avatar gets the name of the profile that uses it and a flag for the preselected avatarId. The
 * result is posted to avatars, and errors are only logged.
 */
package pl.draribex.mobile.tv.ui.gui.profile.selectAvatar

import app.analytics.AnalyticsController
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.addTo
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.model.ProfileAvatarUiModel
import app.profile.AllProfilesSource
import app.profile.ProfileDescriptorSource
import timber.log.Timber

class SelectAvatarViewModel(
    productDisplayType: Int,
    avatarId: Int,
    allProfileListUseCase: AllProfilesSource,
    trackProfileAvatarsUseCase: ProfileDescriptorSource,
    analyticsController: AnalyticsController
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController)) {

    val avatars = MutableLiveData<List<ProfileAvatarUiModel>>()

    init {
        // For each descriptor emission, flatMap subscribes to the profile list and pairs every
        // profile list it emits with that descriptor list; the lambda's avatars parameter shadows
        // the field.
        trackProfileAvatarsUseCase.trackDescriptors()
            .flatMap({ allProfileListUseCase.trackAllProfileList() }, { avatars, profiles ->
                // avatar id -> name of the profile that uses it
                val profileNamesMap = profiles.map { it.avatar?.id to (it.name) }.toMap()
                // If two profiles share an avatar, toMap keeps the later name, and an unused
                // avatar gets an empty name. Example: avatarId 3 with profiles A→1 and B→3 selects
                // only avatar 3, labelled B.
                avatars.map { ProfileAvatarUiModel(it, profileNamesMap[it.id] ?: "", it.id == avatarId) }
            })
            .subscribe({avatars.postValue(it) }, Timber::e)
            .addTo(disposables)
    }
}
