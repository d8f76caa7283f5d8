/*
 * Turns a Destination into JSON text for a Room column and back again. Each object carries a
 * "deeplinkType" label, the name of the matching Screen constant, and Moshi uses that label to
 * pick the concrete subclass. Object declarations, which Moshi's Kotlin reflection cannot handle,
 * go through a small custom factory. The Moshi adapter is built lazily, once per converter
 * instance.
 */
package pl.draribex.mobile.data.source.ixdador.db.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import androidx.room.TypeConverter
import app.model.Destination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class DeeplinkConverters {

    private val moshiAdapter: JsonAdapter<Destination> by lazy {
        // The label is written into every object and read first on parsing. No default adapter is
        // registered, so parsing a label not listed below throws, and so does writing an
        // unregistered subtype. For example, Screen.home.name is "home", so a Home value is
        // written with "deeplinkType":"home".
        val factory = PolymorphicJsonAdapterFactory.of(Destination::class.java, "deeplinkType")
            .withSubtype(
                Destination.Home::class.java,
                app.model.Screen.home.name
            )
            .withSubtype(
                Destination.Bookmark::class.java,
                app.model.Screen.bookmark.name
            )
            .withSubtype(
                Destination.Watched::class.java,
                app.model.Screen.watched.name
            )
            .withSubtype(
                Destination.EpgChannelList::class.java,
                app.model.Screen.epgchannellist.name
            )
            .withSubtype(
                Destination.Epg::class.java,
                app.model.Screen.epg.name
            )
            .withSubtype(
                Destination.Settings2::class.java,
                app.model.Screen.settings.name
            )
            .withSubtype(
                Destination.Login::class.java,
                app.model.Screen.login.name
            )
            .withSubtype(
                Destination.Logout::class.java,
                app.model.Screen.logout.name
            )
            .withSubtype(
                Destination.Detail::class.java,
                app.model.Screen.detail.name
            )
            .withSubtype(
                Destination.General::class.java,
                app.model.Screen.general.name
            )
            .withSubtype(
                Destination.Search::class.java,
                app.model.Screen.search.name
            )
            .withSubtype(
                Destination.MyList::class.java,
                app.model.Screen.mylist.name
            )
            .withSubtype(
                Destination.MyMovies::class.java,
                app.model.Screen.mymovies.name
            )
            .withSubtype(
                Destination.ChangePin::class.java,
                app.model.Screen.changepin.name
            )
            .withSubtype(
                Destination.Notification::class.java,
                app.model.Screen.notification.name
            )
            .withSubtype(
                Destination.Apps::class.java,
                app.model.Screen.apps.name
            )
            .withSubtype(
                Destination.MyAccount::class.java,
                app.model.Screen.myaccount.name
            )
            .withSubtype(
                Destination.Watch::class.java,
                app.model.Screen.watch.name
            )
            .withSubtype(
                Destination.ForcedKidMode::class.java,
                app.model.Screen.forcedkidmode.name
            )
            .withSubtype(
                Destination.Catalog::class.java,
                app.model.Screen.catalog.name
            )
            .withSubtype(
                Destination.Section::class.java,
                app.model.Screen.section.name
            )
            .withSubtype(
                Destination.Unknown::class.java,
                app.model.Screen.unknown.name
            )

        // Moshi serializes Kotlin classes only through KotlinJsonAdapterFactory, which refuses object
        // declarations; those are written as {} and read back as their single instance.
        val objects = JsonAdapter.Factory { type, _, _ ->
            val raw = Types.getRawType(type)
            // Returning null for types outside the Destination hierarchy makes Moshi try the next
            // factory.
            if (!Destination::class.java.isAssignableFrom(raw)) return@Factory null
            // Only object declarations have an objectInstance, so classes fall through to
            // KotlinJsonAdapterFactory.
            val instance = raw.kotlin.objectInstance ?: return@Factory null
            object : JsonAdapter<Any>() {
                /**
                 * skipValue consumes the whole object, label included, so the reader ends where it
                 * should, and the one shared instance is returned.
                 */
                override fun fromJson(reader: JsonReader): Any = instance.also { reader.skipValue() }
                /**
                 * The value is ignored and an empty object is written. Inside the polymorphic
                 * adapter this object merges with the label, so only the label is stored, such as
                 * {"deeplinkType":"home"} if Home is an object.
                 */
                override fun toJson(writer: JsonWriter, value: Any?) { writer.beginObject().endObject() }
            }
        }
        // Moshi consults added factories in order. The polymorphic factory matches only the base
        // Destination type, so subtype lookups reach the object factory before
        // KotlinJsonAdapterFactory, which would reject object declarations.
        val moshi = Moshi.Builder().add(factory).add(objects).add(KotlinJsonAdapterFactory()).build()
        moshi.adapter(Destination::class.java)
    }

    @TypeConverter
    fun fromString(value: String?): Destination? {
        // Reads the label to choose the subtype, then builds it from the remaining fields.
        return moshiAdapter.fromJson(value)
    }

    @TypeConverter
    fun toString(destination: Destination?): String? {
        // Room stores the result, and fromString reads that same labelled text back.
        return moshiAdapter.toJson(destination)
    }
}
