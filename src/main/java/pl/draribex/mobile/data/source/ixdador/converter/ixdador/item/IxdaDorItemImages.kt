/*
 * Extension functions that choose one image URL per aspect ratio from an item's images, artworks
 * and logos, returning "" when every source is null. The sources are tried in a fixed order. For a
 * PROGRAMME with a relatedVod, wideImage16x9 and imageFor16x9 look at the related VOD's pictures
 * first.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.util.ArgumentUtils
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get1x1
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get3x4
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

internal fun IxdaDorItemPojo.artwork16x9(): String = artworks?.get16x9() ?: ""

internal fun IxdaDorItemPojo.artwork1x1(): String = artworks?.get1x1() ?: ""

/**
 * The candidates go in this order: images, artworks, then imageFor16x9. Because the last one is a
 * 16x9 image, the result may not be square.
 */
internal fun IxdaDorItemPojo.thumbnail1x1(): String = ArgumentUtils.firstNonEmptyOrDefault(arrayOf(
    images?.get1x1(),
    artworks?.get1x1(),
    imageFor16x9(),
))

internal fun IxdaDorItemPojo.cover3x4(): String = ArgumentUtils.firstNonEmptyOrDefault(arrayOf(
    images?.get3x4(),
    artworks?.get3x4(),
    imageFor16x9(),
))

internal fun IxdaDorItemPojo.wideImage16x9(): String {
    // A programme with a related VOD prefers the VOD's images, then falls back to its own images only
    if (type == IxdaDorItemTypePojo.PROGRAMME && relatedVod != null) {
        val relatedVodImages = relatedVod!!.artworks?.get16x9()
        if (relatedVodImages != null) return relatedVodImages
        val serialVodImages = relatedVod!!.season?.serial?.artworks?.get16x9()
        if (serialVodImages != null) return serialVodImages
        val vodImages = relatedVod!!.images?.get16x9()
        if (vodImages != null) return vodImages
        // This fallback checks only the programme's own images and skips its artworks.
        return images?.get16x9() ?: ""
    }
    // Non-programme items, and programmes without a relatedVod, try artworks before images.
    return artworks?.get16x9() ?: images?.get16x9() ?: ""
}

/**
 * This reverses wideImage16x9: images come before artworks. For a programme with a VOD, the final
 * fallback is the programme's artworks.
 */
internal fun IxdaDorItemPojo.imageFor16x9(): String = if (type == IxdaDorItemTypePojo.PROGRAMME && relatedVod != null) {
    relatedVod!!.images?.get16x9()
        ?: relatedVod!!.season?.serial?.images?.get16x9()
        ?: artworks?.get16x9()
} else {
    images?.get16x9() ?: artworks?.get16x9()
} ?: ""

/**
 * Logos come first, so the result may be a logo rather than a picture.
 */
internal fun IxdaDorItemPojo.logoOrImage16x9(): String = logos?.get16x9() ?: images?.get16x9() ?: artworks?.get16x9() ?: ""
