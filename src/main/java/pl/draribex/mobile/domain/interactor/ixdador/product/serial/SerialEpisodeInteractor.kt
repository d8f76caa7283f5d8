/*
 * Picks the episode of a serial to play next. resolvePlayback builds a fresh PlaybackResolver for
 * each call, so the bookmarks and seasons it caches last for one resolution only. The resolver
 * loads the serial's watched bookmarks and resumes from the most recently modified one. It scans
 * that season, then later seasons, for the first episode not fully watched. With no bookmark, or
 * no result from that scan, it returns the first available episode of the first season.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.serial

import app.model.Bookmark
import app.model.programme.Episode
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.mobile.domain.interactor.ixdador.PayableItemAvailabilityUseCase
import playback.OptionalItem
import repository.BookmarkApi
import repository.CatalogApi
import app.bundle.Season

class SerialEpisodeInteractor(
    private val repository: CatalogApi,
    private val bookmarkRepository: BookmarkApi,
    private val isItemAvailableUseCase: PayableItemAvailabilityUseCase
) {
    fun resolvePlayback(
        serialId: Int,
        seasons: List<Season>? = null,
        episodes: List<Episode>? = null
    ): Single<OptionalItem<Episode>> {
        return PlaybackResolver(serialId, seasons, episodes).invoke()
    }

    inner class PlaybackResolver(
        private val serialId: Int,
        private val seasons: List<Season>?,
        private val episodes: List<Episode>?
    ) {
        /**
         * Set by getBookmarks, which invoke runs first; findFirstUnwatched dereferences it with
         * !!, so it must not be reached before the bookmarks have loaded.
         */
        private var serialBookmarks: List<Bookmark>? = null
        /**
         * Holds the seasons in the order the caller or repository gave them; nothing here sorts
         * them.
         */
        private var sortedSeasons: List<Season>? = null

        /**
         * With no bookmark for this serial, maxByOrNull yields null and the elvis falls back to
         * the first playable episode.
         */
        operator fun invoke(): Single<OptionalItem<Episode>> =
            getBookmarks().flatMap { bookmarks ->
                bookmarks.maxByOrNull { it.modifiedAt }
                    ?.let { getPlaybackForBookmark(it) }
                    ?: getFirstPlayableEpisode()
            }

        private fun getBookmarks(): Single<List<Bookmark>> {
            serialBookmarks?.let { return Single.just(it) }

            // Only the first emission of the bookmark stream is used, and an empty stream fails
            // the Single; items that are not episodes or that belong to another serial are
            // dropped.
            return bookmarkRepository.getBookmarks(Bookmark.BookmarkType.WATCHED)
                .firstOrError()
                .map { bookmarks ->
                    bookmarks.filter { (it.item as? Episode)?.serialId == serialId }
                }
                .doOnSuccess { serialBookmarks = it }
        }

        private fun getSortedSeasons(): Single<List<Season>> {
            sortedSeasons?.let { return Single.just(it) }

            val seasonsSource =
                seasons?.let { Single.just(it) } ?: repository.getSeasons(serialId)

            return seasonsSource.doOnSuccess { sortedSeasons = it }
        }

        /**
         * A null scan result, for example an unavailable resume episode, falls back to the first
         * playable episode of the first season.
         */
        private fun getPlaybackForBookmark(bookmark: Bookmark): Single<OptionalItem<Episode>> {
            return getFirstNotFullyWatchedEpisode(
                (bookmark.item as? Episode)?.seasonId ?: 0,
                bookmark.item.id
            ).flatMap { result ->
                result.getOrNull()?.let { Single.just(OptionalItem<Episode>(it)) }
                    ?: getFirstPlayableEpisode()
            }
        }

        /**
         * first() throws on an empty season list, so a serial with no seasons ends in an error
         * rather than an empty result.
         */
        private fun getFirstPlayableEpisode(): Single<OptionalItem<Episode>> =
            getSortedSeasons()
                .map { it.first() }
                .flatMap { getEpisodesForSeason(it.id) }
                .flatMap { getFirstPlayableEpisodeOfSeason(it) }

        private fun getEpisodesForSeason(seasonId: Int): Single<List<Episode>> {
            val episodesForSeason = episodes?.filter { it.seasonId == seasonId }
            // A filtered list that is empty counts the same as no list, so the repository is
            // queried whenever the given episodes don't cover this season.
            if (!episodesForSeason.isNullOrEmpty()) {
                return Single.just(episodesForSeason)
            }
            return repository.getBanners(serialId, seasonId)
        }

        /**
         * Returns an episode whose availability check emits true, or an empty OptionalItem when
         * none does.
         */
        private fun getFirstPlayableEpisodeOfSeason(
            episodes: List<Episode>
        ): Single<OptionalItem<Episode>> =
            Observable.fromIterable(episodes)
                .flatMap { episode ->
                    isItemAvailableUseCase.checkAvailability(episode, episode.chapters)
                        .map { isAvailable -> episode to isAvailable }
                }
                .filter { it.second }
                .map { OptionalItem<Episode>(it.first) }
                .first(OptionalItem<Episode>(null))

        private fun getFirstNotFullyWatchedEpisode(
            seasonId: Int,
            startEpisodeId: Int? = null
        ): Single<Result<Episode?>> =
            getEpisodesForSeason(seasonId).flatMap { sortedSeasonEpisodes ->
                val episodesFromStart = trimEpisodesFrom(sortedSeasonEpisodes, startEpisodeId)
                val firstNotFullyWatchedEpisode = findFirstUnwatched(episodesFromStart)

                if (firstNotFullyWatchedEpisode != null) {
                    // Only the first unwatched episode is checked; if it is unavailable the result
                    // is null rather than a later episode. first(false) treats a check that emits
                    // nothing as unavailable.
                    isItemAvailableUseCase
                        .checkAvailability(
                            firstNotFullyWatchedEpisode,
                            firstNotFullyWatchedEpisode.chapters
                        )
                        .first(false)
                        .map { isAvailable ->
                            Result.success(
                                if (isAvailable) firstNotFullyWatchedEpisode else null
                            )
                        }
                } else {
                    // Later seasons are scanned from their first episode, since the recursive call
                    // passes no start id; -1 ends the search with a null result.
                    getNextSeasonId(seasonId).flatMap { nextSeasonId ->
                        if (nextSeasonId < 0) {
                            Single.just(Result.success(null))
                        } else {
                            getFirstNotFullyWatchedEpisode(nextSeasonId)
                        }
                    }
                }
            }

        // An episode counts as unwatched when it has no bookmark, or its bookmark is
        // neither marked as watched nor past the episode's minimum watched duration.
        private fun findFirstUnwatched(episodesFromStart: List<Episode>): Episode? =
            episodesFromStart.firstOrNull { episode ->
                serialBookmarks!!
                    .firstOrNull { it.item.id == episode.id }
                    ?.let { it.watchedAt == null && it.playTime <= episode.bookmarkWatchedMinimumDuration }
                    ?: true
            }

        /**
         * Keeps the start episode: ids [5, 7, 9] with start 7 give [7, 9]; a null or unknown start
         * keeps the whole list.
         */
        private fun trimEpisodesFrom(
            sortedSeasonEpisodes: List<Episode>,
            startEpisodeId: Int?
        ): List<Episode> =
            startEpisodeId?.let { episodeId ->
                val startIndex = sortedSeasonEpisodes.indexOfFirst { it.id == episodeId }
                if (startIndex >= 0) {
                    sortedSeasonEpisodes.subList(startIndex, sortedSeasonEpisodes.size)
                } else {
                    sortedSeasonEpisodes
                }
            } ?: sortedSeasonEpisodes

        private fun getNextSeasonId(currentSeasonId: Int): Single<Int> =
            getSortedSeasons().map { sortedSeasons ->
                val currentIndex = sortedSeasons.indexOfFirst { it.id == currentSeasonId }
                // With season ids [10, 20, 30], 20 gives 30 and 30 gives -1; an id not in the list
                // has index -1, so the first season, 10, is returned.
                if (currentIndex + 1 >= sortedSeasons.size) {
                    -1
                } else {
                    sortedSeasons[currentIndex + 1].id
                }
            }
    }
}
