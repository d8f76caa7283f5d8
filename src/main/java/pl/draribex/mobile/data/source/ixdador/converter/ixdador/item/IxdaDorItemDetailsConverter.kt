package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Season
import app.mapping.ModelMapper
import app.mapping.PaymentScheduleMapper
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import app.util.ArgumentUtils
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

object IxdaDorItemDetailsConverter : ModelMapper<Void, IxdaDorItemPojo, Season> {

    override fun toDomain(entity: Void): Season {
        return super.toDomain(entity)
    }

    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Season {
        // Absent fields get defaults: id -1, empty title, availability widened to
        // DayBounds.minOfDay and maxOfDay, no payment schedules, and loginRequired false.
        // serialTitle is always null from this converter. For seasonNumber, the nested
        // season's number is listed before episodeOrSeasonNumber, with 0 as the default. cover3x4
        // lists a 16x9 image as its last candidate, so the cover may not be 3x4.
        return Season(
            id = pojoModel.id ?: -1,
            title = pojoModel.title ?: "",
            since = pojoModel.since ?: minOfDay,
            till = pojoModel.till ?: maxOfDay,
            serialTitle = null,
            payableSince = pojoModel.payableSince,
            payableTill = pojoModel.payableTill,
            paymentSchedules = pojoModel.paymentSchedules?.run {
                // Each schedule is converted separately by PaymentScheduleMapper, and a null list
                // becomes an empty one.
                map { PaymentScheduleMapper.pojoToDomain(it) }
            } ?: listOf(),
            loginRequired = pojoModel.loginRequired ?: false,
            number = ArgumentUtils.firstIntOrDefault(arrayOf(
                pojoModel.season?.seasonNumber,
                pojoModel.episodeOrSeasonNumber),
                defaultResult = 0,
            ),
            displayNumber = pojoModel.seasonDisplayNumber ?: "",
            image3x4Uri = pojoModel.cover3x4(),
            titleImageUri = pojoModel.titleImages?.get16x9(),
            isAutoplay = pojoModel.isAutoplay,
            duration = pojoModel.duration,
            artwork16x9Uri = pojoModel.artwork16x9(),
            artwork1x1Uri = pojoModel.artwork1x1(),
            szarpId = pojoModel.szarpId,
            websiteId = pojoModel.websiteId,
            showRecommendations = pojoModel.showRecommendations,
        )
    }

    override fun convertAll(pojos: List<IxdaDorItemPojo>): List<Season> {
        return super.convertAll(pojos)
    }
}
