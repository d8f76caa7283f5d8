/*
 * Drives the playback controls overlay: it sets which control level shows and when it auto-hides,
 * loads channel programme lists for live playback, and loads seasons and episodes for series
 * playback. For live channels, trackCurrentProgramme subscribes once per channel to a PageState.
 * Each programme it emits goes to programmeSubject and detailsLiveData and schedules a start-time
 * push to that PageState after the programme ends. For episodes, onItemChanged starts
 * loadExtraData, which fills episodesSubject, seasons and productId and sets selectedEpisodeId
 * when the next episode is available. nextEpisode2 and nextSeason2 then read that shared state to
 * pick what plays next. Rx work is added to disposables, and results reach the UI mostly through
 * postValue.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import android.app.Application
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.catalog.state.PageState
import app.schedule.time.ScheduleFormatter
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import scheduler.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.model.programme.ProgrammeBase
import app.model.programme.Episode
import app.model.programme.ProgrammeInfo
import app.model.programme.Programme
import java.util.concurrent.TimeUnit
import app.epg4.ChannelProgrammes
import mapper.EpisodeUiModelMapper
import pl.draribex.mobile.domain.interactor.ixdador.PayableItemAvailabilityUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.IsFavouriteUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdAndTypeInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetLiveByIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetLiveProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import pl.draribex.mobile.tv.ui.BaseViewModel
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel
import pl.draribex.mobile.tv.ui.model.PlayerDescriptionUiModel
import pl.draribex.mobile.tv.ui.model.SeasonUiModel
import pl.draribex.mobile.tv.ui.flowableToLiveData
import pl.draribex.mobile.tv.utils.RatingMapper
import playback.ProgramInfo
import pl.draribex.mobile.tv.utils.AvailabilityResolver
import timber.log.Timber
import catalog.util.isBetween
import org.threeten.bp.ZonedDateTime

@Suppress("TooManyFunctions", "UnusedPrivateMember")
class PlaybackControlsViewModel(
    app: Application,
    private val trackWatchBookmarksUseCase: WatchedBookmarksUseCase,
    private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase,
    private val getIxdaDorItemByIdAndTypeUseCase: ProductByIdAndTypeInteractor,
    private val getSerialSeasonsUseCase: GetSerialSeasonsUseCase,
    private val trackIsInFavoriteUseCase: IsFavouriteUseCase,
    private val addFavoriteUseCase: FavouriteBookmarkUseCase,
    private val deleteFavoriteUseCase: FavouriteByIdUseCase,
    private val trackEpgForLiveByDateUseCase: GetLiveByIdUseCase,
    private val trackSignInStatusUseCase: TrackLoginStateUseCase,
    private val getLivesUseCase: GetLiveProductsUseCase,
    private val isItemAvailableUseCase: PayableItemAvailabilityUseCase,
    private val getCurrentLiveProgrammeUseCase: LiveProgrammeUseCase,
    private val playbackControls: PlaybackController
) : BaseViewModel(app) {

    /**
     * Set by observeProgramme when the channel lookup emits and null until then; its index decides
     * whether trackCurrentProgramme must resubscribe, and its subject receives start times.
     */
    private var pageState: PageState? = null
    /**
     * Held so that a new item change or a season switch can cancel an episode load that is still
     * running; nextSeason2 writes the same field.
     */
    private var loadExtraDataDisposable: Disposable? = null
    private var programmeDisposable: Disposable? = null
    private var liveByIdDisposable: Disposable? = null
    private var availabilityDisposable: Disposable? = null
    private var autoHideSuspended = false
    /**
     * Serial id taken from the loaded episode product; nextSeason2 needs it to request the next
     * season's episodes and does nothing while it is null.
     */
    var productId: Int? = null
    /**
     * Sorted by season number, with isSelected true for the season whose id matches the loaded
     * episode's season.
     */
    private var seasons: List<SeasonUiModel>? = null
    /**
     * Id of the next episode, set only after its availability check reports true; null when there
     * is no next episode, it is not in the loaded list, or it is unavailable.
     */
    private var selectedEpisodeId: Int? = null

    val livesLiveData = MutableLiveData<List<ChannelProgrammes>>()

    /**
     * Keeps the latest episode list so that nextEpisode, hasSelectedEpisode and nextEpisode2 can
     * read it synchronously through value.
     */
    private val episodesSubject: BehaviorSubject<List<DetailEpisodeUiModel>> =
        BehaviorSubject.create<List<DetailEpisodeUiModel>>()
    val episodesLiveData: LiveData<List<DetailEpisodeUiModel>> = episodesSubject.flowableToLiveData()

    val isLoading = ObservableBoolean()
    val isBuffering = ObservableBoolean()
    val isExpanded = ObservableBoolean()

    val expandedLiveData = MutableLiveData<Boolean>()

    val detailsLiveData = MutableLiveData(PlayerDescriptionUiModel.EMPTY)

    private val programmeSubject: BehaviorSubject<Programme> = BehaviorSubject.create<Programme>()

    val itemLiveData = MutableLiveData<ProgrammeInfo>()

    val indexLiveData = MutableLiveData<Int>()

    /**
     * Starts at HIDDEN, so subscribers see a level at once; showControls is the method here that
     * changes it.
     */
    val ejectionLevelSubject: BehaviorSubject<EjectionLevel> = BehaviorSubject.createDefault(EjectionLevel.HIDDEN)

    /**
     * Gets a Unit from every showControls and postponeAutoHideControls call, and starts with one
     * value so a new subscriber receives an emission at once.
     */
    val postponeHideSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    val autoHideSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * Gets the id of an episode whose availability check failed in playAvailableItem; the LiveData
     * keeps only the latest id under backpressure.
     */
    private val selectedIndexSubject: BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    val selectedIndexLiveData: LiveData<Int> = selectedIndexSubject.flowableToLiveData(BackpressureStrategy.LATEST)

    /**
     * Tells which control sections to offer for the current item; RECOMMENDATIONS is always
     * enabled.
     */
    val controlsLiveData = MutableLiveData<Map<ContentType, Boolean>>()

    val currentProgramme: Observable<Programme>
        get() = programmeSubject

    // The episode offered as next: the loaded episode whose id was selected as available.
    val nextEpisode: ProgrammeInfo?
        get() = episodesSubject.value?.firstOrNull { it.getEpisodeId() == selectedEpisodeId }?.getEpisode()

    fun clearSelection() {
        selectedEpisodeId = null
    }

    fun showLiveDetails(show: Boolean) {
        showControls(if (show) EjectionLevel.LIVE else EjectionLevel.HIDDEN)
    }

    /**
     * True when the next episode in the loaded list passed its availability check, or when a
     * season after the selected one exists.
     */
    fun hasSelectedEpisode(): Boolean {
        val episodes = episodesSubject.value
        var found = false
        if (episodes != null) {
            found = episodes.firstOrNull { it.getEpisodeId() == selectedEpisodeId } != null
        }
        return found || hasNextSeasonEpisode()
    }

    /**
     * With no selected season, index -1 is looked up and gives null, so the result is false. With
     * 3 seasons and index 1 selected, index 2 exists and the result is true; with index 2
     * selected, index 3 does not, so it is false. Episodes inside that season are not checked.
     */
    fun hasNextSeasonEpisode(): Boolean {
        val currentSeasons = seasons ?: return false
        val currentIndex = currentSeasons.withIndex().toList()
            .firstOrNull { it.value.isSelected }

        return currentSeasons.getOrNull(currentIndex?.index?.plus(1) ?: -1) != null
    }

    fun onItemChanged(item: ProgrammeInfo) {
        // Cancels the previous item's episode load so that its late result cannot overwrite the
        // new item's episodes; a non-episode item starts no new load.
        loadExtraDataDisposable?.dispose()
        val isEpisode = item is Episode
        if (isEpisode) {
            loadExtraData(item as Episode)
        }
        // ProgrammeBase items turn on the live EPG section and Episode items the series section.
        updateControls(item is ProgrammeBase, isEpisode)
    }

    private fun updateControls(isLive: Boolean, isSeries: Boolean) {
        controlsLiveData.postValue(
            mapOf(
                ContentType.LIVE_EPG to isLive,
                ContentType.SERIES to isSeries,
                ContentType.RECOMMENDATIONS to true
            )
        )
    }

    fun showControls(
        show: EjectionLevel
    ) {
        Timber.d("showControls ejection level set ${show.name}")
        // Showing any level, HIDDEN included, also restarts the hide delay before the new level is
        // published.
        postponeAutoHideControls()
        ejectionLevelSubject.onNext(show)
    }

    fun postponeAutoHideControls() {
        Timber.d("postponeAutoHideControls")
        postponeHideSubject.onNext(Unit)
    }

    fun enableAutoHideControls(enable: Boolean) {
        Timber.d("enableAutoHideControls: $enable")
        autoHideSubject.onNext(enable)
    }

    fun resetAutoHide() {
        autoHideSuspended = false
        enableAutoHideControls(true)
    }

    /**
     * isExpanded always holds the opposite of the value just published. With null, the current
     * isExpanded is published and then flipped: false publishes false and sets true. Assigning
     * value requires the main thread.
     */
    fun updateExpanded(newState: Boolean?) {
        val newValue = newState ?: isExpanded.get()
        expandedLiveData.value = newValue
        isExpanded.set(!newValue)
    }

    fun fetchLives() {
        // Both subscription and delivery run on the io scheduler, so results are posted, not set;
        // failures go to errorSubject.
        getLivesUseCase.getLiveProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(livesLiveData::postValue, errorSubject::postValue)
            .addTo(disposables)

        Timber.d("Channels fetched: ${livesLiveData.value}")
    }

    private fun updateSeasonEpisodes(episodes: List<DetailEpisodeUiModel>) {
        // An empty season is ignored. Otherwise its first episode is marked selected, the list is
        // published, and that episode goes through the availability check before anything plays.
        if (episodes.isNotEmpty()) {
            val nextSelected = episodes[0]
            nextSelected.setSelected(true)
            episodesSubject.onNext(episodes)
            playAvailableItem(item = nextSelected.getEpisode())
        }
    }

    /**
     * An available item is posted to itemLiveData to be played; an unavailable one publishes only
     * its id to selectedIndexSubject. Errors are only logged.
     */
    private fun playAvailableItem(item: ProgrammeInfo) {
        // The item must be an Episode, otherwise the cast throws.
        isItemAvailableUseCase.checkAvailability(item as ProgramInfo, (item as Episode).displaySchedules)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it) {
                        itemLiveData.postValue(item)
                    } else {
                        selectedIndexSubject.onNext(item.id)
                    }
                },
                {
                    Timber.e(it)
                }
            ).addTo(disposables)
    }

    fun trackCurrentProgramme(channelId: Int, startTime: ZonedDateTime) {
        Timber.d("trackCurrentProgramme $channelId $startTime")
        val state = pageState
        // The EPG stream is rebuilt only when no PageState exists yet or the channel differs from
        // the tracked one; the same channel just gets the new start time.
        if (state == null || channelId != state.index) {
            this@PlaybackControlsViewModel.programmeDisposable?.dispose()
            liveByIdDisposable?.dispose()
            liveByIdDisposable = trackEpgForLiveByDateUseCase.getLiveById(channelId)
                .observeOn(Schedulers.io())
                .subscribe { currentData ->
                    observeProgramme(currentData)
                }
                .addTo(disposables)
        }
        // When pageState is still null, as on the first call before the lookup emits, this push
        // has no effect.
        pushStartTime(startTime)
    }

    private fun pushStartTime(startTime: ZonedDateTime) {
        pageState?.subject?.onNext(startTime)
    }

    fun fetchCurrentLiveProgramme(channelId: Int) {
        // Feeds programmeSubject directly, without updating detailsLiveData or scheduling an
        // end-of-programme update.
        getCurrentLiveProgrammeUseCase(channelId)
            .observeOn(Schedulers.io())
            .subscribe { programmeSubject.onNext(it) }
            .addTo(disposables)
    }

    private fun observeProgramme(pageState: PageState) {
        this.pageState = pageState
        // Each emission pairs the current programme with its channel; the disposable is kept so
        // trackCurrentProgramme can drop it when the channel changes.
        programmeDisposable = pageState.observable
            .observeOn(Schedulers.io())
            .subscribe(
                { (programme, channel) ->
                    if (programmeSubject.value != null) {
                        playbackControls.setConfig(programme)
                    }
                    programmeSubject.onNext(programme)
                    // Prefers the channel's logo image, falls back to its image URL, and ends with
                    // an empty string when both are missing or blank.
                    val logo = if (channel.logoImageUri.isNotBlank()) channel.logoImageUri else channel.imageUrl.orEmpty()
                    val logoUri = Uri.parse(logo)
                    val hasLogo = logo.isNotBlank()
                    Timber.d(
                        "epg - $programme ${programme.title} ${getProgrammeSubtitle()} " +
                            "${programme.description} $logoUri"
                    )
                    // getProgrammeSubtitle reads programmeSubject, which was updated just above,
                    // so the subtitle matches this programme.
                    detailsLiveData.postValue(
                        PlayerDescriptionUiModel(
                            programme.title,
                            getProgrammeSubtitle(),
                            programme.description,
                            logoUri,
                            hasLogo,
                            ScheduleFormatter.formatRange(programme.since, programme.till),
                            RatingMapper.map(programme.rating)
                        )
                    )
                    scheduleCurrentProgrammeUpdate(programme)
                },
                { error ->
                    Timber.e(error)
                    errorSubject.postValue(error)
                }
            ).addTo(disposables)
    }

    // Pushes the server time to the start time subject one second after the programme ends.
    private fun scheduleCurrentProgrammeUpdate(programme: Programme) {
        // The extra second lands the push just after the end. Example: till at 20:00:00 with
        // server time 19:58:30 gives 90 + 1 = 91 seconds.
        val delay = programme.till.toEpochSecond() - ServerClock.getServerNow().toEpochSecond() + 1L
        Observable.just(Unit)
            .delay(delay, TimeUnit.SECONDS)
            .subscribe { pushStartTime(ServerClock.getServerNow()) }
            .addTo(disposables)
    }

    private fun getProgrammeSubtitle(): String {
        return programmeSubject.value?.let { formatProgrammeInfo(it) } ?: ""
    }

    private fun formatProgrammeInfo(programme: Programme): String {
        // An empty genre list gives an empty genre. The result
        // has the form "genre | start -  end", with two spaces before the end time.
        val genre = programme.genres.firstOrNull() ?: ""
        val start = ScheduleFormatter.formatTime(programme.since)
        val end = ScheduleFormatter.formatTime(programme.till)
        return "$genre | $start -  $end"
    }

    private fun loadExtraData(episode: Episode) {
        val episodeId = episode.id
        // The full product is fetched again by id and type, because only that product carries
        // serialId, seasonId and nextEpisode.
        loadExtraDataDisposable = getIxdaDorItemByIdAndTypeUseCase.getProductByIdAndType(episodeId, episode.type)
            .flatMapObservable { product ->
                if (product is Episode) {
                    val episodesObservable = loadSeasonEpisodes(product.serialId, product.seasonId)
                        .map { list ->
                            list.map {
                                // Marks the episode being played, so the list highlights it and
                                // not the next one.
                                it.setSelected(it.getEpisodeId() == episodeId)
                                it
                            }
                        }
                    val seasonsObservable = getSerialSeasonsUseCase.getSeasons(product.serialId)
                        .map { serialSeasons ->
                            serialSeasons.sortedBy { it.number }
                                .map { season ->
                                    SeasonUiModel(
                                        season,
                                        season.id,
                                        season.title,
                                        season.id == product.seasonId,
                                        season.number,
                                        season.isAutoplay
                                    )
                                }
                        }
                        .toObservable()
                    // Recomputed whenever either source emits, such as a bookmark update; each
                    // time the previous availability check is disposed before a new one starts.
                    Observables.combineLatest(episodesObservable, seasonsObservable) { episodes, serialSeasons ->
                        availabilityDisposable?.dispose()
                        val nextEpisode = product.nextEpisode
                        if (nextEpisode != null) {
                            // The next episode counts only if it is in the loaded season's list; a
                            // next episode in another season leaves selectedEpisodeId null, so
                            // nextEpisode2 moves on to nextSeason2.
                            episodes.firstOrNull { it.getEpisode().id == nextEpisode.id }
                                ?.let { episodeUiModel ->
                                    availabilityDisposable = isItemAvailableUseCase.checkAvailability(
                                        episodeUiModel.getEpisode(),
                                        episodeUiModel.getEpisode().displaySchedules
                                    )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ available ->
                                            selectedEpisodeId = if (available) episodeUiModel.getEpisode().id else null
                                        }, { Timber.e(it) })
                                        .addTo(disposables)
                                }
                                ?: run { selectedEpisodeId = null }
                        } else {
                            selectedEpisodeId = null
                        }
                        Triple(product.serialId, episodes, serialSeasons)
                    }
                } else {
                    // Non-episode products complete without emitting, so episodes, seasons and
                    // productId keep their earlier values.
                    Observable.empty()
                }
            }
            .subscribe(
                { (serialId, episodes, serialSeasons) ->
                    productId = serialId
                    seasons = serialSeasons
                    episodesSubject.onNext(episodes)
                },
                { error ->
                    Timber.e(error)
                    errorSubject.postValue(error)
                }
            )
            .addTo(disposables)
    }

    // Looks up the programme airing at the playback position (or the current server time) on the channel.
    fun findProgrammeForChannel(channel: ProgrammeBase): Programme? {
        // Returns null when the channel list is not loaded yet or does not contain the channel.
        val channelProgrammes = livesLiveData.value
            ?.firstOrNull { it.channel.id == channel.id }
            ?: return null
        val programmes = channelProgrammes.programmeList
        val time = playbackControls.position?.let { ServerClock.toZonedDateTime(it) } ?: ServerClock.getServerNow()
        // Uses the last programme in list order whose range contains the time, so overlapping
        // entries resolve to the later one.
        return programmes.lastOrNull { time.isBetween(it.since, it.till) }
    }

    /**
     * Plays the available next episode of the current season if one was selected; otherwise
     * advances to the first episode of the next season.
     */
    fun nextEpisode2() {
        Timber.d("next_ep nextEpisode()")
        val episodes = episodesSubject.value
        val current = episodes
            ?.firstOrNull { it.getEpisodeId() == selectedEpisodeId }

        if (current != null) {
            Timber.d("next_ep nextEpisode() current id = ${current.getEpisodeId()}\n")
            playAvailableItem(item = current.getEpisode())
            return
        }

        nextSeason2()
    }

    fun nextSeason2() {
        // Nothing happens without loaded seasons, without a selected season, when the selected
        // season is the last, or when productId is null.
        val currentSeasons = seasons ?: return
        val currentIndex = currentSeasons.indexOfFirst { it.isSelected }
        if (currentIndex >= 0) {
            Timber.d("next_se nextSeason() current index = $currentIndex\n")
            currentSeasons.getOrNull(currentIndex + 1)?.let { nextSeason ->
                productId?.let { product ->
                    loadExtraDataDisposable =
                        loadSeasonEpisodes(product, nextSeason.id)
                            .take(1)
                            .observeOn(Schedulers.io())
                            .subscribe(
                                {
                                    updateSeasonEpisodes(it)
                                },
                                {
                                    Timber.e(it)
                                }
                            ).addTo(disposables)
                }
            }
        }
    }

    /**
     * Re-emits whenever the watched-bookmarks stream emits, pairing the episodes sorted by episode
     * number with the latest bookmarks through EpisodeUiModelMapper.
     */
    private fun loadSeasonEpisodes(productId: Int, seasonId: Int): Observable<List<DetailEpisodeUiModel>> {
        return Observable.combineLatest(
            getSeasonEpisodesUseCase.getEpisodes(productId, seasonId)
                .toObservable()
                .map { episodes -> episodes.sortedBy { it.episodeNumber } },
            trackWatchBookmarksUseCase(),
            EpisodeUiModelMapper()
        )
    }
}
