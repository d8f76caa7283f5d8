/*
 * Models a live source with an id, a display name read from string resources and a selection flag;
 * the companion holds two preset instances, ottSource and dvbtSource.
 */
package app.playbacksettings

import android.content.res.Resources
import androidx.annotation.StringRes
import app.res.StringIds
import pl.draribex.mobile.res.AppResources

internal data class LiveSourceUiModel(
    val id: Int,
    private val resources: Resources,
    @StringRes
    private val nameId: Int,
    private var isSelected: Boolean
) {

    companion object {
        val ottSource = LiveSourceUiModel(
            id = 123,
            resources = AppResources.resources,
            nameId = StringIds.playback_settings_live_source_ott,
            isSelected = false
        )


        val dvbtSource = LiveSourceUiModel(
            id = 321,
            resources = AppResources.resources,
            nameId = StringIds.playback_settings_live_source_dvbt,
            isSelected = false
        )
    }

    /**
     * The name is looked up once at construction, so it keeps the text from the resources given at
     * that time.
     */
    val name: String = resources.getString(nameId)

    /**
     * isSelected is a constructor property of a data class, so changing it also changes equals and
     * hashCode; on a companion preset the change is seen everywhere that preset is used.
     */
    internal fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

}
