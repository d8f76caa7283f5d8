package app.resources

import android.content.res.Resources

/**
 * Gives the app's current Resources and the dimensions read from them.
 */
interface ResourcesProvider {
    fun get(): Resources

    fun getDimensionPixelSize(dimenId: Int): Int
}
