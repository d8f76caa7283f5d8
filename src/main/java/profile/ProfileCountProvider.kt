package profile

import repository.ProfileManagerApi
import ze.s_2

/**
 * The value produced is the loaded profile's maxRating field.
 */
class ProfileCountProvider(private val profileRepo: ProfileManagerApi) {

    // Falls back to Int.MAX_VALUE when the profile cannot be loaded
    fun fetchProfileCount(): s_2<Int> =
        profileRepo.getProfiles()
            .G()
            .r { it.maxRating }
            .t { s_2.q(Int.MAX_VALUE) }
}
