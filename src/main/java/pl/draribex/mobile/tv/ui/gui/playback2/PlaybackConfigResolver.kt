/*
 * Turns a playable item into a PlayableConfig that tells the player what to load, or into an
 * ErrorConfig that says why it cannot. getPlaybackConfig is the entry point, and each of its
 * branches returns a Single. Programmes are judged at once against the server time. Serials asked
 * for as movies are resolved through SerialEpisodeInteractor and then mapped by MovieConfigMapper.
 * Any other item is passed through with the media and video type the caller gave.
 */
package pl.draribex.mobile.tv.ui.gui.playback2

import playback.Content2
import playback.Wrapper
import app.error.NetworkException
import app.model.MediaSourceType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeInteractor
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.tv.ui.gui.playback2.model.PlayableConfig
import app.model.programme.Episode
import app.model.programme.Programme
import app.model.programme.ProgrammeInfo
import app.bundle.Serial
import unnamed.isInRange
import io.reactivex.Single

class PlaybackConfigResolver : KoinComponent {
    private fun <T> mapToConfig(mapper: (T) -> PlayableConfig?, it: T): PlayableConfig {
        // The cast to a non-null type makes a null mapper result throw, so inside
        // getPlaybackConfig's map an empty wrapper ends the Single with an error instead of
        // emitting a config.
        return mapper.invoke(it) as PlayableConfig
    }

    // -123 means the programme has no live index; the catchup time is used in its place
    fun createLiveConfig(playableItem: Programme): PlayableConfig {
        // With liveIndex 5 the result has id 5 and type OTT_LIVE. With liveIndex -123 it has type
        // DVB_LIVE, and the id is catchupTillTime narrowed to Int by toInt. optionalDvbId carries
        // catchupTillTime in both cases.
        return PlayableConfig.Config(
            id = if (playableItem.liveIndex != -123) playableItem.liveIndex else playableItem.catchupTillTime.toInt(),
            type = if (playableItem.liveIndex != -123) Content2.ContentType.OTT_LIVE else Content2.ContentType.DVB_LIVE,
            mediaType = MediaSourceType.VIDEO,
            videoType = PlaybackType.LIVE,
            optionalDvbId = playableItem.catchupTillTime
        )
    }

    /**
     * The branches are tested in order and the first match wins, so moving one can change the
     * outcome for the same programme.
     */
    public fun getPlaybackConfigForProgramme2(playableItem: Programme): PlayableConfig {
        val now = ServerClock.getServerNow()

        return when {
            // This check comes before the plain window test, so a pausable programme that has not
            // started opens as an event rather than getting the future-item error.
            playableItem.pausable && now.isBefore(playableItem.window) -> {
                PlayableConfig.EventProgrammeConfig(playableItem.id, playableItem.type)
            }
            now.isBefore(playableItem.window) -> {
                PlayableConfig.ErrorConfig(NetworkException.futureItem)
            }
            now.isInRange(playableItem.window, playableItem.schedule) -> {
                // When both sentinels are set together, there is neither a live index nor a
                // catchup time to build a config from, so the item is reported as not found.
                if (playableItem.catchupTillTime == -100L && playableItem.liveIndex == -123) {
                    PlayableConfig.ErrorConfig(NetworkException(errorType = NetworkException.ErrorType.ITEM_NOT_FOUND))
                } else {
                    createLiveConfig(playableItem)
                }
            }
            // Here the programme is past its live range but catchupTill is still ahead, so it
            // plays as catchup under its own id, unless liveRank holds -123.
            playableItem.catchupTill.isAfter(now) -> {
                if (playableItem.liveRank != -123) {
                    PlayableConfig.Config(
                        id = playableItem.id,
                        type = playableItem.type,
                        mediaType = MediaSourceType.VIDEO,
                        videoType = PlaybackType.CATCHUP,
                    )
                } else {
                    PlayableConfig.ErrorConfig(NetworkException(errorType = NetworkException.ErrorType.ITEM_NOT_FOUND))
                }
            }
            else -> {
                PlayableConfig.ErrorConfig(NetworkException.catchupNotAvailable)
            }
        }
    }

    /**
     * Copies the item's id and type, and takes the media and video type unchanged from the caller.
     */
    private fun getPlaybackConfigFor(
        playableItem: ProgrammeInfo,
        mediaType: MediaSourceType,
        videoType: PlaybackType
    ): PlayableConfig {
        return PlayableConfig.Config(
            id = playableItem.id,
            type = playableItem.type,
            mediaType = mediaType,
            videoType = videoType,
        )
    }

    /**
     * Builds a MOVIE config from the wrapped episode's id and type, and returns null when the
     * wrapper holds no episode.
     */
    object MovieConfigMapper : (Wrapper<Episode?>) -> PlayableConfig? {

        override fun invoke(it: Wrapper<Episode?>): PlayableConfig? =
            it.value?.let{
                PlayableConfig.Config(
                    id = it.id,
                    type = it.type,
                    mediaType = MediaSourceType.VIDEO,
                    videoType = PlaybackType.MOVIE,
                )
            }

    }

    /**
     * A Serial requested with any video type other than MOVIE falls through to the plain config.
     * The interactor is looked up from Koin on every call.
     */
    public fun getPlaybackConfig(
        playableItem: ProgrammeInfo,
        mediaType: MediaSourceType,
        videoType: PlaybackType
    ): Single<PlayableConfig> {
        return if (playableItem is Programme) {
            Single.just(getPlaybackConfigForProgramme2(playableItem))
        } else if (playableItem is Serial && videoType == PlaybackType.MOVIE) {
            get<SerialEpisodeInteractor>()
                .resolvePlayback(playableItem.id)
                .map { mapToConfig(MovieConfigMapper, it) }
        } else {
            Single.just(getPlaybackConfigFor(playableItem, mediaType, videoType))
        }
    }
}
