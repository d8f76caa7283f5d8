/*
 * Immutable snapshot of the language lists and profile defaults that the settings screen shows.
 */
package pl.draribex.mobile.tv.ui.gui.settings.languages

data class State(
    val subtitlesLanguages:List<String>,
    val soundtrackLanguages: List<String>,
    val defaultSubtitlesLanguage: String?,
    val defaultSoundtrackLanguage: String?,
)
