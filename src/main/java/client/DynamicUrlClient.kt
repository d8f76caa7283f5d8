package client

import okhttp3.OkHttpClient

/**
 * HTTP client for dynamically resolved URLs; holds the "DynamicUrl_okHTTP" OkHttpClient that
 * dynamicUrlModule builds for it.
 */
class DynamicUrlClient(val okHttpClient: OkHttpClient)
