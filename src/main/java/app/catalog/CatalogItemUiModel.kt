/*
 * Holds everything a catalog tile needs to show and act on one item, with the deeplink kept as a
 * generic DEEPLINK value. Subclasses fill the many constructor values with fixed ones for their
 * own kind. Identity rests on itemId alone: equals and hashCode ignore every other field, so a
 * rebuilt copy of an item matches the old one. Focus changes reach an optional ItemStateListener
 * through notifyFocus. The mutable itemFocused and showItemFocusDisposable are never set in this
 * class and are left for callers to set.
 */
package app.catalog

import android.net.Uri
import app.catalog.image.CatalogImageModel
import app.metadata.ContentTags
import io.reactivex.disposables.Disposable
import org.threeten.bp.ZonedDateTime
import pl.galverex.androidtv.catalog.ItemStateListener
import ui.preview.AvailabilityStatus

/**
 * Open so that the kind-specific models can extend it; when omitted, autoplay, itemFocused,
 * trailerAvailable and live default to false, and the other optional values default to null.
 */
open class CatalogItemUiModel<DEEPLINK>(val sectionId: Int,
                                        val itemId: Int,
                                        val type: CatalogItemType,
                                        val deeplink: DEEPLINK,
                                        val iImageUiModel: CatalogImageModel,
                                        val playTime: Int,
                                        val hasTrailer: Boolean,
                                        val durationSecs: Int,
                                        val title: String,
                                        val lead: String,
                                        val description: String,
                                        val metaData: ContentTags,
                                        val paidProductInfo: PaidProductInfo,
                                        val productBadge: AvailabilityStatus,
                                        val rating: Int?,
                                        val autoplay: Boolean = false,
                                        val badge: BadgeUiModel?,
                                        val customData: Any?,
                                        val xAxis: Int,
                                        val yAxis: Int,
                                        val showTileTitle: Boolean,
                                        val titleImageUri: Uri? = null,
                                        val altTitle: String? = null,
                                        var itemFocused: Boolean = false,
                                        val tags: List<String>? = null,
                                        val subtitle: String? = null,
                                        val sortTitle: String? = null,
                                        val primaryImage: ZonedDateTime? = null,
                                        val secondaryImage: ZonedDateTime? = null,
                                        val tilesLayout: TilesLayout,
                                        val trailerAvailable: Boolean? = false,
                                        val live: Boolean = false
) {
  // An Rx subscription held on the item; this class only stores it and prints it in toString.
  var showItemFocusDisposable: Disposable? = null

  // Reads the mutable itemFocused on each access, so it reflects whatever a caller last assigned.
  val isItemFocused: Boolean get() = itemFocused

  val isShowTileTitle: Boolean get() = showTileTitle

  // Losing focus is reported as an item update and gaining focus as a focus change carrying true;
  // with a null listener nothing is sent. The item argument is forwarded, not this instance.
  fun notifyFocus(focused: Boolean, item: CatalogItemUiModel<*>, itemStateListener: ItemStateListener?) {
    itemStateListener?.let {
      if (focused.not()) {
        itemStateListener.onItemUpdated(item)
      } else {
        itemStateListener.onItemFocusChanged(focused, item)
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same runtime class, so a ClipUiModel never equals a plain
    // CatalogItemUiModel or a MoreUiModel, even when they share an itemId.
    if (javaClass != other?.javaClass) return false
    val that = other as CatalogItemUiModel<*>
    if (itemId != that.itemId) return false
    return true
  }

  // Returns itemId directly, which keeps it consistent with equals; for example, item 42 hashes to
  // 42.
  override fun hashCode(): Int {
    return itemId
  }

  override fun toString(): String {
    // Covers most values but leaves out lead and every value declared after titleImageUri, such as
    // tags, tilesLayout and live.
    return "CatalogItemUiModel(sectionId=$sectionId, id=$itemId, type=$type, deeplink=$deeplink, iImageUiModel=$iImageUiModel, playTime=$playTime, hasTrailer=$hasTrailer, durationSecs=$durationSecs, title='$title', description='$description', metaData=$metaData, paidProductInfo=$paidProductInfo, productBadge=$productBadge, rating=$rating, autoplay=$autoplay, badge=$badge, customData=$customData, xAxis=$xAxis, yAxis=$yAxis, showTileTitle=$showTileTitle, titleImageUri=$titleImageUri, showItemFocusDisposable=$showItemFocusDisposable)"
  }
}
