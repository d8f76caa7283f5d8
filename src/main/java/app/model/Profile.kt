/*
 * Serializable profile record whose kids flag is derived from maxRating, with two shared
 * placeholder profiles in the companion.
 */
package app.model

import java.io.Serializable

data class Profile(
    val id: Int,
    val uid: String,
    val token: String,
    val color: String,
    val avatar: ProfileAvatar? = null,
    val name: String,
    val maxRating: Int,
    val defaultSubtitle: String? = null,
    val defaultSoundtrack: String? = null
) : Serializable {

    /**
     * A maxRating of 7 or less counts as kids, so 7 is kids and 8 is not; the JvmName keeps the
     * Java getter named isKids().
     */
    @get:JvmName("isKids")
    val isKids: Boolean
        get() = maxRating <= 7

    companion object {
        /**
         * Placeholder with id -12, blank strings and an unbounded rating, so isKids is false.
         */
        @JvmStatic
        val LOGIN_PROFILE = Profile(
            id = -12,
            uid = "",
            token = "",
            color = "",
            avatar = null,
            name = "Zaloguj",
            maxRating = Int.MAX_VALUE,
            defaultSubtitle = null,
            defaultSoundtrack = null
        )

        /**
         * Differs from LOGIN_PROFILE only by its empty name, so data-class equality tells the two
         * apart by name alone.
         */
        @JvmStatic
        val EMPTY_PROFILE = Profile(
            id = -12,
            uid = "",
            token = "",
            color = "",
            avatar = null,
            name = "",
            maxRating = Int.MAX_VALUE,
            defaultSubtitle = null,
            defaultSoundtrack = null
        )
    }
}
