/*
 * Picks one URL per aspect ratio: the first image's templateUrl, else its url, then normalizeUrl;
 * null when the list is missing, empty, or both are absent.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.img

import pl.draribex.mobile.data.source.utils.normalizeUrl

fun ImageSetPojo.get16x9(): String? = images16x9?.getTemplateUrlOrElseUrl()

fun ImageSetPojo.get1x1(): String? = images1x1?.getTemplateUrlOrElseUrl()

fun ImageSetPojo.get3x4(): String? = images3x4?.getTemplateUrlOrElseUrl()

private fun List<ImagePojo>.getTemplateUrlOrElseUrl() = (firstOrNull()?.templateUrl ?: firstOrNull()?.url)?.normalizeUrl()
