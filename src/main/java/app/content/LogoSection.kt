package app.content

import app.catalog.BadgeUiModel
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

/**
 * Adds imageLogo and backgroundColor; badge and highlighted are overridden here and also forwarded to
 * TileSection.
 */
open class LogoSection<DEEPLINK : Any>(
val imageLogo: String,sectionId: Int, rowCount: Int, title: String?, items: List<ContentItem<DEEPLINK>>, override val badge: BadgeUiModel?, override val highlighted: Boolean?, val backgroundColor:String,override val tilesLayout: TilesLayout,override val titleDecoration: TitleDecoration)  :
    TileSection<DEEPLINK>(sectionId, rowCount, title, items, badge, highlighted,tilesLayout, titleDecoration) {

}
