/*
 * Runs a delayed preview of a catalog item. showPreviewDelayed cancels the pending delay through
 * the stored Disposable and calls showPreview at once. It then stores a new Disposable whose timer
 * calls setupPreview on the main thread after 350 ms, so a later call or disposePreviewThread can
 * cancel it. postPreview can hide the preview first and then posts an update to the preview view's
 * queue. That update is applied only if isPreviewAttached. onPreviewClear and onPreviewStart do
 * nothing by default.
 */
package pl.galverex.androidtv.catalog.ui.activity.action

import android.view.ViewGroup
import app.catalog.CatalogItemUiModel
import io.reactivex.disposables.Disposable
import logging.Logger
import preview.PreviewItemView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

interface PreviewActions<DEEPLINK> {

    fun getPreviewDisposable(): Disposable?

    fun getPreviewView(): PreviewItemView?

    fun hidePreview()

    fun isPreviewAttached(): Boolean

    fun setPreviewDisposable(disposable: Disposable?)

    fun runShowPreviewDelayThread(showPreview: Boolean, item: CatalogItemUiModel<*>, clearPreview: Boolean = false)

    fun setupPreview(item: CatalogItemUiModel<*>, showPreview: Boolean = true, clearPreview: Boolean = false)

    fun showPreview(item: CatalogItemUiModel<DEEPLINK>)

    object PreviewActionsDefaults {

        fun <DEEPLINK> cancelPreview(self: PreviewActions<DEEPLINK>) {
            self.getPreviewView()?.clearItem()
        }

        fun <DEEPLINK> disposePreviewThread(self: PreviewActions<DEEPLINK>) {
            self.getPreviewDisposable()?.dispose()
        }

        fun <DEEPLINK> onPreviewClear(self: PreviewActions<DEEPLINK>, item: CatalogItemUiModel<*>?) {}

        fun <DEEPLINK> onPreviewStart(self: PreviewActions<DEEPLINK>, catalogItemUiModel: CatalogItemUiModel<*>) {}

        fun <DEEPLINK> postPreview(
                self: PreviewActions<DEEPLINK>,
                item: CatalogItemUiModel<*>?,
                showPreview: Boolean,
                clearPreview: Boolean) {

            if (clearPreview) self.hidePreview()

            (self.getPreviewView() as? ViewGroup)?.post { showPreviewIfAttached(self, item, showPreview) }
        }

        fun <DEEPLINK> showPreviewDelayed(
                self: PreviewActions<DEEPLINK>,
                showPreview: Boolean,
                catalogItemUiModel: CatalogItemUiModel<*>,
                clearPreview: Boolean) {

            if (showPreview) {
                // Cancelling first means that when calls come quickly, only the last item's timer
                // survives. Without it, earlier timers would still call setupPreview for items
                // that are no longer current.
                disposePreviewThread(self)
                // Generics are erased at run time, so this cast does not check the item's type
                // argument.
                self.showPreview(catalogItemUiModel as CatalogItemUiModel<DEEPLINK>)

                // The preview itself is set up after a short delay on the main thread
                self.setPreviewDisposable(
                        Single.just(showPreview)
                                .subscribeOn(Schedulers.io())
                                .delay(350L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        {
                                            // `it` carries showPreview, which is true inside this
                                            // branch. setupPreview therefore runs with its default
                                            // showPreview of true and the given clearPreview.
                                            // Errors reach Logger::e.
                                            if (it) self.setupPreview(catalogItemUiModel, clearPreview = clearPreview)
                                        },
                                        Logger::e))
            }
        }

        fun <DEEPLINK> showPreviewIfAttached(
                self: PreviewActions<DEEPLINK>,
                item: CatalogItemUiModel<*>?,
                showPreview: Boolean) {

            // When the preview is detached, the update is dropped and not retried.
            if (self.isPreviewAttached()) self.getPreviewView()?.updateItem(item, showPreview)
        }
    }
}
