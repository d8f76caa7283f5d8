/*
 * Exposes seven groups of configuration values, each returned synchronously as a pair of strings.
 */
package repository

interface ConfigUrls {
    fun getPlaybackUrls(): Pair<String, String>
    fun getDrmUrls(): Pair<String, String>
    fun getAdUrls(): Pair<String, String>
    fun getHeaders(): Pair<String, String>
    fun getCookies(): Pair<String, String>
    fun getTokens(): Pair<String, String>
    fun getParams(): Pair<String, String>
}
