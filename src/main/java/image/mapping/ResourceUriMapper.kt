/*
 * Rewrites android.resource Uris that name a resource by type and name into ones that name it by
 * numeric id, and returns null for other Uris; map first filters with isResourceUri, then resolves
 * the id against the resources of the authority's package.
 */
package image.mapping

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

class ResourceUriMapper : Mapper<Uri, Uri?> {

    override fun map(data: Uri, options: Options): Uri? {
        if (!isResourceUri(data)) return null
        return data.mapResourceUri(options)
    }


    fun isResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !data.authority.isNullOrBlank() &&
                data.pathSegments.size == 2
    }

    /**
     * Convert [android.resource://[package]/[res type]/[res name]] URIs to
     * [android.resource://[package]/[resId]] URIs.
     */
    private fun Uri.mapResourceUri(options: Options): Uri? {
        var authority = authority.orEmpty()
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        val type = pathSegments[0]
        val name = pathSegments[1]
        val id = resources.getIdentifier(name, type, authority)
        // getIdentifier returns 0 when no such resource exists, so check throws
        // IllegalStateException instead of building a Uri with id 0.
        check(id != 0) { "Invalid android.resource URI: $this" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }
}
