package manifest

import android.net.Uri
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import java.io.InputStream

/**
 * Parses DASH manifests (through delegate when one is given) and reports the timeshift buffer
 * depth of each parsed manifest, in milliseconds, to onManifestProcessed.
 */
class CustomDashManifestParser(
    private val delegate: ParsingLoadable.Parser<DashManifest>?,
    private val onManifestProcessed: (Long) -> Unit
) : DashManifestParser() {

    override fun parse(uri: Uri, inputStream: InputStream): DashManifest {
        val manifest = delegate?.parse(uri, inputStream) ?: super.parse(uri, inputStream)
        onManifestProcessed(manifest.timeShiftBufferDepthMs)
        return manifest
    }
}
