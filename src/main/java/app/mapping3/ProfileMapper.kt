package app.mapping3

import app.mapping.ModelMapper
import app.model.Profile
import app.model.ProfileAvatar
import pl.draribex.mobile.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.mobile.data.source.ixdador.service.pojo.ProfileAvatarPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.ProfilePojo
import pl.draribex.mobile.data.source.utils.normalizeUrl

object ProfileMapper : ModelMapper<ProfileEntity, ProfilePojo, Profile> {

    /**
     * For example, an entity with avatarId -123 and defaultSubtitle "" yields a Profile whose
     * avatar and defaultSubtitle are both null; a whitespace-only subtitle or soundtrack also
     * becomes null.
     */
    override fun toDomain(entityModel: ProfileEntity) = Profile(
        entityModel.id,
        entityModel.uid,
        entityModel.token,
        entityModel.color,
        // -123 marks a stored profile without avatar
        if (entityModel.avatarId != -123) ProfileAvatar(
            entityModel.avatarId,
            entityModel.avatarUri
        ) else null,
        entityModel.name,
        entityModel.maxRating,
        entityModel.defaultSubtitle.takeIf { it.isNotBlank() },
        entityModel.defaultSoundtrack.takeIf { it.isNotBlank() }
    )

    fun toEntity(pojoModel: ProfilePojo) = ProfileEntity(
        id = pojoModel.id ?: 0,
        color = pojoModel.color ?: "",
        name = pojoModel.name ?: "",
        uid = pojoModel.uid ?: "",
        token = pojoModel.token ?: "",
        avatarId = pojoModel.avatar?.id ?: -123,
        avatarUri = pojoModel.avatar?.url?.normalizeUrl() ?: "",
        maxRating = pojoModel.maxRating ?: Int.MAX_VALUE,
        createdAt = pojoModel.createdAt ?: "",
        defaultSubtitle = pojoModel.defaultSubtitle ?: "",
        defaultSoundtrack = pojoModel.defaultSoundtrack ?: ""
    )

    fun toPojo(model: Profile) = ProfilePojo().apply {
        id = model.id
        uid = model.uid
        name = model.name
        token = model.token
        // The service object's avatar stays unset when the profile has none, and the URL is copied
        // as it is, without being normalized again.
        model.avatar?.let {
            avatar = ProfileAvatarPojo().also { avatar ->
                avatar.id = it.id
                avatar.url = it.url
            }
        }
        color = model.color
        maxRating = model.maxRating
        defaultSubtitle = model.defaultSubtitle
        defaultSoundtrack = model.defaultSoundtrack
    }
}
