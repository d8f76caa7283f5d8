/*
 * Defines the fixed set of actions a Leanback action row can offer, each carrying a numeric id, a
 * translation key, an optional drawable and a visibility flag. Labels are resolved through
 * TranslationManager when asked for, not stored. Subclasses only override the label, subtitle or
 * enabled state. DIFF_CALLBACK lets a Leanback adapter match entries across updates by id and
 * rebind when equality differs.
 */
package app.epg2

import android.content.Context
import androidx.leanback.widget.DiffCallback
import app.res.DrawableRes
import app.res.StringIds
import pl.galverex.android.i18n.TranslationManager

sealed class ActionItem(
    val id: Int,
    private val labelRes: Int,
    val icon: Int? = null,
    val isVisible: Boolean = true
) {

    /**
     * Looks the text up by key at call time, so it follows the current translations; the base
     * version ignores ctx.
     */
    open fun getLabel(ctx: Context) = TranslationManager.getStringById(labelRes)

    /**
     * Empty by default; only AvailableSoon supplies one.
     */
    open val subtitle: String = ""

    /**
     * Only Play overrides this, so every other action reports false.
     */
    open val isEnabled = false

    data class PlayRent(val price: String) : ActionItem(
        18,
        StringIds.i18n_payment_buy,
        DrawableRes.ic_cart
    )

    data class Play(val isAutoplay: Boolean) :
        ActionItem(10, StringIds.i18n_common_watch, DrawableRes.ic_play) {
        /**
         * Enabled state mirrors the autoplay flag passed in.
         */
        override val isEnabled = isAutoplay
    }

    object SignInAction : ActionItem(11, StringIds.i18n_common_login_sign_in)
    data class AvailableSoon(val dateSince: String) :
        ActionItem(23, StringIds.i18n_common_available_since) {
        /**
         * Strips leading and trailing whitespace from the translated text.
         */
        override fun getLabel(ctx: Context) = super.getLabel(ctx).trim()
        /**
         * A getter rather than an initializer, so the base property's empty default is bypassed
         * and dateSince is returned.
         */
        override val subtitle: String
            get() = dateSince
    }

    object BuyOnAction : ActionItem(24, StringIds.i18n_common_buy_on)

    object DetailsAction : ActionItem(12, StringIds.i18n_common_details, DrawableRes.ic_more_info)

    object TrailerAction : ActionItem(14, StringIds.i18n_common_watch_trailer, DrawableRes.ic_play)
    object FavouriteAction : ActionItem(
        13,
        StringIds.i18n_common_your_favourites,
        DrawableRes.ic_favourite_add
    )

    object BuyAction : ActionItem(17, StringIds.i18n_common_buy, DrawableRes.ic_cart)
    object SignInToWatchAction : ActionItem(
        16,
        StringIds.i18n_common_sign_in_to_watch,
        DrawableRes.ic_user
    )

    object SeasonsAction :
        ActionItem(19, StringIds.i18n_common_seasons_and_episodes, DrawableRes.ic_seasons)

    object RecommendedAction :
        ActionItem(20, StringIds.i18n_common_recommended, DrawableRes.ic_star)


    companion object {
        /**
         * Ids are distinct among the subclasses shown, so id alone identifies an entry; Play(true)
         * and Play(false) share id 10 and count as the same item, but data-class equality on
         * isAutoplay differs, so the row is rebound.
         */
        val DIFF_CALLBACK = object : DiffCallback<ActionItem>() {
            // Same contents
            override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean =
                newItem == oldItem

            // Same item, compared by id
            override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean =
                oldItem.id == newItem.id
        }
    }
}
