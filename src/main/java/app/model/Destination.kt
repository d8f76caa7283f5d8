/*
 * Models navigation targets as a closed hierarchy, each subtype bound to one Screen value passed
 * to the base constructor. Targets that need data, such as an item id with its content type or a
 * label with a section or category id, are data classes compared by value. Targets without
 * parameters are singleton objects. Because the class is sealed, a when over Destination can be
 * exhaustive without an else branch.
 */
package app.model

import playback.Content2

/**
 * The screen is fixed per subtype, so every instance of one subtype reports the same Screen.
 */
sealed class Destination(val screen: Screen) {
    data class Epg(val mainCategoryId: Int) : Destination(Screen.epg)

    /**
     * articleId is optional and defaults to an empty string, so callers may pass only type and
     * itemId.
     */
    data class Detail(val type: Content2.ContentType, val itemId: String, val articleId: String = "") :
        Destination(Screen.detail)

    data class Watch(val type: Content2.ContentType, val itemId: String) :
        Destination(Screen.watch)

    data class Section(val label: String, val sectionId: String) : Destination(Screen.section)
    data class Catalog(val label: String, val categoryId: String) : Destination(Screen.catalog)

    data class Unknown(val url: String = "") : Destination(Screen.unknown)

    object Home : Destination(Screen.home)

    object EpgChannelList : Destination(Screen.epgchannellist)

    object Login : Destination(Screen.login)
    object Logout : Destination(Screen.logout)
    object Apps : Destination(Screen.apps)
    object MyAccount : Destination(Screen.myaccount)

    object ChangePin : Destination(Screen.changepin)
    object Profiles : Destination(Screen.profiles)
    object Bookmark : Destination(Screen.bookmark)
    object Favourite : Destination(Screen.favourite)
    object Watched : Destination(Screen.watched)
    object Recorded : Destination(Screen.recorded)
    object Bundles : Destination(Screen.bundles)
    object General : Destination(Screen.general)
    object Search : Destination(Screen.search)
    object MyList : Destination(Screen.mylist)
    object MyMovies : Destination(Screen.mymovies)
    /**
     * Settings2 maps to Screen.settings despite the differing name.
     */
    object Settings2 : Destination(Screen.settings)
    object ForcedKidMode : Destination(Screen.forcedkidmode)
    object Offline : Destination(Screen.offline)
    object Notification : Destination(Screen.notification)
    object ActivePromotion : Destination(Screen.activepromotion)
    object MyData : Destination(Screen.mydata)
    object Purchased : Destination(Screen.purchased)
    object Subscriptions : Destination(Screen.subscriptions)
    object Diagnostic : Destination(Screen.diagnostic)
    object Rules : Destination(Screen.rules)
    object Conditions : Destination(Screen.conditions)
    object Help : Destination(Screen.help)
    object Faq : Destination(Screen.faq)
    object Languages : Destination(Screen.languages)
    object Dvb : Destination(Screen.dvb)
    object AboutVersion : Destination(Screen.aboutVersion)

    object Documentary : Destination(Screen.documentary)
    object Abo : Destination(Screen.abo)

    /**
     * An empty companion lets extension functions be declared on Destination.Companion.
     */
    companion object
}
