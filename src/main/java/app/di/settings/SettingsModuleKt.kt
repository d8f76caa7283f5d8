package app.di.settings

import interactor.FirstInteractor
import interactor.SecondInteractor
import interactor.ThirdInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.draribex.mobile.tv.ui.gui.settings.languages.LanguagesViewModel

val settingsModule = module {
    viewModel {
        // Koin resolves each get() by the parameter's type, so every type needs a definition.
        LanguagesViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Each factory builds a new interactor on every injection.
    factory { FirstInteractor(get()) }
    factory { SecondInteractor(get()) }
    factory { ThirdInteractor(get()) }
}
