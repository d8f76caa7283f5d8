/*
 * Loads a serial's seasons and episodes and turns them into UI models that combine watch
 * bookmarks, paid access with login state, and favourites. fetchSeasonsAndEpisodes loads the first
 * season and keeps remapping it on every emission of those three streams. selectSeason swaps in
 * another season's episodes and maps them once. Both paths share the mutable episodes list and
 * selectedSeasonNumber. Because of this, an emission on the fetch stream after a season switch
 * remaps the newly selected season. Restarting either operation disposes of its previous
 * subscription first.
 */
package pl.draribex.mobile.tv.ui.gui.details.serial.seasonespisodes.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.common.SingleEventLiveData
import app.ui.header.HeaderWithMetadataModelUi
import scheduler.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import logging.Logger
import app.ui.mapper.EpisodeItemMapper
import app.ui.mapper.SeasonItemMapper
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.CheckPaidAccess
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonEpisodesUseCase
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel
import pl.draribex.mobile.tv.ui.model.SeasonUiModel
import pl.galverex.android.i18n.TranslationManager
import app.model.programme.Episode
import seasons.ui.SeasonPage

class SeasonEpisodesViewModel(
    private val seriesId: Int,
    private val title: String,
    private val isPaid: Boolean,
    private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase,
    private val getSeasonsAndFirstSeasonEpisodesUseCase: GetSerialSeasonEpisodesUseCase,
    private val trackWatchBookmarksUseCase: WatchedBookmarksUseCase,
    private val trackPaidProductsWithLoginStateUseCase: CheckPaidAccess,
    private val addFavoriteUseCase: FavouriteBookmarkUseCase,
    private val deleteFavoriteUseCase: FavouriteByIdUseCase,
    private val trackFavoriteUseCase: FavouriteBookmarksUseCase
) : BaseScreenViewModel() {
    /**
     * Written on each successful fetch emission.
     */
    private var seasons: List<SeasonUiModel>? = null
    val loading = ObservableBoolean(false)

    /**
     * Private and mutable, exposed read-only through availability.
     */
    private val mutableAvailability = MutableLiveData<Boolean>(false)
    val availability: LiveData<Boolean> = mutableAvailability

    val seasonsAndEpisodes =
        SingleEventLiveData<Pair<List<SeasonUiModel>, List<DetailEpisodeUiModel>>>()
    val seasonItems = SingleEventLiveData<List<Any>>()
    val episodeItems = SingleEventLiveData<List<Any>>()

    /**
     * Holds the episodes of the season being shown; the fetch stream's mapper reads it at each
     * emission, not once.
     */
    val episodes: MutableList<Episode> = mutableListOf()
    /**
     * Holds a season id, not a season number; it stays -1 until the first fetch emits.
     */
    var selectedSeasonNumber: Int = -1

    /**
     * Kept separately so a repeated call can cancel only its own earlier subscription.
     */
    private var fetchDisposable: Disposable? = null
    private var selectSeasonDisposable: Disposable? = null

    /**
     * Sets loading to true, and either the first mapped emission or an error sets it back to
     * false.
     */
    fun fetchSeasonsAndEpisodes() {
        loading.set(true)
        val seasonsObservable = getSeasonsAndFirstSeasonEpisodesUseCase.getSerialSeasonEpisodes(seriesId)
            .flatMapObservable { pair ->

                val seasons = pair.first
                val episodesList = pair.second

                // Clears and refills in place, so the combineLatest mapper below sees whatever
                // list selectSeason last wrote.
                episodes.clear()
                episodes.addAll(episodesList)

                // With no seasons, first() throws inside the operator, so the error branch logs it
                // and clears loading.
                selectedSeasonNumber = seasons.first().id

                // Re-maps on every emission of the bookmark, paid-product and favourite streams
                Observable.combineLatest(
                    trackWatchBookmarksUseCase(),
                    trackPaidProductsWithLoginStateUseCase.observePaidAccess(),
                    trackFavoriteUseCase()
                ) { bookmarks, loginStateWithPaids, favourites ->
                    Triple(bookmarks, loginStateWithPaids, favourites)
                }.map { (bookmarks, loginStateWithPaids, favourites) ->
                    Pair(
                        SeasonItemMapper.mapSeasons(
                            seasons,
                            loginStateWithPaids.second,
                            selectedSeasonNumber,
                            loginStateWithPaids.first,
                            isPaid
                        ),
                        EpisodeItemMapper.mapEpisodes(
                            episodes,
                            bookmarks,
                            loginStateWithPaids.second,
                            favourites,
                            loginStateWithPaids.first,
                            title
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        // CompositeDisposable.remove also disposes the old subscription, so a refetch does not
        // leave two streams writing to the LiveData.
        fetchDisposable?.let { disposables.remove(it) }
        // The destructured episodes are the mapped UI models and shadow the episodes field inside
        // this lambda.
        fetchDisposable = seasonsObservable.subscribe({ (seasons, episodes) ->
            val items = mutableListOf<Any>()
            // The header comes first, so seasonItems holds the header at index 0 followed by the
            // seasons.
            items.add(
                HeaderWithMetadataModelUi(
                    title,
                    TranslationManager.getStringById(SeasonPage.SEASONS_AND_EPISODES.pageTitleRes)
                )
            )
            items.addAll(seasons)

            this.seasons = seasons
            seasonItems.value = items
            episodeItems.value = episodes

            loading.set(false)
        }, {
            // Without this, loading would stay true after a failure.
            Logger.logError(it)
            loading.set(false)
        }).addTo(disposables)
    }

    /**
     * The seasonNumber argument is written into every loaded episode, because the returned
     * episodes may not carry it.
     */
    fun selectSeason(seasonId: Int, seasonNumber: Int) {
        selectedSeasonNumber = seasonId
        // filterIsInstance drops the header; if no seasons were emitted yet, the result is an
        // empty list.
        val mappedSeasons = seasonItems.value?.filterIsInstance<SeasonUiModel>()
            ?.map { it.withSelected(it.id == seasonId) } ?: emptyList()

        // Disposes of a pending load so a fast second selection cannot be overwritten by the first
        // one finishing later.
        selectSeasonDisposable?.let { disposables.remove(it) }
        selectSeasonDisposable = getSeasonEpisodesUseCase.getEpisodes(seriesId, seasonId)
            .flatMap {
                for (item in it) {
                    item.seasonNumber = seasonNumber
                }
                episodes.clear()
                episodes.addAll(it)
                // Seasons and episodes are published together as one event, unlike the fetch path.
                mergeEpisodes()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ episodeItems ->
                seasonsAndEpisodes.value = Pair(mappedSeasons, episodeItems)
            }, { Logger.logError(it) }).addTo(disposables)
    }

    /**
     * zip pairs the first value of each stream and firstOrError takes that single result, so later
     * emissions are ignored. A stream that completes without emitting makes the Single fail.
     */
    private fun mergeEpisodes(): Single<List<DetailEpisodeUiModel>> {
        val watchedBookmarksFlowable = trackWatchBookmarksUseCase()
        val paidProductsFlowable = trackPaidProductsWithLoginStateUseCase.observePaidAccess()
        val favouriteBookmarksFlowable = trackFavoriteUseCase()

        return Observable.zip(
            watchedBookmarksFlowable,
            paidProductsFlowable,
            favouriteBookmarksFlowable,
            { bookmarks, loginStateWithPaids, favourites ->
                EpisodeItemMapper.mapEpisodes(
                    episodes,
                    bookmarks,
                    loginStateWithPaids.second,
                    favourites,
                    loginStateWithPaids.first,
                    title
                )
            }
        ).firstOrError()
    }
}
