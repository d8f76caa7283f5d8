/*
 * A single source address, src; the playlist's DRM entry uses this type.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.playlist

class DashSourcePojo {
    var src: String? = null
}
