/*
 * Avatar of a profile: an id and an image url, either of which may be null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

class ProfileAvatarPojo {
    var id: Int? = null
    var url: String? = null
}
