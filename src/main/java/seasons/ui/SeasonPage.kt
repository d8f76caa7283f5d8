/*
 * Lists the pages of a season screen in declaration order, each tied to its title string resource.
 */
package seasons.ui

import androidx.annotation.StringRes

enum class SeasonPage(@StringRes val pageTitleRes: Int) {
    SEASONS_AND_EPISODES(app.res.R.string.i18n_header_seasons_and_episodes),
    DETAILS(app.res.R.string.i18n_header_details),
    MORE_LIKE_THIS(app.res.R.string.i18n_header_more_like_this),
    RECOMMENDED_TV_CHANNELS(app.res.R.string.i18n_common_recommended_tv_channels)
}
