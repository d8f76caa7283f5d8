/*
 * Registers the domain layer's use cases, interactors, holders and sources with a Koin container.
 * DomainModule is a function from Module to Unit, so module(moduleDeclaration = DomainModule())
 * runs invoke against a new Module, and each module.factory or module.single call adds one
 * definition. Koin runs a definition's lambda only when its type is requested, and each get()
 * inside it resolves one constructor argument by the parameter's type at that moment, so the order
 * of the registration lines does not affect wiring. Every definition except
 * CurrentUserProfileUseCase is a factory, which yields a new object on each request. None uses
 * bind, so each definition is found only under its own concrete class.
 */
package app.di5

import app.about.AboutRepoHolder
import app.ads.AdSessionHolder
import app.ads.LiveAdsInteractor
import app.ads.ProgrammeAdsCoordinator
import app.analytics5.AnalyticsHolder
import app.analytics5.ContentEventUseCase
import app.analytics5.ErrorEventUseCase
import app.analytics5.LogoutEventUseCase
import app.analytics5.PlaybackEventUseCase
import app.analytics5.ProfileEventUseCase
import app.analytics5.ScreenEventUseCase
import app.analytics5.SessionEventUseCase
import usecase.ClearCacheUseCase
import usecase.GetListUseCase
import usecase.ObserveBroadcastsUseCase
import usecase.ObserveSchedulesUseCase
import profile.ProfileCountProvider
import app.util.DateFormatHolder
import app.profile2.EdgeUidProfileLoader
import app.language.AudioLanguageUseCase
import app.language.AudioSubtitlePreferenceUseCase
import app.language.ChangeLanguageUseCase
import app.language.LanguageRepoHolder
import app.language.LanguageRepoUseCase
import app.language.SubtitleLanguageUseCase
import app.interactor.NotificationRepoHolder
import app.interactor.NotificationsRepoHolder
import app.interactor.ResolveUseCase
import app.interactor.SystemNotificationRepoHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import pin.usecase.AdultPinRepositoryHolder
import pin.usecase.AdultPinStateUseCase
import app.pin.LocalPinCheck
import app.pin.RemotePinCheck
import pl.draribex.mobile.domain.interactor.ixdador.AnonymousUserUseCase
import pl.draribex.mobile.domain.interactor.ixdador.CurrentUserProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.MainMenuUseCase
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorInitUseCase
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorMenuUseCase
import pl.draribex.mobile.domain.interactor.ixdador.IsSignInStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackBannersUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackCategoriesUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackMainLogoUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackPromoUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackStyleUseCase
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import pl.draribex.mobile.domain.interactor.ixdador.ads.AdsRemoteUriDependencies
import pl.draribex.mobile.domain.interactor.ixdador.ads.GetAdsUriUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.BookmarkSyncUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouritesListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.IsFavouriteUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.PlayTimeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.ChannelListingHolder
import pl.draribex.mobile.domain.interactor.ixdador.live.IsLiveTrackingActiveUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.OttLiveProgrammesHolder
import pl.draribex.mobile.domain.interactor.ixdador.payments.CheckPaidAccess
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaidHistoryUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaidProductUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentMethodsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentOffersUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsPageUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsSummaryUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetProductAccessUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPurchaseStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPurchasesUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetSignInStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetSignedInPaidProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductSignInCheckUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductSignInStatusTracker
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductSignInTracker
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaidProductTrackingUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.PaymentStatusHolder
import pl.draribex.mobile.domain.interactor.ixdador.payments.SignInRepoUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.GetDashUrlUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.GetPlayerModelUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.GetProductPlayListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.PlaybackRepoHolder
import pl.draribex.mobile.domain.interactor.ixdador.product.LiveIxdaDorItemInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdAndTypeInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductTitleProvider
import pl.draribex.mobile.domain.interactor.ixdador.product.ProgrammeNeighboursInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.IxdaDorItemWithLiveInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.VodByIdInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetLiveByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetLiveProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveChannelsInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveDependencies
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveWithProgrammeHolder
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LivesInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.live.TrackAllLiveUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.TrackAllLiveWithProgrammeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.TrackLiveIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.PaginatedSectionVodsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.ProductSectionDependencies
import pl.draribex.mobile.domain.interactor.ixdador.product.section.ProductSectionsInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionBookmarkTracker
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionItemsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionRatingContext
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionRedRepoDependencies
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionVodsTilesUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.purchased.FilterPurchasedPaymentsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.purchased.PurchasedProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.recommendation.RecommendationUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.recommendation.GetRecommendationsProductsUseCase
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackConfigResolver
import kotlinx.coroutines.Dispatchers
import pl.draribex.mobile.domain.interactor.ixdador.reminder.GetReminderUseCase
import pl.draribex.mobile.domain.interactor.ixdador.reminder.IsReminderSetUseCase
import pl.draribex.mobile.domain.interactor.ixdador.reminder.ReminderRepoHolder
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryFromBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.ClickedSearchItemFromBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.ClickedSearchItemFromLocalStorageUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.ClickedSearchItemInteractor
import pl.draribex.mobile.domain.interactor.ixdador.search.DeleteSearchInteractor
import pl.draribex.mobile.domain.interactor.ixdador.search.EmptySearchRepository
import pl.draribex.mobile.domain.interactor.ixdador.search.GetClickedSearchItemUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.GetSearchResultsByMaxRatingUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.SaveSearchItemInteractor
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchCountsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchHistoryApiInfoUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchHistoryClearer
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchInteractor
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchPagedUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.SendSearchItemToBookmarkInteractor
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetDetailsIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberDetailsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.IsAboActiveUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.LogoutUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.PaymentsRepoHolder
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.PaymentsRepoWrapper
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.SubscriberInfoHolder
import player.model.PlayerSettings
import usecase.GetEdgeUidAndProfileIdUseCase
import preferences.ClearSharedPreferenceUseCase
import preferences.PreferenceStore
import preferences.SetSharedPreferenceUseCase
import app.profile.AllProfilesSource
import app.profile.CurrentProfileIdSource
import app.profile.CurrentProfileSource
import app.profile.CurrentProfileTracker
import app.profile.MaxProfileNameLengthSource
import app.profile.MaxProfilesCountSource
import app.profile.ProfileDescriptorSource
import app.profile.ProfileLoader
import app.profile.ProfileSelector
import app.profile.ProfileTrackingSource
import app.profile.IxdaDorProfileActions
import usecase2.ProlongByCodeUseCase
import usecase2.ProlongByUrlUseCase
import recording.RecordingListSource
import recording.RecordingLookup
import app.analytics6.AnalyticsReporter
import app.analytics6.AnalyticsTracker
import source.MessageSource
import source.RepositorySource
import source.TitleSource
import app.analytics7.AnalyticsContext
import profile.ProfileStyleRepos
import profile.StyleBookmarkMenu
import app.tracking2.TrackingContext
import app.tracking2.UserIdentifiers

