/*
 * Registers the app's screen-level view models in a Koin module, with one constructor-based
 * factory definition per class. The object is itself a function from Module to Unit, so invoking
 * it with a module just forwards to defineViewModels, which adds every definition in one pass. It
 * holds no state, so each call adds the same set of definitions to whatever module it receives.
 * Constructor dependencies are not listed here; Koin resolves them whenever an instance is
 * requested.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import pl.draribex.mobile.tv.ui.gui.bookmark.BookmarksViewModel
import pl.draribex.mobile.tv.ui.gui.bundles.BundlesViewModel
import pl.draribex.mobile.tv.ui.gui.details.ProductDetailsViewModel
import pl.draribex.mobile.tv.ui.gui.details.recommendation.RecommendationsViewModel as RecommendationsViewModel2
import pl.draribex.mobile.tv.ui.gui.details.section.SectionViewModel
import pl.draribex.mobile.tv.ui.gui.details.serial.seasonespisodes.viewmodel.SeasonEpisodesViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.age.AgeRestrictionViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.gdpr.GDPRDialogViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.modal.GeoIpFailedDialogViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.pin.ChangePinViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinEntryViewModel
import pl.draribex.mobile.tv.ui.gui.epg.EpgViewModel
import pl.draribex.mobile.tv.ui.gui.login.LoginViewModel
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.main.MainViewModel2
import pl.draribex.mobile.tv.ui.gui.menu.MainMenuViewModel
import pl.draribex.mobile.tv.ui.gui.mylist.MyListViewModel
import pl.draribex.mobile.tv.ui.gui.myaccount.MyAccountViewModel
import pl.draribex.mobile.tv.ui.gui.myaccount.details.AccountDetailsViewModel
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.payments.PaymentListViewModel
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions.SubscriptionsViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackControlsViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttPlaybackViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.ContextMenuViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.EpgViewModel as EpgViewModel2
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.EpisodesViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.RecommendationsViewModel
import pl.draribex.mobile.tv.ui.gui.profile.ProfileViewModel
import pl.draribex.mobile.tv.ui.gui.profile.selectAvatar.SelectAvatarViewModel
import pl.draribex.mobile.tv.ui.gui.promotion.ActivePromotionViewModel
import pl.draribex.mobile.tv.ui.gui.purchased.PurchasedViewModel
import pl.draribex.mobile.tv.ui.gui.recorded.RecordedViewModel
import pl.draribex.mobile.tv.ui.gui.search.SearchSection
import pl.draribex.mobile.tv.ui.gui.sections.ContentSection
import pl.draribex.mobile.tv.ui.gui.sections.LiveChannelViewModel
import pl.draribex.mobile.tv.ui.gui.settings.SettingsViewModel
import pl.draribex.mobile.tv.ui.gui.settings.aboutversion.AboutVersionViewModel
import pl.draribex.mobile.tv.ui.gui.settings.cmp.CmpSettingsViewModel
import pl.draribex.mobile.tv.ui.gui.settings.diagnostic.DiagnosticViewModel
import pl.draribex.mobile.tv.ui.gui.settings.document.DetailsSettingsViewModel
import pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbChannelsViewModel
import pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbScanViewModel
import pl.draribex.mobile.tv.ui.gui.splash.SplashViewModel
import pl.draribex.mobile.tv.ui.login.LoginViewModel as LoginViewModel2
import app.product.viewmodel.ProductViewModel

/**
 * Kotlin treats Module.() -> Unit and Function1<Module, Unit> as the same type, so this object can
 * be handed to code that expects a module declaration block.
 */
public object ViewModelModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        defineViewModels(module)
    }

    // Each view model is registered as a factory, so every lookup creates a new instance.
    fun defineViewModels(module: Module) {
        // factoryOf takes a constructor reference and fills each parameter with get(), so every
        // parameter type must be resolvable in the running container. A missing one only fails
        // when this view model is first requested, not when the module is loaded.
        module.factoryOf(::MainViewModel2)
        // The order of these lines does not matter for resolution, because dependencies are looked
        // up only when a factory runs. A view model may therefore depend on a definition declared
        // later or in another module.
        module.factoryOf(::MainMenuViewModel)
        module.factoryOf(::ContentSection)
        // This is the gui.epg class; the playback side-panel EpgViewModel, imported as
        // EpgViewModel2, is a different type and gets its own definition, so the alias only avoids
        // a name clash in this file.
        module.factoryOf(::EpgViewModel)
        module.factoryOf(::SplashViewModel)
        module.factoryOf(::DvbScanViewModel)
        module.factoryOf(::DvbChannelsViewModel)
        module.factoryOf(::DiagnosticViewModel)
        module.factoryOf(::AboutVersionViewModel)
        module.factoryOf(::ProfileViewModel)
        module.factoryOf(::ProductDetailsViewModel)
        module.factoryOf(::SectionViewModel)
        module.factoryOf(::BundlesViewModel)
        module.factoryOf(::MyListViewModel)
        module.factoryOf(::BookmarksViewModel)
        module.factoryOf(::PurchasedViewModel)
        module.factoryOf(::SelectAvatarViewModel)
        module.factoryOf(::PlaybackViewModel)
        module.factoryOf(::PlaybackControlsViewModel)
        module.factoryOf(::OttPlaybackViewModel)
        module.factoryOf(::DeeplinkViewModel)
        module.factoryOf(::PaymentListViewModel)
        module.factoryOf(::SubscriptionsViewModel)
        module.factoryOf(::PinEntryViewModel)
        module.factoryOf(::AgeRestrictionViewModel)
        module.factoryOf(::ChangePinViewModel)
        module.factoryOf(::SearchSection)
        module.factoryOf(::ProductViewModel)
        module.factoryOf(::ActivePromotionViewModel)
        module.factoryOf(::EpgViewModel2)
        // Unaliased, this is the playback side-panel class; the details recommendation class is
        // registered further down under the RecommendationsViewModel2 alias.
        module.factoryOf(::RecommendationsViewModel)
        module.factoryOf(::EpisodesViewModel)
        module.factoryOf(::AccountDetailsViewModel)
        module.factoryOf(::MyAccountViewModel)
        module.factoryOf(::RecordedViewModel)
        module.factoryOf(::ContextMenuViewModel)
        module.factoryOf(::GeoIpFailedDialogViewModel)
        module.factoryOf(::SeasonEpisodesViewModel)
        // This is the gui.login class; the ui.login class, imported as LoginViewModel2, is
        // registered separately below.
        module.factoryOf(::LoginViewModel)
        module.factoryOf(::SettingsViewModel)
        module.factoryOf(::DetailsSettingsViewModel)
        module.factoryOf(::GDPRDialogViewModel)
        module.factoryOf(::RecommendationsViewModel2)
        module.factoryOf(::LoginViewModel2)
        module.factoryOf(::CmpSettingsViewModel)
        // Removing a line here compiles fine, but any later lookup of that class fails at runtime
        // unless another module declares it.
        module.factoryOf(::LiveChannelViewModel)
    }
}
