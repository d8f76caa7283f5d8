package pl.draribex.mobile.data.source.ixdador.service.pojo

/**
 * Profile as sent to and returned by subscribers/profiles. Every field may be absent.
 */
class ProfilePojo {
    var id: Int? = null
    var uid: String? = null
    var name: String? = null
    var token: String? = null
    var color: String? = null
    var avatar: ProfileAvatarPojo? = null
    var maxRating: Int? = null
    var createdAt: String? = null
    var defaultSubtitle: String? = null
    var defaultSoundtrack: String? = null
}
