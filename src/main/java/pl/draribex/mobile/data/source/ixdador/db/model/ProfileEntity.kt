/*
 * Room table of user profiles keyed by id, where each non-null column holds display, token,
 * avatar, rating and default subtitle or soundtrack data.
 */
package pl.draribex.mobile.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProfileEntity(
        @PrimaryKey var id: Int,
        var name: String,
        var uid: String,
        var color: String,
        var token: String,
        var avatarUri: String,
        var avatarId: Int,
        var maxRating: Int,
        var createdAt: String,
        var defaultSubtitle: String,
        var defaultSoundtrack: String
) {
    /**
     * Declared in the body, so data-class equals, copy and toString ignore it while Room still
     * stores it; it stays 0 until assigned.
     */
    var subscriberDetailsId: Int = 0
}
