/*
 * Provides the shared network pieces the HTTP clients draw from: a disk response cache, a
 * persistent cookie store behind a cookie handler, and a Moshi JSON parser. The client modules
 * wrap the cookie handler for OkHttp and reuse the cache, so all clients share one cookie set and
 * one cache. Because the module is created at start, its singletons are built eagerly when Koin
 * starts, while Moshi, being a factory, is rebuilt on every lookup.
 */
package pl.draribex.mobile.app.di.network

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pl.draribex.mobile.data.source.ixdador.service.pojo.MenuItemDisplayTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.mobile.data.source.utils.PersistentCookieStore
import pl.draribex.mobile.data.source.utils.ZonedDateTimeAdapter
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.util.Date

val commonNetworkModule = module(createdAtStart = true) {
    single {
        val context: Context = androidContext()
        // Capped at 10 MiB (10 * 1024 * 1024 = 10,485,760 bytes) inside the app's cache directory.
        Cache(context.cacheDir, 10L * 1024 * 1024)
    }

    // Used by http clients to store cookies.
    single<CookieStore> {
        PersistentCookieStore(androidContext(), "ServiceCookies")
    }

    single<CookieHandler> {
        // get() resolves the CookieStore above, and ACCEPT_ALL keeps every cookie a server sends,
        // whatever its domain.
        CookieManager(get(), CookiePolicy.ACCEPT_ALL)
    }

    // MOSHI
    factory {
        // Each enum adapter maps a JSON name with no matching constant to NOT_KNOWN instead of
        // failing the parse, so new server values don't break decoding.
        Moshi.Builder()
            .add(ZonedDateTimeAdapter)
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(
                SectionContentTypePojo::class.java,
                EnumJsonAdapter.create(SectionContentTypePojo::class.java)
                    .withUnknownFallback(SectionContentTypePojo.NOT_KNOWN)
            )
            .add(
                MenuItemDisplayTypePojo::class.java,
                EnumJsonAdapter.create(MenuItemDisplayTypePojo::class.java)
                    .withUnknownFallback(MenuItemDisplayTypePojo.NOT_KNOWN)
            )
            .add(
                IxdaDorItemTypePojo::class.java,
                EnumJsonAdapter.create(IxdaDorItemTypePojo::class.java)
                    .withUnknownFallback(IxdaDorItemTypePojo.NOT_KNOWN)
            )
            .add(
                BookmarkTypePojo::class.java,
                EnumJsonAdapter.create(BookmarkTypePojo::class.java)
                    .withUnknownFallback(BookmarkTypePojo.NOT_KNOWN)
            )
            // The pojos are plain Kotlin classes; they are read by reflection.
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
