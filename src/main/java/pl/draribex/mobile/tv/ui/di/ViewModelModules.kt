/*
 * Gathers the view model factories into one Koin module, so each listed view model can be
 * injected. Each viewModel call registers the object passed as its definition, keyed by the view
 * model type that object returns. A screen asks for a type, and Koin runs the matching factory
 * with the current scope and any parameters the caller supplied. Factories that read parameters by
 * position depend on callers passing them in the order the factory reads them.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each object can be passed as is, because a (Scope, ParametersHolder) -> T function value is
    // accepted where Koin expects its Scope.(ParametersHolder) -> T definition type.
    viewModel(definition = ProfileViewModelFactory)
    viewModel(definition = MainViewModelFactory)

    // Koin builds a new instance from a viewModel definition on each request; whether a screen
    // reuses an existing instance is decided by the Android ViewModel store that owns it.
    viewModel(definition = DetailsViewModelFactory)
    viewModel(definition = SectionDetailsViewModelFactory)
    viewModel(definition = BundlesViewModelFactory)
    viewModel(definition = SidePanelViewModelFactory)
    viewModel(definition = SeasonEpisodesViewModelFactory)
    viewModel(definition = BookmarkViewModelFactory)
    viewModel(definition = MyListViewModelFactory)
    viewModel(definition = RecordedViewModelFactory)
    viewModel(definition = SectionsViewModelFactory)

    viewModel(definition = LoginViewModelFactory)
    viewModel(definition = MyAccountViewModelFactory)

    viewModel(definition = ModalDialogViewModelFactory)
    viewModel(definition = PurchasedViewModelFactory)

    viewModel(definition = AboutVersionViewModelFactory)
    viewModel(definition = AccountDetailsViewModelFactory)
    viewModel(definition = AgeDialogViewModelFactory)
    viewModel(definition = CmpViewModelFactory)
    viewModel(definition = DiagnosticViewModelFactory)
    viewModel(definition = DocumentViewModelFactory)
    viewModel(definition = DvbSettingsExtraViewModelFactory)
    viewModel(definition = DvbSettingsViewModelFactory)
    viewModel(definition = EmptySidePanelViewModelFactory)
    viewModel(definition = EpgViewModelFactory)
    viewModel(definition = GdprViewModelFactory)
    viewModel(definition = LoginViewModelFactory2)
    viewModel(definition = MainScreenViewModelFactory)
    viewModel(definition = MenuViewModelFactory)
    viewModel(definition = OttPlaybackViewModelFactory)
    viewModel(definition = PaymentsViewModelFactory)
    viewModel(definition = PinEntryViewModelFactory)
    viewModel(definition = PinSetupViewModelFactory)
    viewModel(definition = PlaybackControlsViewModelFactory)
    viewModel(definition = PlaybackViewModelFactory)
    viewModel(definition = ProductViewModelFactory)
    viewModel(definition = PromotionViewModelFactory)
    viewModel(definition = RecommendationPanelViewModelFactory)
    viewModel(definition = RecommendationViewModelFactory)
    viewModel(definition = SearchViewModelFactory)
    viewModel(definition = SectionsViewModelFactory2)
    viewModel(definition = SelectAvatarViewModelFactory)
    viewModel(definition = SettingsViewModelFactory)
    viewModel(definition = SidePanelViewModelFactory2)
    viewModel(definition = SplashViewModelFactory)
    viewModel(definition = SubscriptionsViewModelFactory)
}
