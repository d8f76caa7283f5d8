/*
 * The serial of a product, with flags for showing season and episode numbers.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.payment

data class SerialPojo(
    val id: Int?,
    val type: String?,
    val title: String?,
    val slug: String?,
    val showSeasonNumber: Boolean?,
    val showEpisodeNumber: Boolean?,
)
