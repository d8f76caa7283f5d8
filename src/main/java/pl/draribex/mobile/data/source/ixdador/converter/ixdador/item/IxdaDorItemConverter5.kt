package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.errors.UnsupportedItemTypeException
import app.mapping.ModelMapper
import app.model.DisplaySchedule
import device.type.DeviceType
import playback.Content2
import pl.draribex.mobile.data.source.ixdador.service.pojo.RecordedItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.platform.PlatformTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

object IxdaDorItemConverter5 : ModelMapper<Void, IxdaDorItemPojo, Content2> {

    override fun toDomain(entity: Void): Content2 {
        // The Void entity path adds no logic and relies entirely on the ModelMapper default.
        return super.toDomain(entity)
    }

    /**
     * The when has no else branch, so each IxdaDorItemTypePojo value must be routed here
     * explicitly or the build fails.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Content2 {
        return when (pojoModel.type) {
            IxdaDorItemTypePojo.SERIAL, IxdaDorItemTypePojo.SEASON -> DetailedItemConverter.convert(pojoModel)
            IxdaDorItemTypePojo.PROGRAMME, IxdaDorItemTypePojo.TIMESHIFT, IxdaDorItemTypePojo.CATCH_UP, IxdaDorItemTypePojo.LIVE_EPG_PROGRAMME -> IxdaDorItemConverter4.convert(pojoModel)
            IxdaDorItemTypePojo.PPV, IxdaDorItemTypePojo.N_PVR, IxdaDorItemTypePojo.NO_ADVERTISING, IxdaDorItemTypePojo.MAX_BITRATE, IxdaDorItemTypePojo.VOD -> IxdaDorItemConverter6.convert(pojoModel)
            IxdaDorItemTypePojo.EPISODE -> IxdaDorItemMapper.convert(pojoModel)
            IxdaDorItemTypePojo.SECTION -> BasicItemConverter.convert(pojoModel)
            IxdaDorItemTypePojo.LIVE -> IxdaDorItemConverter3.convert(pojoModel)
            IxdaDorItemTypePojo.BANNER -> IxdaDorItemConverter.convert(pojoModel)
            IxdaDorItemTypePojo.BUNDLE -> IxdaDorTileConverter.convert(pojoModel)
            // These types throw UnsupportedItemTypeException, but NOT_KNOWN goes through error()
            // and throws IllegalStateException, so a caller that catches only
            // UnsupportedItemTypeException still fails on NOT_KNOWN.
            IxdaDorItemTypePojo.EPG, IxdaDorItemTypePojo.DOWNLOAD, IxdaDorItemTypePojo.NOT_DEFINED -> throw UnsupportedItemTypeException("${pojoModel.type} is no supported by this converter. Add implementation or use other converter")
            IxdaDorItemTypePojo.NOT_KNOWN -> error("Converter cannot convert model with NOT_KNOWN type.")
        }
    }

    override fun convertAll(pojos: List<IxdaDorItemPojo>): List<Content2> {
        // Adds nothing here, so per-item behaviour comes from whatever the ModelMapper default
        // does with pojoToDomain.
        return super.convertAll(pojos)
    }

    fun recordedDisplaySchedules(pojoModel: RecordedItemPojo): List<DisplaySchedule> {
        // A null schedule list skips run, and orEmpty then yields an empty list. A null type or
        // tenant becomes "NOT_SPECIFIED" and a null active becomes false.
        return pojoModel.displaySchedules?.run {
            map {
                DisplaySchedule(
                    since = it.since,
                    till = it.till,
                    type = it.type ?: "NOT_SPECIFIED",
                    tenant = it.tenant ?: "NOT_SPECIFIED",
                    active = it.active ?: false,
                )
            }
        }.orEmpty().filter {
            // An entry survives only with a non-null since and a type other than "NOT_SPECIFIED".
            // For example, {since=t, type=null} is dropped, and {since=t, type="X", tenant=null}
            // is kept with tenant "NOT_SPECIFIED".
            it.since != null && it.type != "NOT_SPECIFIED"
        }
    }

    /**
     * Same mapping and filter as recordedDisplaySchedules, applied to IxdaDorItemPojo.
     */
    fun displaySchedules(pojoModel: IxdaDorItemPojo): List<DisplaySchedule> {
        return pojoModel.displaySchedules?.run {
            map {
                DisplaySchedule(
                    since = it.since,
                    till = it.till,
                    type = it.type ?: "NOT_SPECIFIED",
                    tenant = it.tenant ?: "NOT_SPECIFIED",
                    active = it.active ?: false,
                )
            }
        }.orEmpty().filter {
            it.since != null && it.type != "NOT_SPECIFIED"
        }
    }

    /**
     * Each PlatformTypePojo maps to the DeviceType of the same name. The exhaustive when means a
     * new platform value will not compile until it is mapped here.
     */
    internal fun toPlatformType(platform: PlatformTypePojo): DeviceType {
        return when (platform) {
            PlatformTypePojo.IOS -> DeviceType.IOS
            PlatformTypePojo.ANDROID -> DeviceType.ANDROID
            PlatformTypePojo.ANDROID_TV -> DeviceType.ANDROID_TV
            PlatformTypePojo.APPLE_TV -> DeviceType.APPLE_TV
            PlatformTypePojo.SMART_TV -> DeviceType.SMART_TV
            PlatformTypePojo.BROWSER -> DeviceType.BROWSER
        }
    }
}
