/*
 * Replaces each language code in the map with a display name and keeps the keys; an empty code
 * under ORIGINAL becomes the translated original label instead.
 */
package pl.draribex.mobile.tv.utils

import app.model.AudioType
import app.res.StringIds
import pl.galverex.android.i18n.TranslationManager

fun Map<AudioType, List<String>>.mapLanguageLabels(): Map<AudioType, List<String>> =
  mapValues { (category, languages) ->
    languages.map { language ->
      if (category == AudioType.ORIGINAL && language.isEmpty()) {
        TranslationManager.getStringById(StringIds.i18n_original)
      } else {
        LocaleUtils.getLanguageDisplayName(language)
      }
    }
  }
