package catalog.util

import android.content.ContentResolver
import android.net.Uri
import androidx.annotation.AnyRes
import pl.draribex.mobile.res.AppResources

/**
 * Turns a resource id into an android.resource:// Uri, for image models that only take a Uri.
 */
object ResourceResolver {

    fun getUriFromResource(@AnyRes resId: Int): Uri {
        val resources = AppResources.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
    }
}
