package app.bundle

/**
 * Lightweight actor or performer domain model.
 *
 * @property id Unique identifier of the actor.
 * @property name Full name of the actor.
 * @property role Role name assigned to the actor.
 */
data class Actor(
    val id: Int,
    val name: String,
    val role: String,
)
