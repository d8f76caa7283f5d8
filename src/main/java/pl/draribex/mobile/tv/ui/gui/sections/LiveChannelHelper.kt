/*
 * Keeps a channel tile showing its current live programme. updateCurrentChannel fetches the
 * programme on the IO scheduler, rebuilds the tile with it on the main thread and hands it to the
 * callback; subscribeDelayedUpdate schedules a callback for one second after the tile's end time,
 * and subscribeTimerUpdate calls back every ten seconds. All these subscriptions share one
 * CompositeDisposable that getDisposables recreates once disposed, so a new lookup or
 * clearSubscriptions cancels every pending timer as well as earlier lookups.
 */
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
    /**
     * Replaced rather than reused once disposed, because a disposed CompositeDisposable disposes
     * anything added to it at once.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Disposes the current holder; the next getDisposables call supplies a new one, so the helper
     * can be used again afterwards.
     */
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

    /**
     * Each cycle emits once after 10 seconds and completes, and repeat resubscribes, so doOnUpdate
     * runs on the main thread about every 10 seconds until the holder is disposed.
     */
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
        // secondaryImage is read as the end time; without it nothing is scheduled.
        val endTime = item.secondaryImage ?: return
        // Nothing is scheduled when primaryImage equals that end time.
        if (item.primaryImage == endTime) return
        // The extra second makes the update fire just after the end, so an end 30 seconds from now
        // gives a delay of 31.
        val delay = endTime.toEpochSecond() - LocaleProvider
            .now().toEpochSecond() + 1
        // An end more than one second in the past only logs, while an end exactly one second past
        // still schedules with a delay of 0.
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
        // This also cancels the ten-second timer and any delayed update, not only an earlier
        // lookup.
        getDisposables().dispose()

        // Non-tile items get no lookup, even though dispose() has already run on the holder.
        if (item !is ProductTileUiModel<*>) return

            // getDisposables returns a fresh holder here because the old one was just disposed; a
            // failed lookup is only logged, so onUpdate is not called.
            getCurrentLiveProgrammeUseCase(item.itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { programme ->
                    buildChannelItem(item, programme)
                }
                .doOnSuccess { onUpdate(it) }
                .subscribe({}, { Logger.d("Live programme update skipped") })
                .addTo(getDisposables())
    }

    /**
     * Identity, position, layout, badges and channel artwork come from the existing tile, while
     * title, texts, tags, cover images and the availability window come from programme.
     */
    private fun buildChannelItem(
        item: ProductTileUiModel<*>,
        programme: Programme,
    ): CatalogItemUiModel<*> {
        return ProductTileUiModel<Any?>(
            itemId = item.itemId,
            type = item.type,
            deeplink = item.deeplink,
            title = programme.getDisplayTitle(),
            liveTitle = item.liveTitle,
            liveColor = item.liveColor,
            lead = programme.lead,
            description = programme.description,
            metaData = ContentTags(
                programme.genres, programme.tags, programme.serialId,
                programme.contentRating, programme.pausable, programme.recordable
            ),
            rating = programme.displayIndex,
            iImageUiModel = ImageUiModel(
                itemImageUri = Uri.parse(programme.imageCover16x9Uri),
                previewImageUri = Uri.parse(programme.imageArt16x9Uri),
                channelImage = item.iImageUiModel.channelImage,
                logo = item.iImageUiModel.logo,
                imageCover16x9 = programme.imageCover16x9Uri,
            ),
            paidProductInfo = item.paidProductInfo,
            badge = item.badge,
            xAxis = item.xAxis,
            yAxis = item.yAxis,
            focused = item.itemFocused,
            data = item.customData,
            titleImage = item.titleImageUri?.toString(),
            availableFromTime = programme.sinceTime,
            availableToTime = programme.tillTime,
            tilesLayout = item.tilesLayout,
            productBadge = item.productBadge,
        )
    }
}
