/*
 * Carries an item id, a profile and an optional play time that defaults to null when omitted.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark

import app.model.Profile

class BookmarkRequestBody(
    val itemId: Int,
    val profile: ProfileDto,
    val playTime: Int? = null
) {
    /**
     * Copies only id, token and name from the Profile into a ProfileDto, so no other Profile data
     * goes into the body.
     */
    constructor(itemId: Int, profile: Profile, playTime: Int? = null) : this(
        itemId,
        ProfileDto(
            profile.id,
            profile.token,
            profile.name
        ),
        playTime
    )

    class ProfileDto(
        val id: Int,
        val token: String,
        val name: String
    )
}
