/*
 * Translates the wire enums of items and sections into their domain counterparts, with one
 * extension function per enum, for use by the converters in this package. Some mappings are
 * many-to-one, so the domain value cannot always tell which wire value produced it. Functions with
 * an else branch turn unlisted constants into NOT_KNOWN. The others list every constant, so adding
 * a constant to their pojo enum stops compilation until it is mapped.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Section
import playback.Content2
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionLayoutPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionTilesLayoutPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionTitleDecorationPojo

/**
 * Any type constant not listed below, including one added later, becomes NOT_KNOWN instead of
 * failing.
 */
internal fun IxdaDorItemTypePojo.mapItemType() =
    this.let {
        when (it) {
            IxdaDorItemTypePojo.BANNER -> Content2.ContentType.BANNER
            IxdaDorItemTypePojo.BUNDLE -> Content2.ContentType.BUNDLE
            IxdaDorItemTypePojo.VOD -> Content2.ContentType.VOD
            IxdaDorItemTypePojo.EPISODE -> Content2.ContentType.EPISODE
            // The wire LIVE type becomes OTT_LIVE, because the constant names differ between the
            // two enums.
            IxdaDorItemTypePojo.LIVE -> Content2.ContentType.OTT_LIVE
            IxdaDorItemTypePojo.EPG -> Content2.ContentType.EPG
            IxdaDorItemTypePojo.SERIAL -> Content2.ContentType.SERIAL
            IxdaDorItemTypePojo.CATCH_UP -> Content2.ContentType.CATCH_UP
            IxdaDorItemTypePojo.TIMESHIFT -> Content2.ContentType.TIMESHIFT
            // Two wire types collapse into OTT_PROGRAMME, so a LIVE_EPG_PROGRAMME item and a
            // PROGRAMME item cannot be told apart after mapping.
            IxdaDorItemTypePojo.LIVE_EPG_PROGRAMME, IxdaDorItemTypePojo.PROGRAMME -> Content2.ContentType.OTT_PROGRAMME
            IxdaDorItemTypePojo.SEASON -> Content2.ContentType.SEASON
            else -> Content2.ContentType.NOT_KNOWN
        }
    }

/**
 * There is no else branch, so every SectionContentTypePojo constant must appear here for the when
 * expression to compile.
 */
internal fun SectionContentTypePojo.mapContentType() =
    this.let {
        when (it) {
            SectionContentTypePojo.ALGORITHMIC -> Section.ContentType.ALGORITHMIC
            SectionContentTypePojo.STATIC -> Section.ContentType.STATIC
            // The spelling changes from FAVOURITE to FAVORITE between the two enums.
            SectionContentTypePojo.SUBSCRIBER_FAVOURITE -> Section.ContentType.SUBSCRIBER_FAVORITE
            SectionContentTypePojo.SUBSCRIBER_WATCHED -> Section.ContentType.SUBSCRIBER_WATCHED
            SectionContentTypePojo.RECOMMENDATION -> Section.ContentType.RECOMMENDATION
            SectionContentTypePojo.CATALOG -> Section.ContentType.CATALOG
            SectionContentTypePojo.RECOMMENDATION_EDGE -> Section.ContentType.RECOMMENDATION_EDGE
            // SUBSCRIBER_RECORDING gets no domain type of its own and gives the same result as
            // CATALOG.
            SectionContentTypePojo.SUBSCRIBER_RECORDING -> Section.ContentType.CATALOG
            SectionContentTypePojo.NOT_DEFINED -> Section.ContentType.NOT_DEFINED
            SectionContentTypePojo.NOT_KNOWN -> Section.ContentType.NOT_KNOWN
        }
    }

/**
 * Wire layouts fold into fewer domain layouts, and any constant not listed falls to NOT_KNOWN.
 */
internal fun SectionLayoutPojo.mapLayout() =
    this.let {
        when (it) {
            // Plain banners and hero sections share BANNER_WITH_BULLETS, so a HERO section and a
            // BANNER_WITH_BULLETS_AND_PLAYER section get the same layout type.
            SectionLayoutPojo.BANNER,
            SectionLayoutPojo.HERO,
            SectionLayoutPojo.BANNER_WITH_BULLETS,
            SectionLayoutPojo.BANNER_WITH_BULLETS_AND_PLAYER,
            -> Section.LayoutType.BANNER_WITH_BULLETS
            // Circle size variants are dropped, so small-circle and large-circle rows both become
            // ONE_LINE.
            SectionLayoutPojo.ONE_LINE_SMALL_CIRCLE,
            SectionLayoutPojo.ONE_LINE_LARGE_CIRCLE,
            SectionLayoutPojo.ONE_LINE,
            -> Section.LayoutType.ONE_LINE
            SectionLayoutPojo.TWO_LINES -> Section.LayoutType.TWO_LINES
            SectionLayoutPojo.TWO_LINES_WITH_LOGO -> Section.LayoutType.TWO_LINES_WITH_LOGO
            SectionLayoutPojo.LOGO -> Section.LayoutType.LOGO
            SectionLayoutPojo.LIVE -> Section.LayoutType.LIVE
            // Vertical one-line rows, catalog sections and collections all share the COLLECTION
            // layout.
            SectionLayoutPojo.ONE_LINE_VERTICAL,
            SectionLayoutPojo.CATALOG,
            SectionLayoutPojo.COLLECTION,
            -> Section.LayoutType.COLLECTION
            SectionLayoutPojo.BILLBOARD -> Section.LayoutType.BILLBOARD
            SectionLayoutPojo.EPG -> Section.LayoutType.EPG
            SectionLayoutPojo.EPG_FILTER -> Section.LayoutType.EPG_FILTER
            SectionLayoutPojo.EPG_SIMPLE -> Section.LayoutType.EPG_SIMPLE
            SectionLayoutPojo.EPG_FULL -> Section.LayoutType.EPG_FULL
            SectionLayoutPojo.GRID -> Section.LayoutType.GRID
            else -> Section.LayoutType.NOT_KNOWN
        }
    }

/**
 * This mapping covers both constants and has no fallback, so a new tiles layout constant must be
 * added here before the code compiles.
 */
internal fun SectionTilesLayoutPojo.mapTilesLayout(): Section.TilesLayout =
    this.let {
        when (it) {
            SectionTilesLayoutPojo.LIVE_PREVIEW -> Section.TilesLayout.LIVE_PREVIEW
            SectionTilesLayoutPojo.NOT_KNOWN -> Section.TilesLayout.NOT_KNOWN
        }
    }

/**
 * This follows the same exhaustive pattern as the tiles layout mapping: each decoration maps to
 * its namesake, and there is no default branch.
 */
internal fun SectionTitleDecorationPojo.mapTitleDecoration(): Section.TitleDecoration =
    this.let {
        when (it) {
            SectionTitleDecorationPojo.LIVE_DOT -> Section.TitleDecoration.LIVE_DOT
            SectionTitleDecorationPojo.NONE -> Section.TitleDecoration.NONE
        }
    }
