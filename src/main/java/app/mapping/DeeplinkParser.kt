/*
 * Turns a deeplink string into a Destination. parseDeeplink rewrites a known placeholder or site
 * prefix into a localhost URL and parses it with Uri. It then requires the first path segment to
 * be "deeplink" and dispatches on the second. The private parsers read the later segments, and ids
 * are pulled out of "name,number" segments by extractItemName. Unrecognised input returns Unknown,
 * while a lone unrecognised route becomes a Catalog.
 */
package app.mapping

import android.net.Uri
import logging.Logger
import app.model.Destination
import app.model.Destination.*
import playback.Content2.ContentType

object DeeplinkParser {
    /**
     * Matches a whole segment made of word characters, a comma and digits, with optional spaces
     * around the comma and at the end; group 2 holds the digits.
     */
    private val CATEGORY_PATTERN = "(\\w+)\\s*,\\s*(\\d+)\\s*".toRegex()
    /**
     * The escaped dollar keeps this as the literal text ${FO_URL} rather than a string template,
     * and the same holds for the next constant.
     */
    private const val FO_URL_PLACEHOLDER = "\${FO_URL}"
    private const val DEEPLINK_URL_PLACEHOLDER = "\${FO_DEEPLINK_URL}"

    private fun getSecondSegment(uri: Uri) = uri.pathSegments.getSecond()

    /**
     * Returns the element at index 2, the segment after the route name, or an empty string when
     * the list is shorter.
     */
    private fun List<String>.getSecond(): String = if (lastIndex >= 2) {
        this[2]
    } else {
        ""
    }

    private fun getPathSegment(uri: Uri, index: Int = 2): String = uri.pathSegments.getPathSegment(index)

    private fun List<String>.getPathSegment(index: Int): String = getOrElse(index) { "" }

    private fun getThirdSegmentName(uri: Uri): String {
        val pathSegments = uri.pathSegments
        val segment = pathSegments.getPathSegment(3)
        return extractItemName(segment)
    }

    /**
     * Yields only the digits after the comma: "film,42" gives "42", while "film" or "my-film,42"
     * give an empty string, the latter because \w does not match a hyphen.
     */
    private fun extractItemName(segment: String?) = if (segment == null) {
        ""
    } else {
        val result = CATEGORY_PATTERN.matchEntire(segment)
        if (result != null && result.groupValues.size == 3) {
            result.groupValues[2]
        } else {
            ""
        }
    }

    /**
     * Handles routes with no dedicated parser: exactly two segments, as in /deeplink/kids, give
     * Catalog("kids", ""), and any longer path gives Unknown with the original string.
     */
    private fun parseSingleSegment(uri: Uri, deeplink: String) =
        if (uri.pathSegments.size == 2) {
            Catalog(getPathSegment(uri, 1), "")
        } else {
            Unknown(deeplink)
        }

    private fun parseCatalog(uri: Uri): Destination  {
        val catalogUid = getPathSegment(uri)
        val categoryId = getThirdSegmentName(uri)
        return Catalog(catalogUid, categoryId)
    }

    /**
     * For /deeplink/watch/vod/film,15 the type is VOD and the id "15"; an unlisted kind gives
     * NOT_KNOWN instead of failing.
     */
    private fun parseWatch(uri: Uri): Destination {
        val secondSegment = getSecondSegment(uri)
        val fourthSegmentName = uri.pathSegments.getPathSegment(3).let(::extractItemName)
        val type = when (secondSegment) {
            "program" -> ContentType.OTT_PROGRAMME
            "vod" -> ContentType.VOD
            "live" -> ContentType.OTT_LIVE
            "catch_up" -> ContentType.CATCH_UP
            "episode" -> ContentType.EPISODE
            else -> ContentType.NOT_KNOWN
        }
        return Watch(type, fourthSegmentName)
    }

    /**
     * Checks run in order. With no kind segment the result is General. With no id in segments 3
     * and 4 it falls back to parseCatalog, so /deeplink/detail/movies gives Catalog("movies", "").
     * For /deeplink/detail/serial/show,5/ep,9 it gives an EPISODE Detail with "9" then "5".
     */
    private fun parseDetail(uri: Uri): Destination {
        val thirdSegment = getSecondSegment(uri)
        val thirdSegmentName = uri.pathSegments.getPathSegment(3).let(::extractItemName)
        val fourthSegmentName = uri.pathSegments.getPathSegment(4).let(::extractItemName)


        return when {
            thirdSegment == "" -> General

            thirdSegmentName == "" && fourthSegmentName=="" -> parseCatalog(uri)

            thirdSegment == "serial" && thirdSegmentName != "" && fourthSegmentName != "" -> Detail(
                ContentType.EPISODE,
                fourthSegmentName,
                thirdSegmentName
            )

            else -> {
                Detail(
                    when (thirdSegment) {
                        "vod" -> ContentType.VOD
                        "serial" -> ContentType.SERIAL
                        "live" -> ContentType.OTT_LIVE
                        else -> ContentType.NOT_KNOWN
                    }, thirdSegmentName, fourthSegmentName
                )
            }
        }
    }

