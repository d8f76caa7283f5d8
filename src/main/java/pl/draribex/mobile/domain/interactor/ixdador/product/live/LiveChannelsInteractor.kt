package pl.draribex.mobile.domain.interactor.ixdador.product.live

import app.channel.ChannelSection
import app.channel.EpgProgram
import app.model.AvailableItem
import app.model.Destination
import app.model.findAvailableTill
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import app.schedule.time.startOfDay
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetSignedInPaidProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionFilter
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

/**
 * The EPG grid: the lives of a category, each with its programmes of one day.
 */
class LiveChannelsInteractor(
    private val livesInteractor: LivesInteractor,
    private val getProgramsByLivesIdUseCase: GetProgramsByLivesIdUseCase,
    private val getSignedInPaidProductsUseCase: GetSignedInPaidProductsUseCase,
) {

    /**
     * Emits the channels, in the order of the lives, paired with the day they were fetched for.
     * [extras] (signed in) is not needed here: a live that is neither free nor among the paid
     * products is locked. [page] and [dayOffset] are the first result and the page size of the
     * lives request.
     */
    fun fetchLiveChannels(
        extras: Boolean,
        channelType: Int? = null,
        siteIds: List<Int>? = null,
        page: Int = 0,
        dayOffset: Int = Int.MAX_VALUE,
        date: ZonedDateTime = ServerClock.getServerNow(),
    ): Single<Pair<List<ChannelSection>, ZonedDateTime>> =
        Single.zip(
            livesInteractor.fetchLivesByCategory(channelType, siteIds, page, dayOffset),
            getSignedInPaidProductsUseCase(),
            ::Pair
        )
            .subscribeOn(Schedulers.io())
            .flatMap { (lives, availableItems) ->
                getProgramsByLivesIdUseCase(lives.map { it.id }, date)
                    .map { programmes ->
                        lives.map { live ->
                            live.toChannelSection(programmes[live.id].orEmpty(), availableItems, date.startOfDay())
                        } to date
                    }
            }

    private fun ProgrammeBase.toChannelSection(
        programmes: List<Programme>,
        availableItems: List<AvailableItem>,
        dayStart: ZonedDateTime,
    ) = ChannelSection(
        channelId = id.toString(),
        channelName = title,
        channelImage = logoImageUri,
        isVisible = true,
        isFavorite = false,
        isLocked = !isFree && !availableItems.findAvailableTill(id).first,
        isRecording = false,
        list = programmes.map { it.toEpgProgram(this, dayStart) }
    )

    private fun Programme.toEpgProgram(live: ProgrammeBase, dayStart: ZonedDateTime) = EpgProgram(
        channelId = live.id.toString(),
        channelImage = live.logoImageUri,
        // The guide's card takes this slot as its item id (EpgEntry, CatalogItemMapper), which opens the programme.
        channelNumber = id,
        epgTitle = title,
        type = type,
        deeplink = Destination.Detail(type, id.toString()),
        hasCatchup = hasCatchup,
        isPlayable = hasCatchup || hasLive,
        imageUri = image3x4Uri,
        image16x9Uri = imageCover16x9Uri,
        metaData = SectionFilter(genres, countries, null, null),
        // The grid begins at the day's start: a programme from the day before takes only its part within the day.
        lengthMillis = Duration.between(if (since.isBefore(dayStart)) dayStart else since, till).toMillis(),
        dateFrom = since,
        dateTo = till,
        lead = lead,
        description = description,
        artwork16x9Uri = imageArt16x9Uri,
        artwork1x1Uri = image1x1Uri
    )
}
