/*
 * Groups the language and credit lists shown with a description; every field defaults to empty, so
 * callers pass only the lists they have.
 */
package pl.draribex.mobile.tv.ui.gui.details.description

import app.model.AudioType
import app.bundle.Actor

data class DictionariesUiModel(
    val audioLanguages: Map<AudioType, List<String>> = emptyMap(),
    val subtitleLanguages: List<String> = emptyList(),
    val actors: List<Actor> = emptyList(),
    val directors: List<String> = emptyList(),

    val scriptwriters: List<String> = emptyList(),
    val producers: List<String> = emptyList(),

    val composers: List<String> = emptyList(),
    val tags: List<String> = emptyList()
)
