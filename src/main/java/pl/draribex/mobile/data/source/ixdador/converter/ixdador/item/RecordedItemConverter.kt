/*
 * Converts a RecordedItemPojo into a ProgramItem and always tags it as
 * Content2.ContentType.OTT_PROGRAMME. The override returns ProgramItem where ModelMapper names
 * Programme, so ProgramItem must be a Programme subtype, and callers typed against the mapper
 * still receive it. Schedules come from IxdaDorItemConverter5.recordedDisplaySchedules, the main
 * category from MainCategoryMapper and advisors from AdvisorConverter. Other fields are copied
 * with null fallbacks, and the clock is read only when times are missing.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Actor
import app.model.Category
import app.model.Destination
import app.mapping.MainCategoryMapper
import app.mapping.ModelMapper
import model.ProgramItem
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.data.source.ixdador.service.pojo.RecordedItemPojo
import playback.Content2
import app.model.programme.Programme
import app.model.programme.ProgrammeInfo
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay

/**
 * Maps a RecordedItemPojo, building a ProgramItem. Fields this pojo does not supply are fixed:
 * isVisibleFlag and isRecordable are false, deeplink is Unknown(""), and producers, composers and platforms are
 * empty.
 */
object RecordedItemConverter : ModelMapper<Void, RecordedItemPojo, Programme> {
    /**
     * Fallback for id, priority, episodeNumber and seasonNumber, and, widened to Long, for
     * timestamp, whenever the pojo field that feeds them is null.
     */
    private const val DEFAULT_ID = -123
    /**
     * sinceTime and tillTime fall back to the current time, so converting the same pojo
     * twice can give different values. duration is read from the pojo, with 0 when absent, and is
     * not derived from since and till.
     */
    override fun pojoToDomain(pojoModel: RecordedItemPojo): ProgramItem {
        // run makes the pojo the receiver, so the this handed to recordedDisplaySchedules is the
        // pojo, and bare names such as status or live read its properties.
        return pojoModel.run {
            // One pojo field can feed two outputs: programRecordingId sets priority and
            // episodeNumber, programmeId sets timestamp and seasonNumber, and since sets both
            // since and sinceTime. When since is missing, since becomes minOfDay but sinceTime
            // becomes the current time, so the two disagree, and till behaves the same way with
            // maxOfDay. status is cast to String? before orEmpty, so null gives "" and a
            // non-String value throws ClassCastException. previewDataUrl2 and streamUrl2 take
            // szarpId and websiteId without any fallback.
            ProgramItem(
                id = id ?: DEFAULT_ID,
                type = Content2.ContentType.OTT_PROGRAMME,
                title = name.orEmpty(),
                since = since ?: minOfDay,
                till = till ?: maxOfDay,
                externalId = null,
                displaySchedules = IxdaDorItemConverter5.recordedDisplaySchedules(this),
                isVisible = isEvent ?: false,
                isAdult = hasAudio ?: false,
                isSeries = hasVideo ?: false,
                isLive = hasTrailer ?: false,
                ageRestriction = rating ?: -1,
                logoImageUri = logoOrImage16x9(),
                imageCover16x9Uri = imageFor16x9(),
                imageArt16x9Uri = wideImage16x9(),
                image1x1Uri = thumbnail1x1(),
                genres = genres?.mapNotNull { it.name }.orEmpty(),
                mainCategory = mainCategory?.let(MainCategoryMapper::convert)
                    ?: Category.empty,
                lead = lead.orEmpty(),
                description = description.orEmpty(),
                image3x4Uri = cover3x4(),
                channelNumber = year ?: 0,
                actors = actors?.map { Actor(it.id, it.name, it.role) } ?: emptyList(),
                directors = directors?.mapNotNull { it.name }.orEmpty(),
                isHd = originals ?: false,
                isDrm = onlyOnTvPlayPremium ?: false,
                isSubscribed = specialOffer ?: false,
                countries = countries?.mapNotNull { it.name }.orEmpty(),
                screenWriters = scriptwriters?.mapNotNull { it.name }.orEmpty(),
                isVisibleFlag = false,
                isRecordable = false,
                ageLimit = live?.id ?: 0,
                isDelayed = live?.active ?: false,
                priority = programRecordingId ?: DEFAULT_ID,
                timestamp = programmeId?.toLong() ?: DEFAULT_ID.toLong(),
                catchupTill = catchupTill ?: minOfDay,
                sinceTime = since ?: ZonedDateTime.now(),
                tillTime = till ?: ZonedDateTime.now(),
                durationInSeconds = duration ?: 0,
                deeplink = Destination.Unknown(""),
                platforms = emptyList(),
                producers = emptyList(),
                composers = emptyList(),
                originalTitle = "",
                streamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
                episodeNumber = programRecordingId ?: DEFAULT_ID,
                seasonNumber = programmeId ?: DEFAULT_ID,
                status = (status as String?).orEmpty(),
                additionalInfo = null,
                isDownloadable = false,
                artwork16x9Uri = artwork16x9(),
                artwork1x1Uri = artwork1x1(),
                advisorList = AdvisorConverter.convertAll(advisors),
                previewDataUrl2 = szarpId,
                streamUrl2 = websiteId,
                isAvailable = showRecommendations
            )
        }
    }
}