    private fun parseItem(uri: Uri): Destination {
        val itemId = uri.getQueryParameter("itemId") ?: ""
        return Detail(ContentType.NOT_KNOWN, itemId, "")
    }

    /**
     * Unlike the other parsers, this passes segment 2 as it is, without extracting digits.
     */
    private fun parseLive(uri: Uri): Destination {
        val secondSegmentName = uri.pathSegments.getPathSegment(2)
        return Detail(ContentType.OTT_LIVE, secondSegmentName)
    }

    private fun parseSection(uri: Uri): Destination {
        val secondSegmentName = uri.pathSegments.getPathSegment(2)
        val segment3 = uri.pathSegments.getPathSegment(3)
        val name = extractItemName(segment3)
        return Section(secondSegmentName, name)
    }

    private fun parseEpg(uri: Uri): Destination {
        // Fewer than three segments or a non-integer value yields Unknown.
        val parsedInt = uri.pathSegments.getOrNull(2)?.toIntOrNull() ?: return Unknown()
        return Epg(parsedInt)
    }

    /**
     * Returns null for an unknown or missing subpage, so the caller can substitute Unknown
     * carrying the full deeplink.
     */
    private fun parseSubscriber(uri: Uri): Destination? = when (uri.pathSegments.getOrNull(2)) {
        "login" -> Login
        "logout" -> Logout
        "my-movies" -> MyMovies
        "favourite" -> Favourite
        "recorded" -> Recorded
        "profiles" -> Profiles
        "account", "my-account" -> MyAccount
        "recently-watched" -> Watched
        "set-pin" -> ChangePin
        "my-data" -> MyData
        "my-list" -> MyList
        "subscriptions" -> Subscriptions
        "purchased" -> Purchased
        "active-promotion" -> ActivePromotion
        else -> null
    }

    fun parseDeeplink(deeplinkString: String?): Destination {
        // A null input yields Unknown with no argument, while later failures pass the original
        // string.
        if (deeplinkString == null) return Unknown()
        Logger.d("parse deeplink $deeplinkString")

        // Accepts only strings starting with one of the two placeholders or the site prefix,
        // turning each into an http localhost URL that Uri.parse can split into segments; anything
        // else returns null.
        fun getFoUri(deeplinkString: String): String? = if (deeplinkString.startsWith(FO_URL_PLACEHOLDER)) {
            deeplinkString.replace(FO_URL_PLACEHOLDER, "http://localhost/")
        } else if (deeplinkString.startsWith(DEEPLINK_URL_PLACEHOLDER)) {
            deeplinkString.replace(DEEPLINK_URL_PLACEHOLDER, "http://localhost/deeplink")
        } else if (deeplinkString.startsWith("https://streaming.example")) {
            deeplinkString.replace("https://streaming.example", "http://localhost/")
        } else {
            null
        }

        val uriString = getFoUri(deeplinkString) ?: return Unknown(deeplinkString)
        val uri = Uri.parse(uriString)

        val domain = uri.pathSegments.getOrNull(0)

        if (domain !=  "deeplink") return Unknown(deeplinkString)
        // Unknown when "deeplink" is the only segment.
        val deeplink = uri.pathSegments.getOrNull(1)?.trim() ?: return Unknown(deeplinkString)
        // The route name is trimmed before matching, and several aliases lead to the same
        // destination.
        return when (deeplink) {
            "home" -> Home

            "detail" -> parseDetail(uri)

            "section" -> parseSection(uri)

            "watch" -> parseWatch(uri)

            "live" -> parseLive(uri)

            "help" -> Help

            "faq" -> Faq

            "rules" -> Rules

            "conditions" -> Conditions

            "apps" -> Apps

            "forced_kid_mode" -> ForcedKidMode

            "languages" -> Languages

            "search" -> Search

            "settings" -> Settings2

            "abo" -> Abo

            "my-list" -> MyList

            "bookmarks", "favourites", "favorites" -> Bookmark

            "bundles" -> Bundles

            "dvb" -> Dvb

            "epg" -> parseEpg(uri)

            "epg_channel_list" -> EpgChannelList

            "diagnostic" -> Diagnostic

            "documentary" -> Documentary

            "subscriber" -> parseSubscriber(uri) ?: Unknown(deeplinkString)

            "account", "my-account" -> MyAccount

            "about_version" -> AboutVersion

            "item" -> parseItem(uri)

            "notification" -> Notification

            "catalog" -> parseCatalog(uri)

            else -> parseSingleSegment(uri, deeplinkString)
        }
    }

}
