/*
 * Holds one guide channel row: its access flags, the adapter and bridge that show its programs,
 * and the disposable of its running load, which cancelLoader disposes. isPlayable combines the
 * flags and falls back to isPaidChannel.
 */
package app.epg3

import android.net.Uri
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import logging.Logger
import io.reactivex.disposables.Disposable
import pl.galverex.androidtv.catalog.presenter.epg.ScrollListener

class ChannelRow(
    val channelId: String,
    val channelName: String,
    val channelImage: Uri,
    val requiresSubscription: Boolean,
    val subscribed: Boolean,
    val restricted: Boolean,
    val free: Boolean,
    val adapter: ArrayObjectAdapter,
    val bridge: ItemBridgeAdapter,
) {
    var program: ScrollListener? = null
    var loader: Disposable? = null
    fun cancelLoader(){
        loader?.dispose()
    }

    fun isPlayable(): Boolean {
        var hasPaidProgram = !free && (restricted || requiresSubscription)
        // Example: free true, requiresSubscription true, subscribed false gives false first, then
        // !isPaidChannel() makes it true.
        if (!hasPaidProgram) hasPaidProgram = !isPaidChannel()
        return hasPaidProgram
    }
    fun isPaidChannel(): Boolean {
        // True unless a subscription is required and missing; every call is logged.
        val r = requiresSubscription.let { rs -> if (rs) subscribed else true }
        Logger.d("isPaidChannel ${channelId} ${channelName} $subscribed $requiresSubscription ${r}" )
        return r
    }
}
