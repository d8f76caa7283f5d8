package pl.draribex.mobile.tv.ui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every screen's view model is registered here as a Koin viewModel definition, so each request
 * builds a fresh instance kept per owner. Factories are objects of the definition lambda type,
 * which keeps constructor wiring out of this list.
 */
val viewModelModule = module {
    viewModel(definition = ProfileViewModelFactory)
    viewModel(definition = PlayerViewModelFactory)
    viewModel(definition = StartViewModelFactory)
    viewModel(definition = MainViewModelFactory)
    viewModel(definition = SetupViewModelFactory)

    viewModel(definition = AdvertBoxViewModelFactory)
    viewModel(definition = DetailsViewModelFactory)
    viewModel(definition = SectionDetailsViewModelFactory)
    viewModel(definition = BundlesViewModelFactory)
    viewModel(definition = SidePanelViewModelFactory)
    viewModel(definition = PreferencesViewModelFactory)
    viewModel(definition = SeasonEpisodesViewModelFactory)
    viewModel(definition = ChannelGridViewModelFactory)
    viewModel(definition = BookmarkViewModelFactory)
    viewModel(definition = PlaylistViewModelFactory)
    viewModel(definition = MyListViewModelFactory)
    viewModel(definition = RecordedViewModelFactory)
    viewModel(definition = SectionsViewModelFactory)

    viewModel(definition = LoginViewModelFactory)
    viewModel(definition = MyAccountViewModelFactory)

    viewModel(definition = InfoDialogViewModelFactory)
    viewModel(definition = CustomSearchViewModelFactory)

    viewModel(definition = ModalDialogViewModelFactory)
    viewModel(definition = PurchasedViewModelFactory)
}
