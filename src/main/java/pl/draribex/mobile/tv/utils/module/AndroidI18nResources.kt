/*
 * Single shared adapter for both resource interfaces that forwards to AppResources: the context
 * comes straight from it, and dimension and string lookups go through its Resources instance,
 * which is fetched again on each call.
 */
package pl.draribex.mobile.tv.utils.module

import android.content.Context
import android.content.res.Resources
import app.resources.ResourcesProvider
import pl.draribex.mobile.res.AppResources
import pl.galverex.android.i18n.GetPlayerConfigForItemUseCase

object AndroidI18nResources : GetPlayerConfigForItemUseCase, ResourcesProvider {
    override val context: Context
        get() {
            return AppResources.context
        }

    override fun getDimensionPixelSize(dimenId: Int): Int = get().getDimensionPixelSize(dimenId)

    override fun get(): Resources = AppResources.resources

    override fun getString(textId: Int): String = get().getString(textId)
}
