package dvb

import android.content.Context
import android.media.tv.TvContract
import model.DvbChannel

/**
 * Reads the channels the TV provider holds (the list DvbFragment observes). dvbtId is the channel's
 * DVB service id, or null when the provider has none.
 */
object ChannelStore {

    fun queryChannels(context: Context): List<DvbChannel> {
        val projection = arrayOf(
            TvContract.Channels._ID,
            TvContract.Channels.COLUMN_DISPLAY_NAME,
            TvContract.Channels.COLUMN_DISPLAY_NUMBER,
            TvContract.Channels.COLUMN_VIDEO_FORMAT,
            TvContract.Channels.COLUMN_SERVICE_ID
        )
        val channels = mutableListOf<DvbChannel>()
        context.contentResolver.query(TvContract.Channels.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                channels.add(
                    DvbChannel(
                        id = cursor.getLong(0),
                        name = cursor.getString(1).orEmpty(),
                        number = cursor.getString(2).orEmpty(),
                        quality = cursor.getString(3).orEmpty(),
                        dvbtId = if (cursor.isNull(4)) null else cursor.getInt(4)
                    )
                )
            }
        }
        return channels
    }
}