/**
 * Koin domain module: declares every definition of the domain layer.
 */
class DomainModule : Function1<Module, Unit> {

    /**
     * Koin calls this once while domainModule is being built, not on each lookup; it only records
     * definitions and constructs nothing. A get() whose type has no definition in any loaded
     * module does not fail here. It fails when the enclosing definition is first resolved, so a
     * missing dependency shows up at the first injection of the consumer. No lambda here reads the
     * parameters Koin hands it, so values passed through parametersOf are ignored by every
     * definition in this module.
     */
    override fun invoke(module: Module) {
        // Eight get() calls fill eight constructor parameters by position, and Koin infers each
        // requested type from the parameter it is passed to. Reordering the constructor's
        // parameters therefore needs no change here, as long as all eight types stay resolvable.
        // Adding or removing a parameter without a default needs a matching get() added or
        // removed. Each request for ProductSectionsInteractor resolves all eight dependencies
        // again, and any of them that are factories are rebuilt too.
        module.factory { ProductSectionsInteractor(get(), get(), get(), get(), get(), get(), get(), get()) }
        // Nine arguments are resolved on every request. If two parameters share one type, both
        // get() calls go to the same definition. They return the same object when that definition
        // is the single, and separate objects when it is a factory.
        module.factory { IxdaDorInitUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory { MainMenuUseCase(get(), get(), get(), get(), get()) }
        module.factory { IxdaDorMenuUseCase(get(), get()) }
        module.factory { usecase.GetDiagnosticUseCase(get()) }
        // The last argument is a fixed string literal, not a get(), so it never comes from the
        // container. Every UpdateMainMenuUseCase built here receives the same value, and changing
        // it means editing this line. The four preceding arguments are still resolved on each
        // request.
        module.factory { UpdateMainMenuUseCase(get(), get(), get(), get(), "menu-android-tv-v3") }
        // Because this is a factory, two consumers receive distinct PreferenceStore objects.
        // Anything they must both see has to live in the dependency passed to the constructor, not
        // in a field of one store instance.
        module.factory { PreferenceStore(get()) }
        module.factory { SetSharedPreferenceUseCase(get()) }
        module.factory { ClearSharedPreferenceUseCase(get()) }
        module.factory { GetSubscriptionUpdateUseCase(get()) }
        module.factory { IsAboActiveUseCase(get()) }
        module.factory { GetEdgeUidAndProfileIdUseCase(get(), get()) }
        module.factory { ProfileLoader(get(), get()) }
        // Five positional get() calls, each typed from the matching ProfileSelector parameter.
        // Together they must cover every parameter that has no default, or the line does not
        // compile. A parameter with a default value that is not passed here keeps that default.
        module.factory { ProfileSelector(get(), get(), get(), get(), get()) }
        module.factory { ProfileTrackingSource(get()) }
        module.factory { CurrentProfileTracker(get()) }
        module.factory { AnonymousUserUseCase(get()) }
        module.factory { TrackProfileUseCase(get()) }
        module.factory { GetProductPlayListUseCase(get(), get(), get()) }
        module.factory { GetDashUrlUseCase(get()) }
        module.factory { GetPlayerModelUseCase(get(), get()) }
        module.factory { ProlongByUrlUseCase(get()) }
        module.factory { ProlongByCodeUseCase(get()) }
        module.factory { ProductByIdAndTypeInteractor(get(), get()) }
        module.factory { GetSerialSeasonsUseCase(get()) }
        module.factory { VodByIdInteractor(get(), get()) }
        module.factory { SectionByIdUseCase(get(), get()) }
        module.factory { SectionVodsTilesUseCase(get()) }
        module.factory { SectionItemsUseCase(get(), get()) }
        module.factory { PaginatedSectionVodsUseCase(get(), get()) }
        // Three dependencies are resolved per request. Because it is a factory, two consumers that
        // each resolve SectionBookmarkTracker get separate trackers. Anything both must observe
        // has to come from a shared dependency rather than from one tracker object.
        module.factory { SectionBookmarkTracker(get(), get(), get()) }
        module.factory { SectionRatingContext(get(), get()) }
        module.factory { GetSeasonEpisodesUseCase(get()) }
        module.factory { SerialEpisodeUseCase(get(), get()) }
        module.factory { GetLiveByIdUseCase(get(), get()) }
        module.factory { GetLiveProductsUseCase(get(), get(), get(), get()) }
        module.factory { GetProgramsByLivesIdUseCase(get(), get()) }
        module.factory { LivesInteractor(get(), get()) }
        module.factory { TrackAllLiveUseCase(get(), get(), get(), get()) }
        module.factory { LiveChannelsInteractor(get(), get(), get()) }
        // Built from two resolved objects and registered under its own type. A consumer that
        // declares a single LiveDependencies parameter causes both of those to be resolved
        // whenever that consumer is built.
        module.factory { LiveDependencies(get(), get()) }
        // Five dependencies are resolved per request. When one of them is itself a factory defined
        // in this function, its own get() calls run first, so building this one object can build a
        // whole chain of new objects.
        module.factory { TrackAllLiveWithProgrammeUseCase(get(), get(), get(), get(), get()) }
        module.factory { TrackLiveIdUseCase(get()) }
        module.factory { LiveWithProgrammeHolder(get()) }
        module.factory { TrackStyleUseCase(get()) }
        module.factory { LocalPinCheck(get()) }
        module.factory { WatchBookmarkUseCase(get(), get(), get()) }
        module.factory { FavouriteBookmarkUseCase(get(), get()) }
        module.factory { WatchedBookmarkUseCase(get()) }
        module.factory { FavouriteBookmarksUseCase(get()) }
        module.factory { FavouritesListUseCase(get()) }
        module.factory { FavouriteByIdUseCase(get(), get()) }
        module.factory { IsFavouriteUseCase(get()) }
        module.factory { WatchedBookmarksUseCase(get()) }
        module.factory { WatchedBookmarksListUseCase(get()) }
        module.factory { PlayTimeUseCase(get()) }
        module.factory { UpdateBookmarksUseCase(get(), get()) }
        module.factory { BookmarkSyncUseCase(get()) }
        module.factory { TrackPromoUseCase(get()) }
        module.factory { TrackBannersUseCase(get()) }
        module.factory { GetPaymentMethodsUseCase(get()) }
        module.factory { PaidProductTrackingUseCase(get(), get()) }
        module.factory { GetProductAccessUseCase(get(), get()) }
        module.factory { PaymentStatusHolder(get()) }
        module.factory { GetSignInStatusUseCase(get()) }
        module.factory { GetPaidHistoryUseCase(get()) }
        module.factory { GetPurchaseStatusUseCase(get()) }
        module.factory { GetPaymentOffersUseCase(get()) }
        module.factory { GetPaymentsListUseCase(get()) }
        module.factory { GetPaymentsSummaryUseCase(get()) }
        module.factory { GetPaymentsPageUseCase(get()) }
        module.factory { GetPaymentStatusUseCase(get()) }
        module.factory { GetPurchasesUseCase(get()) }
        module.factory { PaidProductSignInCheckUseCase(get(), get()) }
        module.factory { PaidProductSignInTracker(get(), get()) }
        module.factory { GetPaymentsUseCase(get()) }
        module.factory { TrackCategoriesUseCase(get()) }
        module.factory { GetSubscriptionsUseCase(get()) }
        module.factory { PurchasedProductsUseCase(get()) }
        module.factory { GetSubscriberDetailsUseCase(get()) }
        module.factory { SearchPagedUseCase(get(), get()) }
        module.factory { SearchCountsUseCase(get(), get()) }
        // Five dependencies are resolved in constructor order. If any one of them cannot be
        // resolved, the whole construction is aborted, and the consumer asking for
        // SearchInteractor receives an exception from Koin instead of a partly built object.
        module.factory { SearchInteractor(get(), get(), get(), get(), get()) }
        // Registered under the concrete type EmptySearchRepository only. Code that asks the
        // container for an interface this class implements does not reach this definition unless
        // that interface is bound in another module.
        module.factory { EmptySearchRepository(get(), get(), get()) }
        module.factory { GetSearchResultsByMaxRatingUseCase(get(), get()) }
        module.factory { SearchHistoryApiInfoUseCase(get()) }
        module.factory { ClickedSearchItemInteractor(get(), get(), get()) }
        module.factory { SaveSearchItemInteractor(get()) }
        module.factory { SendSearchItemToBookmarkInteractor(get(), get()) }
        module.factory { GetClickedSearchItemUseCase(get(), get(), get()) }
        module.factory { ClickedSearchItemFromBookmarkUseCase(get(), get(), get()) }
        module.factory { ClickedSearchItemFromLocalStorageUseCase(get()) }
        module.factory { ClearSearchHistoryUseCase(get(), get()) }
        module.factory { SearchHistoryClearer(get(), get(), get()) }
        module.factory { ClearSearchHistoryFromBookmarkUseCase(get()) }
        module.factory { DeleteSearchInteractor(get(), get()) }
        module.factory { AllProfilesSource(get()) }
        module.factory { IxdaDorItemWithLiveInteractor(get(), get(), get()) }
        module.factory { LiveIxdaDorItemInteractor(get(), get(), get()) }
        module.factory { CurrentProfileIdSource(get()) }
        module.factory { CurrentProfileSource(get()) }
        module.factory { MaxProfileNameLengthSource(get()) }
        module.factory { GetDetailsIdUseCase(get()) }
        module.factory { AdultPinRepositoryHolder(get()) }
        module.factory { AdultPinStateUseCase(get()) }
        module.factory { AdSessionHolder(get()) }
        module.factory { LiveAdsInteractor(get(), get(), get()) }
        module.factory { RecordingListSource(get()) }
        module.factory { RecordingLookup(get()) }
        module.factory { TrackLoginStateUseCase(get()) }
        module.factory { IsSignInStatusUseCase(get()) }
        // Built from three resolved objects and registered under its own type. A consumer with a
        // ProductSectionDependencies parameter triggers resolution of all three each time that
        // consumer is built.
        module.factory { ProductSectionDependencies(get(), get(), get()) }
        module.factory { SectionRedRepoDependencies(get(), get()) }
        module.factory { NotificationRepoHolder(get()) }
        module.factory { NotificationsRepoHolder(get()) }
        module.factory { SystemNotificationRepoHolder(get()) }
        module.factory { ContentEventUseCase(get()) }
        module.factory { ErrorEventUseCase(get()) }
        module.factory { AnalyticsHolder(get()) }
        module.factory { LogoutEventUseCase(get()) }
        module.factory { PlaybackEventUseCase(get(), get(), get()) }
        module.factory { ProfileEventUseCase(get(), get(), get()) }
        module.factory { AnalyticsReporter(get()) }
        // Four dependencies are read when each TrackingContext is constructed. An instance built
        // earlier keeps the objects it was given then, and a later request gets a new instance
        // with freshly resolved ones.
        module.factory { TrackingContext(get(), get(), get(), get()) }
        module.factory { UserIdentifiers(get(), get()) }
        module.factory { ResolveUseCase(get()) }
        module.factory { LogoutUseCase(get(), get(), get()) }
        module.factory { PaymentsRepoHolder(get()) }
        module.factory { PaymentsRepoWrapper(get()) }
        module.factory { AudioLanguageUseCase(get()) }
        module.factory { SubtitleLanguageUseCase(get()) }
        module.factory { ProductTitleProvider(get()) }
        module.factory { LanguageRepoHolder(get()) }
        module.factory { AudioSubtitlePreferenceUseCase(get(), get(), get()) }
        module.factory { ChangeLanguageUseCase(get(), get()) }
        module.factory { LanguageRepoUseCase(get()) }
        module.factory { AnalyticsContext(get(), get(), get(), get()) }
        module.factory { TrackKidsProfileUseCase(get()) }
        module.factory { ScreenEventUseCase(get()) }
        module.factory { SessionEventUseCase(get()) }
        module.factory { AnalyticsTracker(get()) }
        module.factory { SerialEpisodeInteractor(get(), get(), get()) }
        module.factory { ProgrammeNeighboursInteractor(get(), get()) }
        module.factory { ProfileStyleRepos(get(), get()) }
        module.factory { StyleBookmarkMenu(get(), get(), get()) }
        module.factory { ProductByIdInteractor(get()) }
        module.factory { PlaybackRepoHolder(get()) }
        // Two dependencies are resolved per request. No instance is cached, so state kept inside
        // one ProgrammeAdsCoordinator is not seen by another consumer that resolves its own.
        module.factory { ProgrammeAdsCoordinator(get(), get()) }
        // The only single in the module: built once, then the same instance goes to every
        // consumer.
        // Also created eagerly when the module itself is marked createdAtStart.
        module.single { CurrentUserProfileUseCase(get()) }
        // The single above resolves its own get() only once, at first use. It keeps that
        // dependency for the container's lifetime even when the dependency is registered as a
        // factory. Declaration order does not matter here: MessageSource and the two sources after
        // it are resolved by type on request, so they may depend on the single or on definitions
        // declared further down.
        module.factory { MessageSource(get()) }
        module.factory { RepositorySource(get()) }
        module.factory { TitleSource(get()) }
        // PlayerSettings is built anew on every request. A consumer that
        // must see the same instance as another has to receive it passed along, not through a
        // second get().
        module.factory { PlayerSettings() }
        // Registered as a factory, so two consumers each receive their own
        // OttLiveProgrammesHolder. Whatever one instance keeps is not visible through another.
        module.factory { OttLiveProgrammesHolder(get()) }
        module.factory { ChannelListingHolder(get()) }
        module.factory { TrackMainLogoUseCase(get()) }
        module.factory { RecommendationUseCase(get(), get(), get()) }
        // The third argument is the coroutine dispatcher Dispatchers.IO, passed directly rather
        // than through get(), so it is not looked up in the container. Every
        // GetRecommendationsProductsUseCase built here gets that same dispatcher, and supplying a
        // different one requires editing this line.
        module.factory { GetRecommendationsProductsUseCase(get(), get(), Dispatchers.IO) }
        // Takes no constructor arguments, so nothing is resolved. Each request yields a new
        // PlaybackConfigResolver.
        module.factory { PlaybackConfigResolver() }
        module.factory { MaxProfilesCountSource(get()) }
        module.factory { ProfileDescriptorSource(get()) }
        module.factory { SubscriberInfoHolder(get(), get()) }
        module.factory { PaidProductSignInStatusTracker(get(), get()) }
        module.factory { SignInRepoUseCase(get()) }
        module.factory { FilterPurchasedPaymentsUseCase(get()) }
        module.factory { ProfileCountProvider(get()) }
        module.factory { GetReminderUseCase(get()) }
        module.factory { IsReminderSetUseCase(get()) }
        module.factory { ReminderRepoHolder(get()) }
        module.factory { GetAdsUriUseCase(get()) }
        module.factory { AboutRepoHolder(get()) }
        // Like PlayerSettings and PlaybackConfigResolver, this is built with no arguments. Each
        // request produces a new DateFormatHolder, and the container configures nothing about it.
        module.factory { DateFormatHolder() }
        module.factory { EdgeUidProfileLoader(get(), get()) }
        module.factory { LiveProgrammeUseCase(get(), get()) }
        module.factory { IsLiveTrackingActiveUseCase(get(), get()) }
        module.factory { GetPaidProductUseCase(get()) }
        module.factory { GetSignedInPaidProductsUseCase(get(), get()) }
        module.factory { CheckPaidAccess(get(), get()) }
        module.factory { RemotePinCheck(get()) }
        module.factory { IxdaDorProfileActions(get(), get()) }
        module.factory { ObserveBroadcastsUseCase(get()) }
        module.factory { ObserveSchedulesUseCase(get()) }
        module.factory { GetListUseCase(get()) }
        module.factory { ClearCacheUseCase(get()) }
        // This is the last definition, with three dependencies. Because registration order has no
        // effect, a new definition may go anywhere in invoke. A second definition for a type
        // already registered here is different: whether the later one replaces the earlier or is
        // rejected depends on Koin's allowOverride setting.
        module.factory { AdsRemoteUriDependencies(get(), get(), get()) }
    }
}

/**
 * The domain definitions as the Koin module that startKoin loads.
 */
val domainModule: Module = module(moduleDeclaration = DomainModule())
