/*
 * Shows a preview panel for one catalog item: title text or title image, formatted metadata, lead
 * text, availability badge, channel logo and a video preview supplied by a player factory.
 * Construction inflates the layout, finds the child views and creates the video preview. After
 * that, updateItem is the locked entry point that either binds an item or clears the panel.
 * bindItem records the item in lastItem, and getVideoPreviewParams uses it to hand out preview
 * parameters only for the item currently shown. Every view field is nullable and is touched
 * through safe calls, so a layout that lacks a view skips that part.
 */
package pl.galverex.androidtv.catalog.ui.preview

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import pl.draribex.mobile.res.AppResources
import ui.preview.AvailabilityStatus
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import catalog.util.AdultContentChecker
import catalog.util.LayoutDirectionHelper
import catalog.util.ProgressDrawableFactory
import catalog.util.UiRawDataFormatter
import catalog.util.buildScaledUrl
import catalog.util.toSpanned
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.epg3.EpgProgramItem
import app.catalog.items.OttLiveUiModel
import pl.galverex.androidtv.catalog.R
import pl.galverex.androidtv.catalog.model.UiRawData
import pl.galverex.androidtv.catalog.ui.BadgeView
import pl.galverex.androidtv.catalog.ui.ShimmerImageView
import pl.galverex.androidtv.catalog.utils.binding.bindBadge
import pl.galverex.androidtv.catalog.utils.binding.setImageExt
import playerfactory.PlayerFactoryHolder
import preview.PreviewItemView
import java.util.concurrent.locks.ReentrantReadWriteLock

open class CatalogPreviewView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PreviewItemView {
    var movieTitleTextView: TextView? = null
    var movieTitleImageView: AppCompatImageView? = null
    var movieMetaDataTextView: TextView? = null
    var movieLeadTextView: TextView? = null
    var badge: BadgeView? = null
    var videoPreviewViewContainer: FrameLayout? = null
    var videoPreviewView: VideoPreviewView? = null
    var channelImage: ShimmerImageView? = null

    var lastItem: CatalogItemUiModel<*>? = null
    var separator: String = " | "

    /**
     * Binds every part of the panel from the item and stores it as lastItem. The seek to the
     * item's id happens only when auto-play is requested, the item has a trailer and hasValue
     * returns true for its rating.
     */
    override fun bindItem(item: CatalogItemUiModel<*>, shouldAutoPlay: Boolean) {
        lastItem = item
        setVideoPreviewMuted(false)
        if (shouldAutoPlay && item.hasTrailer && hasValue(item.rating))
            videoPreviewView?.seekTo(item.itemId)

        videoPreviewView?.customData = item.customData
        setPreviewImage(item)

        // A title image is used only when its URI has a non-blank path. Otherwise the plain title
        // text is shown.
        val titleImageUri = item.titleImageUri
        val path = titleImageUri?.path
        if (path.isNullOrBlank()) {
            showMovieTitleText(item.title)
        } else {
            loadMovieTitleImage(item)
            // INVISIBLE rather than GONE keeps the text's space in the layout. The text itself is
            // still set just below, so it is ready if the image load fails and showMovieTitleText
            // makes it visible.
            movieTitleTextView?.visibility = View.INVISIBLE
        }
        movieTitleTextView?.text = item.title
        movieMetaDataTextView?.text =
            HtmlCompat.fromHtml(buildMetaDataText(item), HtmlCompat.FROM_HTML_MODE_COMPACT)
        if (!item.lead.isNullOrBlank()) {
            movieLeadTextView?.visibility = View.VISIBLE
            movieLeadTextView?.text = item.lead.toSpanned()
        } else {
            movieLeadTextView?.visibility = View.GONE
        }
        setupBadge(item.productBadge)

        channelImage?.visibility =
            getChannelImageVisibility(item.iImageUiModel.previewImageUri, item.iImageUiModel.channelImage)

        if (getChannelImageVisibility(
                item.iImageUiModel.previewImageUri,
                item.iImageUiModel.channelImage
            ) == View.VISIBLE
        ) {
            // The logo load is posted so that it runs after the view has been laid out.
            channelImage?.post {
                channelImage?.setImageExt(
                    Uri.parse(item.iImageUiModel.channelImage),
                    scaleType = ImageView.ScaleType.CENTER_CROP
                )
            }
        } else {
            // Clearing the drawable keeps the previous item's logo from reappearing when the view
            // is shown again.
            channelImage?.setImageDrawable(null)
        }
    }

