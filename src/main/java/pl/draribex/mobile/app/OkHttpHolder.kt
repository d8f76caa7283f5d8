package pl.draribex.mobile.app

import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

/**
 * Gives code outside Koin the client registered under "IxdaDor_okHTTP". It is resolved on first
 * access.
 */
class OkHttpHolder : KoinComponent {

    val okHttpClient: OkHttpClient by inject(StringQualifier("IxdaDor_okHTTP"))
}
