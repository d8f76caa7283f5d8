/*
 * Turns an integer resource id into an android.resource Uri under the app's own package, or null
 * when the id is unknown; map delegates to mapResourceId, which first checks the id with
 * isResourceValid.
 */
package image.mapping

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class ResourceIdToUriMapper : Mapper<Int, Uri?> {

    override fun map(data: Int, options: Options): Uri? {
        return mapResourceId(data, options)
    }

    fun mapResourceId(resId: Int, options: Options): Uri? {
        if (!isResourceValid(resId, options.context)) {
            return null
        }

        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$resId".toUri()
    }

    fun isResourceValid(resId: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            // An unknown id makes getResourceEntryName throw NotFoundException, which counts as
            // invalid.
            false
        }
    }
}
