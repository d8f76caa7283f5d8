package utils

import com.google.android.exoplayer2.C
import com.ixdador.player.lib.DataSourceDescription
import java.util.UUID

object DrmSchemeMapper {
    /**
     * The DRM system UUID ExoPlayer uses for the scheme.
     */
    fun map(scheme: DataSourceDescription.DrmScheme): UUID = when (scheme) {
        DataSourceDescription.DrmScheme.WIDEVINE -> C.WIDEVINE_UUID
        DataSourceDescription.DrmScheme.CLEARKEY -> C.CLEARKEY_UUID
    }
}
