/*
 * Holds a profile manager API and a player API as one value.
 */
package profile

import repository.PlayerApi
import repository.ProfileManagerApi

class ProfileStyleRepos(
    val profileRepo: ProfileManagerApi,
    val styleRepo: PlayerApi
)
