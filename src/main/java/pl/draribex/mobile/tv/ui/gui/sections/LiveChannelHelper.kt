package pl.draribex.mobile.tv.ui.gui.sections

import android.net.Uri
import app.catalog.CatalogItemUiModel
import io.reactivex.disposables.CompositeDisposable
import app.catalog.image.ImageUiModel
import app.catalog.items.ProductTileUiModel
import logging.Logger
import pl.draribex.mobile.domain.interactor.ixdador.live.LiveProgrammeUseCase
import pl.draribex.mobile.tv.utils.getDisplayTitle
import app.model.programme.Programme
import app.metadata.ContentTags
import locale.LocaleProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * Holds the disposables holder that every subscription here is added to. updateCurrentChannel
 * calls dispose() on it before each lookup.
 */
class LiveChannelHelper(
    private val getCurrentLiveProgrammeUseCase: LiveProgrammeUseCase
) {
    private var disposables: CompositeDisposable = CompositeDisposable()

    fun clearSubscriptions() {
        disposables.dispose()
    }

    /**
     * When disposables.isDisposed() is true, a fresh CompositeDisposable replaces it, so later subscriptions go into the
     * new instance.
     */
    fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed()) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    fun subscribeTimerUpdate(doOnUpdate: () -> Unit) {
            Observable.just(Unit).delay(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext {
                doOnUpdate()
            }.repeat().subscribe()
            .addTo(getDisposables())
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
            Single.just(Unit).delay(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { doOnUpdate() }.subscribe()
                .addTo(getDisposables())
    }

    fun updateCurrentChannel(
        item: CatalogItemUiModel<*>,
        onUpdate: (CatalogItemUiModel<*>) -> Unit,
    ) {
        getDisposables().dispose()

        // Non-tile items get no lookup, even though dispose() has already run on the holder.
        if (item !is ProductTileUiModel<*>) return

            getCurrentLiveProgrammeUseCase(item.getItemId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { programme ->
                    buildChannelItem(item, programme)
                }
                .doOnSuccess { onUpdate(it) }
                .subscribe()
                .addTo(getDisposables())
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
