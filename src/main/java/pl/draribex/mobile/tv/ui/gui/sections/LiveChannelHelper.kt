package pl.draribex.mobile.tv.ui.gui.sections

import android.net.Uri
import app.catalog.CatalogItemUiModel
import cf.b_2
import app.catalog.image.ImageUiModel
import app.catalog.items.ProductTileUiModel
import logging.Logger
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase
import pl.draribex.mobile.tv.utils.getDisplayTitle
import app.model.programme.Programme
import tags.ContentTags
import time.LocaleProvider
import xf.a_2
import ze.m_2
import ze.s_2
import java.util.concurrent.TimeUnit

/**
 * Holds the disposables holder that every subscription here is added to. updateCurrentChannel
 * calls b() on it before each lookup.
 */
class LiveChannelHelper(
    private val getCurrentLiveProgrammeUseCase: LiveProgrammeUseCase
) {
    private var disposables: b_2 = b_2()

    fun clearSubscriptions() {
        disposables.b()
    }

    /**
     * When disposables.h() is true, a fresh b_2 replaces it, so later subscriptions go into the
     * new instance.
     */
    fun getDisposables(): b_2 {
        if (disposables.h()) {
            disposables = b_2()
        }
        return disposables
    }

    fun subscribeTimerUpdate(doOnUpdate: () -> Unit) {
        wf.a_2.a(
            m_2.Y(Unit).n(10, TimeUnit.SECONDS).a0(bf.a_2.a()).v {
                doOnUpdate()
            }.e0().k0(),
            getDisposables()
        )
    }

    fun subscribeDelayedUpdate(
        item: CatalogItemUiModel<*>,
        doOnUpdate: () -> Unit,
    ) {
        // With no end time, or a programme whose start equals its end, there is nothing to wait
        // for.
        val endTime = item.getEndTime() ?: return
        if (item.getStartTime() == endTime) return
        // The delay is measured in whole seconds and lands one second past the end. For example,
        // an end of 1000 and a now of 940 give 61. A delay of 0 is still scheduled.
        val delay = endTime.toEpochSecond() - LocaleProvider
            .now().toEpochSecond() + 1
        // This is only reached when the end already lies more than one second in the past.
        if (delay < 0) {
            Logger.d("Channel update delay < 0")
            return
        }
        wf.a_2.a(
            s_2.q(Unit).e(delay, TimeUnit.SECONDS)
                .s(bf.a_2.a())
                .i { doOnUpdate() }.x(),
            getDisposables()
        )
    }

    fun updateCurrentChannel(
        item: CatalogItemUiModel<*>,
        onUpdate: (CatalogItemUiModel<*>) -> Unit,
    ) {
        getDisposables().b()

        // Non-tile items get no lookup, even though b() has already run on the holder.
        if (item !is ProductTileUiModel<*>) return

        wf.a_2.a(
            getCurrentLiveProgrammeUseCase(item.getItemId())
                .B(a_2.c())
                .s(bf.a_2.a())
                .r { programme ->
                    buildChannelItem(item, programme)
                }
                .i { onUpdate(it) }
                .x(),
            getDisposables()
        )
    }

    /**
     * Title, codes, tags, images, start and end come from the programme. Channel identity, layout,
     * position and paid info are kept from the tile. The new end time is what
     * subscribeDelayedUpdate waits for next.
     */
    private fun buildChannelItem(
        item: ProductTileUiModel<*>,
        programme: Programme,
    ): CatalogItemUiModel<*> {
        return ProductTileUiModel<ContentTags>(
            itemId = item.getItemId(),
            type = item.getType(),
            payload = item.getPayload(),
            title = programme.getDisplayTitle(),
            subtitle = item.getLiveTitle(),
            labelExt = item.getLiveColor(),
            categoryCode = programme.getCode(),
            itemCode = programme.getCode(),
            tags = ContentTags(
                programme.getGenres(), programme.getTags(), programme.getSerialId(),
                programme.getAgeRating(), programme.isPausable(), programme.isRecordable()
            ),
            channelNo = programme.getChannelNumber(),
            images = ImageUiModel(
                imageCover3x4 = Uri.parse(programme.getImageCover16x9Uri()),
                imageArt21x9 = Uri.parse(programme.getImageArt16x9Uri()),
                channelImage = item.getImageUiModel().getChannelImage(),
                channelLogo = item.getImageUiModel().getLogo(),
                thumb16x9 = programme.getImageCover16x9Uri(),
            ),
            paidProductInfo = item.getPaidProductInfo(),
            badge = item.getBadge(),
            xAxis = item.getXAxis(),
            yAxis = item.getYAxis(),
            available = item.isAvailable(),
            extra = item.getExtra(),
            itemType = item.getItemType(),
            startTime = programme.getSinceTimeValue(),
            endTime = programme.getTillTime(),
            tilesLayout = item.getTilesLayout(),
            isFlagged = item.isFlagged(),
        )
    }
}
