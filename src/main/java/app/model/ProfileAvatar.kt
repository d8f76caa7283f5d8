/*
 * Serializable avatar with a fixed id and a mutable url string.
 */
package app.model

import java.io.Serializable

data class ProfileAvatar(
    val id: Int,
    var url: String
) : Serializable {

    companion object
}
