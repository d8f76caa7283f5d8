/*
 * Maps each audio type to its translated label; UNKNOWN yields an empty string, so no label text
 * is produced for it.
 */
package pl.draribex.mobile.tv.ui.gui.details.description

import app.model.AudioType
import app.res.StringIds
import pl.galverex.android.i18n.TranslationManager

fun AudioType.languageLabel(): String =
    when (this) {
        AudioType.LECTOR -> TranslationManager.getStringById(StringIds.i18n_lector)
        AudioType.DUBBING -> TranslationManager.getStringById(StringIds.i18n_dubbing)
        AudioType.ORIGINAL -> TranslationManager.getStringById(StringIds.i18n_original)
        AudioType.AUDIO_DESCRIPTION -> TranslationManager.getStringById(StringIds.i18n_audio_description)
        AudioType.UNKNOWN -> ""
    }
