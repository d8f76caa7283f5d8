/*
 * Shows a banner for a catalog item, with a video preview, title, lead text and a button, and
 * drives delayed trailer seeking from the button's focus. Gaining focus posts a main-thread
 * message that seekTrailer handles after one second. Losing focus, clicking the button or
 * detaching calls stopTrailer, which drops every pending message. Child views are looked up once
 * after the layout is inflated, so each nullable field is set only if the layout has that id.
 */
package pl.galverex.androidtv.catalog.ui

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.ButtonCatalogItem
import app.catalog.CatalogItemType
import app.catalog.ImageButtonCatalogItem
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.ViewIds
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewView

class BannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface BannerClickListener {
        fun onPreviewClick(params: VideoPreviewParams?)
    }

    var previewView: VideoPreviewView? = null
    var movieTitleTextView: TextView? = null
    var movieMetaDataTextView: TextView? = null
    var movieLeadTextView: TextView? = null
    var bannerButton: AppCompatButton? = null
    var bannerClickListener: BannerClickListener? = null

    /**
     * Runs on the main thread; the message's obj must be an Int, because it is cast and passed on
     * as the seek position.
     */
    private val handler = Handler(Looper.getMainLooper()) { message ->
        seekTrailer(message.obj as Int)
        true
    }

    init {
        View.inflate(context, LayoutIds.widget_banner_item_view, this)
        bindViews()
    }

    override fun onDetachedFromWindow() {
        stopTrailer()
        super.onDetachedFromWindow()
    }

    fun bindViews() {
        previewView = findViewById(ViewIds.videoPreview)
        movieTitleTextView = findViewById(ViewIds.catalogMovieTitle)
        movieMetaDataTextView = findViewById(ViewIds.catalogMovieMetaData)
        movieLeadTextView = findViewById(ViewIds.catalogMovieLead)
        bannerButton = findViewById(ViewIds.bannerButton)
        // Reports the preview's current params before muting, then cancels any pending seek.
        bannerButton?.setOnClickListener {
            bannerClickListener?.onPreviewClick(previewView?.videoPreviewParams)
            stopTrailer(mute = true)
        }
    }

    fun setMovieDetails(itemData: ImageButtonCatalogItem<*>) {
        previewView?.setImage(
            uri = Uri.parse(itemData.imageUrl),
            animate = itemData.type == CatalogItemType.OTT_LIVE
        )
        movieTitleTextView?.text = itemData.title
        // Metadata is cleared rather than filled, so text from an earlier item is not left behind.
        movieMetaDataTextView?.text = ""
        movieLeadTextView?.text = itemData.lead
        bannerButton?.text = itemData.labelButton
    }

    fun setUpTrailerPlayback(itemData: ButtonCatalogItem<*>) {

        // Replaces any focus listener set before; each call captures this item's itemId for the
        // delayed message.
        bannerButton?.setOnFocusChangeListener { _, hasFocus ->
            // delayed, so focus passing quickly over the button is dropped again on focus loss
            if (hasFocus) {
                val message = Message.obtain(handler)
                message.obj = itemData.itemId
                handler.sendMessageDelayed(message, 1000L)
            } else {
                stopTrailer()
            }
        }
    }

    fun stopTrailer(mute: Boolean = false) {
        previewView?.setMuted(mute)
        // Passing null removes all callbacks and messages on this handler, so any seek still
        // waiting out its delay is cancelled.
        handler.removeCallbacksAndMessages(null)
    }

    fun seekTrailer(position: Int) {
        previewView?.seekTo(position)
    }

    companion object
}
