/*
 * Converts an avatar response into a ProfileAvatar with a normalized URL; a missing id becomes -1
 * and a missing URL an empty string.
 */
package app.mapping3

import app.mapping.ModelMapper
import app.model.ProfileAvatar
import pl.draribex.mobile.data.source.ixdador.service.pojo.ProfileAvatarPojo
import pl.draribex.mobile.data.source.utils.normalizeUrl

object ProfileAvatarMapper : ModelMapper<Void, ProfileAvatarPojo, ProfileAvatar> {

    override fun pojoToDomain(pojoModel: ProfileAvatarPojo): ProfileAvatar = ProfileAvatar(
        id = pojoModel.id ?: -1,
        url = pojoModel.url?.normalizeUrl() ?: ""
    )
}
