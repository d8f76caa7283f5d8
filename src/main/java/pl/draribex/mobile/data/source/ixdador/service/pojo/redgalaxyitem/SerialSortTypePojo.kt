package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

/**
 * Episode order of a serial as the API sends it in "sortType".
 */
enum class SerialSortTypePojo { DESC, ASC }
