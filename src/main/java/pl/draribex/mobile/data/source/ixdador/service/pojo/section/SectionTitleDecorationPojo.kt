/*
 * Chooses whether a section title shows a LIVE_DOT decoration or NONE.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.section

enum class SectionTitleDecorationPojo {
    LIVE_DOT,
    NONE,
}
