/*
 * Builds everything needed to start playing one product and returns it as a single Rx result. The
 * product is fetched first and its player configuration next, because the playlist request needs
 * the configuration's video session id. The bookmark position, playlist, DRM request headers and
 * current live programme are then gathered together and combined into PlaybackStartParams. Preview
 * thumbnail stripes come from the configuration's stripe template and the product duration.
 * Lookups run on the IO scheduler, and the bookmark, profile and live-programme sources fall back
 * to defaults instead of failing.
 */
package pl.draribex.mobile.domain.model.player

import app.model.MediaSourceType
import app.model.Profile
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import app.model.programme.Stripe
import app.model.programme.StripesConfig
import app.profile.ProfileTrackingSource
import java.net.CookieStore
import model.ProgramItem
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.PlayTimeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.player.GetProductPlayListUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdAndTypeInteractor
import app.model.programme.ProgrammeInfo
import playback.Content2
import playback.DetailedPlaybackItem
import repository.DeviceInfoRepo
import source.MessageSource
import source.TitleSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class ItemPresenter(
    private val getIxdaDorItemByIdAndTypeUseCase: ProductByIdAndTypeInteractor,
    private val getBookmarkPlayTimeByIdUseCase: PlayTimeUseCase,
    private val getPlayerConfigForItemUseCase: GetPlayerConfigForItemUseCase,
    private val getProductPlayListUseCase: GetProductPlayListUseCase,
    private val getBasicAuthSyncUseCase: MessageSource,
    private val getAuthTokenSyncUseCase: TitleSource,
    private val cookieStore: CookieStore,
    private val trackCurrentProfileUseCase: ProfileTrackingSource,
    private val deviceInfoRepo: DeviceInfoRepo,
    private val getCurrentLiveProgrammeUseCase: LiveProgrammeUseCase
) {

    /**
     * Only ProgrammeBase items have a current live programme to look up. A failed lookup and any
     * other item type both emit an empty wrapper, so currentProgramme ends up null and playback
     * does not fail.
     */
    private fun fetchOptionalProgramme(item: Content2): Single<OptionalProgramme> =
        if (item is ProgrammeBase) {
            getCurrentLiveProgrammeUseCase(item.id)
                .subscribeOn(Schedulers.io())
                .map { OptionalProgramme(it) }
                .onErrorResumeNext { Single.just(OptionalProgramme()) }
        } else {
            Single.just(OptionalProgramme())
        }

    /**
     * A missing profile falls back to Profile.EMPTY_PROFILE's uid and a failed profile stream to an empty
     * uid, so these headers never fail the playback start.
     */
    private fun getDrmHeaders(): Single<Map<String, String>> =
        trackCurrentProfileUseCase.trackProfile()
            .first(Profile.EMPTY_PROFILE)
            .map { it.uid }
            .onErrorResumeNext { Single.just("") }
            .map { userId ->
                var cookiesString = ""
                // Each cookie is put in front with a trailing separator, so the header lists the
                // cookies in reverse order: cookies a then b give "b; a; ". An empty store gives
                // an empty Cookie header.
                cookieStore.cookies.forEach { cookiesString = "$it; $cookiesString" }
                mapOf(
                    "API-Authentication" to getAuthTokenSyncUseCase.getText(),
                    "Authorization" to "Basic ${getBasicAuthSyncUseCase.getMessage()}",
                    "Cookie" to cookiesString,
                    "API-DeviceInfo" to deviceInfoRepo.getDeviceFingerprint(),
                    "API-DeviceUid" to deviceInfoRepo.getAndroidId(),
                    "API-ProfileUid" to userId
                )
            }

    /**
     * Returns no stripes when the duration is unknown or the configuration lacks a stripe
     * interval, a count or a non-empty URL template. Otherwise it returns one Stripe per block of
     * count previews, each with its own URL.
     */
    private fun buildPreviewStripes(playerResponse: PlayerConfig, productDuration: Int?): List<Stripe> {
        if (productDuration == null) {
            return emptyList()
        }
        val previewTimeStampTemplate = playerResponse.stripe?.url
        val stripeLength = playerResponse.stripe?.count
        val timeStampInterval = playerResponse.stripe?.interval
        if (timeStampInterval == null || stripeLength == null || previewTimeStampTemplate.isNullOrEmpty()) {
            return emptyList()
        }
        // One stripe per block of stripeLength previews spaced timeStampInterval apart, covering the whole duration
        val numberOfPreviews = (productDuration / (timeStampInterval * stripeLength))
        val result = mutableListOf<Stripe>()
        for (ps in 0..numberOfPreviews) {
            val firstTimeStamp = ps * timeStampInterval * stripeLength
            val timeStampsInInterval = (firstTimeStamp until (firstTimeStamp + timeStampInterval * stripeLength) step
                timeStampInterval).map { it.toLong() }
            // The {index} placeholder becomes the stripe number, so each stripe gets its own image
            // URL.
            result.add(Stripe(timeStampsInInterval, previewTimeStampTemplate.replace("{index}", ps.toString())))
        }
        return result
    }

    operator fun invoke(
        productId: Int,
        productType: Content2.ContentType,
        mediaSourceType: MediaSourceType,
        videoType: PlaybackType
    ): Single<PlaybackStartParams> {
        return getIxdaDorItemByIdAndTypeUseCase.getProductByIdAndType(productId, productType)
            .subscribeOn(Schedulers.io())
            .flatMap { item ->
                getPlayerConfigForItemUseCase(item, mediaSourceType, videoType)
                    .subscribeOn(Schedulers.io())
                    .flatMap { playerResponse ->
                        val bookmarkTime = getBookmarkPlayTimeByIdUseCase
                            .getPlayTimeForType(productId, videoType)
                            .subscribeOn(Schedulers.io())
                            .onErrorResumeNext { Single.just(0) }
                        // This is the same id choice as in GetPlayerConfigForItemUseCase, so the
                        // playlist is asked for with the same key as the configuration.
                        val id = when (item) {
                            is ProgramItem -> item.episodeNumber
                            is Programme -> item.liveRank
                            else -> item.id
                        }
                        val playlist = getProductPlayListUseCase.getProductPlayList(
                            id,
                            mediaSourceType,
                            videoType,
                            playerResponse.videoSession.sessionId
                        ).subscribeOn(Schedulers.io())

                        // zip subscribes to all five sources and emits once each has produced a
                        // value. A playlist error fails the result, while bookmark, profile and
                        // programme errors have already become defaults. The configuration is
                        // already known here and is wrapped in Single.just only to pass it
                        // through.
                        Single.zip(bookmarkTime, Single.just(playerResponse), playlist, getDrmHeaders(), fetchOptionalProgramme(item))
                        { bookmark: Int, player: PlayerConfig, playlist: ProductPlayList, drmHeaders: Map<String, String>, programme: OptionalProgramme ->
                            val programDetailContent = item as ProgrammeInfo
                            val uriToPlay: String = playlist.dashUrl
                            // A custom stripe size is used only when the configuration gives both
                            // height and width; otherwise StripesConfig.DEFAULT applies.
                            val stripesConfig = if (player.stripe?.height != null && player.stripe?.width != null) {
                                StripesConfig(player.stripe.height, player.stripe.width)
                            } else StripesConfig.DEFAULT
                            PlaybackStartParams(
                                    bookmarkStartTime = bookmark,
                                    product = programDetailContent,
                                    config = player,
                                    playList = playlist,
                                    mediaSourceUri = uriToPlay,
                                    currentProgramme = programme.value,
                                    videoSessionId = player.videoSession.sessionId,
                                    recommendations = null,
                                    drmHeaders = drmHeaders,
                                    previewStripeConfig = stripesConfig,
                                    previewStripes = buildPreviewStripes(player, (item as? DetailedPlaybackItem)?.duration)
                            )
                        }
                    }
            }
    }

    // Wraps a possibly missing programme so it can be emitted by a Single
    @JvmInline
    value class OptionalProgramme(val value: Programme? = null)

    companion object

}
