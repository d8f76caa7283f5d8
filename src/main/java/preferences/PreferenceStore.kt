package preferences

import repository.PlayerStateApi

/**
 * Reads the app's boolean preferences.
 */
class PreferenceStore(
    private val localPicturesRepo: PlayerStateApi
) {

    /**
     * False when the preference was never set.
     */
    fun getBoolean(name: String): Boolean = localPicturesRepo.hasValue(name)
}
