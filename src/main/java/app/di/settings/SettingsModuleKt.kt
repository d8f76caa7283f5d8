/*
 * Registers a Koin module that builds the languages settings view model and three language use
 * cases, each use case created anew per request through factory.
 */
package app.di.settings

import language.GetLanguagesUseCase
import language.UpdateSoundtrackDefaultLanguageUseCase
import language.UpdateSubtitlesDefaultLanguageUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.draribex.mobile.tv.ui.gui.settings.languages.LanguagesViewModel

val settingsModule = module {
    viewModel {
        // Koin resolves each of the eight get() calls by the matching constructor parameter type.
        LanguagesViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory { GetLanguagesUseCase(get()) }
    factory { UpdateSubtitlesDefaultLanguageUseCase(get()) }
    factory { UpdateSoundtrackDefaultLanguageUseCase(get()) }
}
