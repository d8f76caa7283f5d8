/*
 * Gives code without a Context access to app resources through the Application that Koin injects.
 * Each helper reads from the resources of that single Application instance.
 */
package pl.draribex.mobile.res

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AppResources : KoinComponent {
    /**
     * Koin resolves this lazily on first use, so every member here fails if Koin has not been
     * started with an Application definition.
     */
    val app: Application by inject()

    val context: Context
        get() = app
    val resources: Resources
        get() = app.resources

    fun getColor(id: Int, theme: Resources.Theme? = null) =
        app.resources.getColor(id, theme)

    fun getDimensionPixelSize(id: Int) =
        app.resources.getDimensionPixelSize(id)

    fun getFloatValue(id: Int, theme: Resources.Theme? = null): Float {
        return ResourcesCompat.getFloat(app.resources, id)
    }

    fun getText(textId: Int): String = app.resources.getString(textId)

    fun getFormattedText(textId: Int, vararg args: Any): String {
        return app.resources.getString(textId, *args)
    }
}
