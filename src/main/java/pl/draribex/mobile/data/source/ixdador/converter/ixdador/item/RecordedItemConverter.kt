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
 * isHd and isUhd are false, deeplink is Unknown(""), and producers, composers and platforms are
 * empty.
 */
object RecordedItemConverter : ModelMapper<Void, RecordedItemPojo, Programme> {
    /**
     * Fallback for id, programRecordingId, recordingId and idPVU, and for pvuId as a Long.
     */
    private const val DEFAULT_ID = -123
    /**
     * catchupSince and catchupTill fall back to the current time, so converting the same pojo
     * twice can give different values. duration is read from the pojo, with 0 when absent, and is
     * not derived from since and till.
     */
    override fun pojoToDomain(pojoModel: RecordedItemPojo): ProgramItem {
        return pojoModel.run {
            // progReqStatus is status read as a nullable String, with "" when status is null.
            ProgramItem(
                id = id ?: DEFAULT_ID,
                contentType = Content2.ContentType.OTT_PROGRAMME,
                name = name.orEmpty(),
                since = since ?: minOfDay,
                till = till ?: maxOfDay,
                tillMovie = null,
                displaySchedules = ItemMapper.recordedDisplaySchedules(this),
                eventMode = isEvent ?: false,
                hasAudioDescription = hasAudio ?: false,
                hasSelfVideo = hasVideo ?: false,
                hasContentInfo = hasTrailer ?: false,
                contentRating = rating ?: -1,
                titleLine3 = RecordedItemTextMapper.titleLine3(this),
                titleLine4 = RecordedItemTextMapper.titleLine4(this),
                titleLine5 = RecordedItemTextMapper.titleLine5(this),
                titleLine6 = RecordedItemTextMapper.titleLine6(this),
                genres = genres?.mapNotNull { it.name }.orEmpty(),
                mainCategory = mainCategory?.let(MainCategoryMapper::convert)
                    ?: Category.empty,
                lead = lead.orEmpty(),
                description = description.orEmpty(),
                descriptionFirstParagraph = RecordedItemTextMapper.descriptionFirstParagraph(this),
                year = year ?: 0,
                actors = actors?.map { Actor(it.id, it.name, it.role) } ?: emptyList(),
                directors = directors?.mapNotNull { it.name }.orEmpty(),
                originals = originals ?: false,
                onlyOnTvPlayPremium = onlyOnTvPlayPremium ?: false,
                specialOffer = specialOffer ?: false,
                countries = countries?.mapNotNull { it.name }.orEmpty(),
                scenarists = scriptwriters?.mapNotNull { it.name }.orEmpty(),
                isHd = false,
                isUhd = false,
                liveId = live?.id ?: 0,
                liveActive = live?.active ?: false,
                programRecordingId = programRecordingId ?: DEFAULT_ID,
                pvuId = programmeId?.toLong() ?: DEFAULT_ID.toLong(),
                availabilityTime = catchupTill ?: minOfDay,
                catchupSince = since ?: ZonedDateTime.now(),
                catchupTill = till ?: ZonedDateTime.now(),
                duration = duration ?: 0,
                deeplink = Destination.Unknown(""),
                vodPlatforms = emptyList(),
                producers = emptyList(),
                composers = emptyList(),
                originalTitle = "",
                streamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
                recordingId = programRecordingId ?: DEFAULT_ID,
                idPVU = programmeId ?: DEFAULT_ID,
                progReqStatus = (status as String?).orEmpty(),
                savingStatus = null,
                autoDownload = false,
                titleLine7 = RecordedItemTextMapper.titleLine7(this),
                titleLine8 = RecordedItemTextMapper.titleLine8(this),
                advisors = AdvisorConverter.convertAll(advisors),
                szarpId = szarpId,
                websiteId = websiteId,
                showRecommendations = showRecommendations
            )
        }
    }
}
