/*
 * Maps a stored anonymous user row into the domain model; a null edgeUid becomes an empty string,
 * so the domain value is never null.
 */
package app.mapping

import app.model.AnonymousUser
import pl.draribex.mobile.data.source.ixdador.db.model.AnonymousUserEntity

object AnonymousUserMapper : ModelMapper<AnonymousUserEntity, Nothing?, AnonymousUser> {

    override fun toDomain(entityModel: AnonymousUserEntity): AnonymousUser {
        return AnonymousUser(
            uuid = entityModel.uuid,
            edgeUid = entityModel.edgeUid ?: ""
        )
    }
}