    /**
     * Resets the text, title image and badge. It does not change the views' visibility.
     */
    override fun clearItem() {
        lastItem = null
        movieTitleImageView?.setImageDrawable(null)
        movieTitleTextView?.text = ""
        movieMetaDataTextView?.text = ""
        movieLeadTextView?.text = ""
        setupBadge(null)
        setVideoPreviewMuted(false)
    }

    override fun setVideoPreviewMuted(muted: Boolean) {
        videoPreviewView?.setMuted(muted)
    }

    @Synchronized
    override fun updateItem(item: CatalogItemUiModel<*>?, shouldAutoPlay: Boolean) {
        // Read locks held by this thread are released so that the write lock can be taken
        val readLock = lock.readLock()
        val writeLocks = lock.writeHoldCount
        val readLocks = if (writeLocks  == 0) lock.readHoldCount else 0
        repeat(readLocks) { readLock.unlock() }
        lock.writeLock().lock()

        try {
            if (item == null) {
                lastItem = null
                clearItem()
            } else {
                bindItem(item, shouldAutoPlay)
            }
        } finally {
            // Read holds are re-acquired before the write lock is released, which is a downgrade
            // the lock permits, so this thread regains exactly the holds it had on entry.
            repeat(readLocks) { readLock.lock() }
            lock.writeLock().unlock()
        }
    }

    /**
     * Returns null when nothing is bound or when the id belongs to a different item than lastItem,
     * so callers cannot read parameters that belong to another item.
     */
    override fun getVideoPreviewParams(itemId: Int): VideoPreviewParams? =
        if (lastItem != null && itemId == lastItem!!.itemId) videoPreviewView?.videoPreviewParams else null

    private fun hasValue(value: Int?) = !AdultContentChecker.isAgeAllowed(value)

    private fun createVideoPreviewView(rootView: FrameLayout): VideoPreviewView {
        // The factory result is cast to ViewGroup to attach it. A preview that is not a ViewGroup
        // would throw ClassCastException here, during construction.
        val previewView = PlayerFactoryHolder.videoPreviewFactory.createPreview(context)
        rootView.addView(previewView as ViewGroup)
        return previewView
    }

    /**
     * Prefers the 16:9 URI when its path is non-blank, then the string URL when non-blank, else
     * null. For example, an empty path with imageUrl "x" yields Uri.parse("x").
     */
    fun pickImageUri(image16x9Uri: Uri, imageUrl: String?): Uri? {
        val path = image16x9Uri.path
        return when {
            !path.isNullOrBlank() -> image16x9Uri
            !imageUrl.isNullOrBlank() -> Uri.parse(imageUrl)
            else -> null
        }
    }

    private fun buildMetaDataText(item: CatalogItemUiModel<*>): String {
        val resources = AppResources.resources
        val separator = separator

        // Each branch lists its fields in display order. Absent optional fields become null
        // entries, which filterNotNull drops before formatting, so they leave no empty segment
        // between separators.
        val rawData = when (item) {
            is EpgProgramItem -> arrayOf(
                UiRawData.Period(item.dateFrom, item.dateTo),
                UiRawData.Genre(item.metaData.genres, false),
                UiRawData.Countries(item.metaData.countries, true),
                item.metaData.duration?.let {
                    UiRawData.Duration(
                        it
                    )
                },
                item.metaData.year?.let {
                    UiRawData.Year(
                        it
                    )
                }
            )

            is OttLiveUiModel -> arrayOf(
                if (item.primaryImage != null && item.secondaryImage != null) {
                    UiRawData.Period(item.primaryImage, item.secondaryImage)
                } else {
                    null
                },
                UiRawData.Genre(item.metaData.genres, false),
                UiRawData.Countries(item.metaData.countries, true),
                item.metaData.duration?.let {
                    UiRawData.Duration(
                        it
                    )
                },
                item.metaData.year?.let {
                    UiRawData.Year(
                        it
                    )
                }
            )

            else -> arrayOf(
                item.rating?.let {
                    UiRawData.Rating(
                        it
                    )
                },
                item.metaData.year?.let {
                    UiRawData.Year(
                        it
                    )
                },
                UiRawData.Countries(item.metaData.countries, true),
                item.metaData.duration?.let { UiRawData.Duration(it) },
                UiRawData.Genre(item.metaData.genres, true)
            )
        }

        return UiRawDataFormatter
            .formatRawData(resources, rawData.filterNotNull().toTypedArray(), separator = separator)
            .toString()
    }

