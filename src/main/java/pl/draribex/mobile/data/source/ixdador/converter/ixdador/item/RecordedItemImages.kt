/*
 * The same image helpers for RecordedItemPojo, without any related-VOD branch, each returning ""
 * when every source is null. cover3x4 falls back to imageFor16x9, so a cover may end up 16x9.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.util.ArgumentUtils
import pl.draribex.mobile.data.source.ixdador.service.pojo.RecordedItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get1x1
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get3x4

internal fun RecordedItemPojo.artwork16x9(): String = artworks?.get16x9() ?: ""

internal fun RecordedItemPojo.artwork1x1(): String = artworks?.get1x1() ?: ""

/**
 * Unlike the IxdaDorItemPojo version, there is no 16x9 fallback, so a missing 1x1 image gives "".
 */
internal fun RecordedItemPojo.thumbnail1x1(): String {
    return images?.get1x1() ?: artworks?.get1x1() ?: ""
}

internal fun RecordedItemPojo.cover3x4(): String =
    ArgumentUtils.firstNonEmptyOrDefault(arrayOf(
        images?.get3x4(),
        artworks?.get3x4(),
        imageFor16x9(),
    ))

/**
 * Tries artworks first, while imageFor16x9 below tries images first.
 */
internal fun RecordedItemPojo.wideImage16x9(): String =
    artworks?.get16x9() ?: images?.get16x9() ?: ""

internal fun RecordedItemPojo.imageFor16x9(): String = images?.get16x9() ?: artworks?.get16x9() ?: ""

internal fun RecordedItemPojo.logoOrImage16x9(): String = logos?.get16x9() ?: images?.get16x9() ?: artworks?.get16x9() ?: ""
