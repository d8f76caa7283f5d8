/*
 * Lists section layout variants, grouped into banner, one-line, two-line, EPG and grid families,
 * with NOT_DEFINED and NOT_KNOWN as the last two constants.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.section

enum class SectionLayoutPojo {
    BANNER,
    BANNER_WITH_BULLETS,
    BANNER_WITH_BULLETS_AND_PLAYER,
    ONE_LINE,
    ONE_LINE_VERTICAL,
    ONE_LINE_SMALL_CIRCLE,
    ONE_LINE_LARGE_CIRCLE,
    TWO_LINES,
    TWO_LINES_WITH_LOGO,
    LIVE,
    HERO,
    LOGO,
    CATALOG,
    COLLECTION,
    BILLBOARD,
    EPG,
    EPG_FILTER,
    EPG_SIMPLE,
    EPG_FULL,
    GRID,
    ONE_LINE_WITH_DETAILS,
    GRID_WITH_DETAILS,
    NOT_DEFINED,
    NOT_KNOWN,
}
