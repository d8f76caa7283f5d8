/*
 * Immutable pair of identifier strings, uuid and edgeUid, compared by value.
 */
package app.model

data class AnonymousUser(
    val uuid: String,
    val edgeUid: String
)
