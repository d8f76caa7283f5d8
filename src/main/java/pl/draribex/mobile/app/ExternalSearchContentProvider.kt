/*
 * Serves search suggestions to other apps through a content provider: query takes the search text
 * from the first selection argument, runs a blocking paged search and turns each result into a
 * suggestion cursor row. Insert, update, delete and getType only log. onCreate runs startup
 * initialization, removes the ServiceCookies.xml preferences file once, and starts Koin. The
 * lazily injected search use case and network monitor need Koin to be running before query first
 * reads them.
 */
package pl.draribex.mobile.app

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.di5.analyticsModule
import app.di5.dataModule
import app.di5.domainModule
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.model.Pagination
import pl.NetworkStateSource
import pl.draribex.mobile.app.di.appModule
import pl.draribex.mobile.app.di.network.cmpNetworkModule
import pl.draribex.mobile.app.di.network.commonNetworkModule
import pl.draribex.mobile.app.di.network.dynamicUrlModule
import pl.draribex.mobile.app.di.network.edgeModule
import pl.draribex.mobile.app.di.network.eventGatewayModule
import pl.draribex.mobile.app.di.network.networkModule
import pl.draribex.mobile.app.di.network.ixdaDorModule
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchPagedUseCase
import pl.draribex.mobile.tv.ui.di.viewModelModule
import pl.draribex.mobile.tv.ui.di.appModule as tvAppModule
import pl.draribex.mobile.tv.ui.model.SearchResultUiModel
import playback.Content2
import playback.DetailedPlaybackItem
import app.di.settings.settingsModule
import startup.StartupInitializer
import app.search.SuggestContract
import app.search.SuggestionProvider
import timber.log.Timber

class ExternalSearchContentProvider : ContentProvider(), SuggestionProvider<Content2> {

    /**
     * Used as the card image when a product's image URL is empty.
     */
    private val defaultImageUrl = "https://cdn.example/images/no-image.jpg"

    val searchInteractor: SearchPagedUseCase by inject()
    val networkMonitor: NetworkStateSource by inject()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        Timber.d("delete uri = $uri")
        return 0
    }

    override fun getType(uri: Uri): String? {
        Timber.d("getType uri = $uri")
        return ""
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        Timber.d("insert uri = $uri")
        return uri
    }

    override fun onCreate(): Boolean {
        Timber.d("onCreate")
        context?.let { StartupInitializer.initialize(it) }
        context?.let { clearServiceCookies(it) }
        initKoin()
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        Timber.d("query uri = $uri")
        // Blocks the calling thread until the network state source emits. When it reports no
        // network, the method returns null and no search runs.
        val networkState = networkMonitor.observeNetworkState().blockingGet()
        return if (networkState) {
            // A null or empty selectionArgs gives an empty query string, which is still passed to
            // the search.
            val searchQuery = selectionArgs.orEmpty().firstOrNull().orEmpty()
            return searchCursor(searchQuery)
        } else {
            null
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        Timber.d("update uri = $uri")
        return 0
    }

    fun addItemRow(cursor: MatrixCursor, item: Content2) {
        // Each item is cast to DetailedPlaybackItem to build the UI model whose fields fill the
        // row.
        val resultUiModel = SearchResultUiModel(item as DetailedPlaybackItem)

        // Size template markers are stripped rather than filled in, so
        // "img{width:300}x{height:200}" becomes "img300x200".
        val imageUrl = Uri.parse(resultUiModel.product.name).toString()
            .ifEmpty { defaultImageUrl }
            .replace("{width:", "")
            .replace("}", "")
            .replace("{height:", "")

        cursor.newRow()
            .add(SuggestContract.text1, resultUiModel.product.title)
            .add(SuggestContract.text2, resultUiModel.genreAndDurationLine)
            .add(SuggestContract.resultCardImage, imageUrl)
            .add(SuggestContract.productionYear, resultUiModel.product.position)
            .add(SuggestContract.duration, resultUiModel.product.duration * 1000)
            .add("suggest_intent_data_id", resultUiModel.product.id.toString())
    }

    fun searchCursor(query: String): Cursor {
        val items = searchProducts(query)
        // The cursor from create() gets one row per product, in the order the search returned
        // them.
        return create().also {
            items.forEach { product -> addItemRow(it, product) }
        }
    }

    fun searchProducts(query: String): List<Content2> {
        // Fetches only the first page with 5 items. blockingGet rethrows a failed search to the
        // caller.
        val products = searchInteractor.search(query, 0, 5)
            .blockingGet() as Pagination<Content2>
        Timber.d("Fetched ${products.items.size} product results")
        return products.items
    }

    /**
     * Koin logs only at ERROR level through Timber. The Android context is registered only when
     * the provider has one.
     */
    fun initKoin() {
        Timber.d("initKoin")
        startKoin {
            logger(KoinTimberLogger(Level.ERROR))
            // Specify your Android Context
            context?.let { androidContext(it) }
            modules(
                listOf(
                    appModule,
                    domainModule,
                    dataModule,
                    tvAppModule,
                    viewModelModule,
                    commonNetworkModule, networkModule, edgeModule,
                    eventGatewayModule, ixdaDorModule, dynamicUrlModule,
                    analyticsModule,
                    cmpNetworkModule, settingsModule
                )
            )
        }
    }

    /**
     * Deletes the ServiceCookies.xml shared preferences file and records in APP_PREFS
     * that this was done, so it happens only once.
     */
    fun clearServiceCookies(context: Context) {
        val sharedPreferences = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        val cookiesCleared = sharedPreferences.getBoolean("COOKIES_STORE_CLEARED", false)
        if (cookiesCleared) {
            // we need to clear it only once
            return
        }

        // The flag is saved only when the app's data directory is found, and it is saved even if
        // ServiceCookies.xml was not there. commit writes it synchronously before returning.
        context.filesDir.parentFile?.let { rootFileDir ->
            File(rootFileDir, "shared_prefs").listFiles()?.find { file ->
                file.name == "ServiceCookies.xml"
            }?.let { serviceCookiesFile ->
                serviceCookiesFile.delete()
            }
            sharedPreferences.edit().putBoolean("COOKIES_STORE_CLEARED", true).commit()
        }
    }
}