    /**
     * Returns VISIBLE only when the URI has a non-blank path and the URL is non-blank. Either one
     * blank gives GONE.
     */
    private fun getChannelImageVisibility(logoUri: Uri, logoUrl: String?): Int {
        val path = logoUri.path
        return if (path.isNullOrBlank() || logoUrl.isNullOrBlank())
            View.GONE
        else
            View.VISIBLE
    }

    private fun findViews() {
        movieTitleTextView = findViewById(R.id.catalogPreviewViewMovieTitle)
        movieTitleImageView = findViewById(R.id.catalogPreviewViewMovieTitleImage)
        movieMetaDataTextView = findViewById(R.id.catalogPreviewViewMetaData)
        movieLeadTextView = findViewById(R.id.catalogPreviewViewMovieLead)
        badge = findViewById(R.id.catalogPreviewViewBadge)
        videoPreviewViewContainer = findViewById(R.id.catalogPreviewViewVideoContainer)
        // The container must exist in the inflated layout, because the !! throws here during
        // construction otherwise.
        videoPreviewView = createVideoPreviewView(videoPreviewViewContainer!!)
        channelImage = findViewById(R.id.channelImagePreviewView)
    }

    /**
     * This is read from the init block during construction. An override in a subclass runs before
     * that subclass's own properties are initialized, so it must not depend on them. The same
     * applies to applyBannerGradient.
     */
    open val layoutId: Int get() = R.layout.widget_catalog_preview_view

    private fun initView() {
        // Passing this as the root attaches the layout's children directly to this FrameLayout
        // before findViews looks them up.
        inflate(context, layoutId, this)
        findViews()
        applyBannerGradient()
    }

    override fun onDetachedFromWindow() {
        setVideoPreviewMuted(false)
        super.onDetachedFromWindow()
    }

    private fun loadMovieTitleImage(item: CatalogItemUiModel<*>) {
        val imageView = movieTitleImageView ?: return
        val context = imageView.context
        // FIT_END under right-to-left and FIT_START otherwise keep the title image aligned to the
        // reading-start edge.
        imageView.scaleType = if (LayoutDirectionHelper.isRtl()) {
            ImageView.ScaleType.FIT_END
        } else {
            ImageView.ScaleType.FIT_START
        }
        imageView.visibility = View.VISIBLE

        val imgSizeUrl = item.titleImageUri.buildScaledUrl(imageView)
        Glide.with(context)
            .load(imgSizeUrl)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                )
            )
            .placeholder(ProgressDrawableFactory.createProgressDrawable(context))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = true.also { showMovieTitleText(item.title) }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false

            })
            .into(imageView)
    }

    open fun applyBannerGradient() {
        val gradientResId = if (LayoutDirectionHelper.isRtl()) {
            R.drawable.banner_gradient_rtl
        } else {
            R.drawable.banner_gradient
        }
        // The gradient is set as the container's foreground, so it is drawn over the video
        // preview. A mirrored drawable is used under right-to-left.
        videoPreviewViewContainer?.foreground = ContextCompat.getDrawable(context, gradientResId)
    }

    private fun showMovieTitleText(movieTitle: String) {
        movieTitleTextView?.run {
            text = movieTitle
            visibility = View.VISIBLE
        }
        // GONE removes the title image from the layout so the text takes its place.
        movieTitleImageView?.visibility = View.GONE
    }

    /**
     * Sets preview image to the view
     */
    open fun setPreviewImage(item: CatalogItemUiModel<*>) {
        // The channel image URL serves as a fallback source, and Uri.EMPTY is passed when neither
        // source has a value. The flag is true only for OTT_LIVE items.
        videoPreviewView?.setImage(
            pickImageUri(item.iImageUiModel.previewImageUri, item.iImageUiModel.channelImage) ?: Uri.EMPTY,
            item.type == CatalogItemType.OTT_LIVE
        )
    }

    /**
     * Setups badge for view
     */
    open fun setupBadge(productBadge: AvailabilityStatus?) {
        badge?.bindBadge(productBadge)
    }

    /**
     * Guards updateItem. It is declared before the init block so it is initialized by the time
     * construction finishes.
     */
    private val lock = ReentrantReadWriteLock()

    /**
     * Kotlin runs property initializers and init blocks in source order. The view fields above are
     * set to null first and then filled by findViews; if their declarations came after this block,
     * their initializers would overwrite the found views.
     */
    init {
        initView()
    }
}
