package pl.galverex.android.i18n

import android.content.Context
import androidx.annotation.StringRes

/**
 * The app's resources as the translations need them: the context that opens the bundled default
 * translations, and the resource string used as a translation key.
 */
interface GetPlayerConfigForItemUseCase {
    val context: Context

    fun getString(@StringRes textId: Int): String
}
