/*
 * Defines a closed set of small value holders that can be passed through Android Parcels, each
 * subclass of the sealed UiRawData carrying one kind of raw value such as an int, a string, a
 * string list or ZonedDateTime instances. Every subclass writes its properties in a fixed order in
 * writeToParcel, and its companion CREATOR reads them back in that same order, so the two must
 * always change together. Timestamps go through ParcelCodec in most subclasses that hold them,
 * while EpgHorizontalListItemText uses Java serialization instead. writeToParcel writes no marker
 * of which subclass produced the data, so the reader must already know the type and pick the
 * matching CREATOR.
 */
package pl.draribex.mobile.tv.utils.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.tv.utils.ParcelCodec

/**
 * Being sealed, every subclass is declared in this file, so a when over UiRawData can be
 * exhaustive without an else branch. Each subclass is a data class, so equals and hashCode compare
 * the carried values, and a copy read back from a parcel compares equal to the original when every
 * field survives the round trip.
 */
sealed class UiRawData : Parcelable {
    /**
     * Empty companion with no members; it exists as a receiver that extension functions can target
     * as UiRawData.Companion.
     */
    companion object

    /**
     * Single non-null string; Type, Title and ChannelName use exactly the same layout, so the
     * bytes alone cannot tell these subclasses apart.
     */
    data class Text(val data: String) : UiRawData() {
        /**
         * Returns 0 because no subclass here writes file descriptors; the same holds for every
         * describeContents below.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(data)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Text, which is
         * where Android's Parcel machinery looks for the factory when it reads this class back.
         * Every subclass below follows the same pattern.
         */
        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text {
                // The !! turns a null read into a NullPointerException; writeToParcel never writes
                // null because data is non-null, so this only fails if the parcel was written some
                // other way or is read at the wrong position.
                return Text(parcel.readString()!!)
            }

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * requires for typed array reads; every newArray below does the same.
             */
            override fun newArray(size: Int): Array<Text?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One Int, written with writeInt and read with readInt; Rating, DurationBubble, Price and Year
     * share this exact layout.
     */
    data class Duration(val duration: Int) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(duration)
        }

        companion object CREATOR : Parcelable.Creator<Duration> {
            override fun createFromParcel(parcel: Parcel): Duration {
                return Duration(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Duration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any Int, negatives included, is carried unchanged; there is no range check on either side.
     */
    data class Rating(val rating: Int) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(rating)
        }

        companion object CREATOR : Parcelable.Creator<Rating> {
            override fun createFromParcel(parcel: Parcel): Rating {
                return Rating(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Rating?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DurationBubble(val duration: Int) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(duration)
        }

        companion object CREATOR : Parcelable.Creator<DurationBubble> {
            override fun createFromParcel(parcel: Parcel): DurationBubble {
                return DurationBubble(parcel.readInt())
            }

            override fun newArray(size: Int): Array<DurationBubble?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two timestamps written through ParcelCodec, start first and till second; nothing here checks
     * that start precedes till.
     */
    data class Period(val start: ZonedDateTime, val till: ZonedDateTime) : UiRawData() {
        override fun describeContents(): Int = 0

        /**
         * ParcelCodec.write receives the caller's flags unchanged; its encoding must be read back
         * with ParcelCodec.create, so both sides have to keep using ParcelCodec.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            ParcelCodec.write(start, out, flags)
            ParcelCodec.write(till, out, flags)
        }

        companion object CREATOR : Parcelable.Creator<Period> {
            override fun createFromParcel(parcel: Parcel): Period {
                // Kotlin evaluates arguments left to right, so the first ParcelCodec.create
                // consumes the value written for start and the second the one for till, matching
                // writeToParcel; swapping the order would silently exchange the two times.
                return Period(ParcelCodec.create(parcel),
                        ParcelCodec.create(parcel))
            }

            override fun newArray(size: Int): Array<Period?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single ZonedDateTime through ParcelCodec; Availability and LongStartTime have the same
     * layout.
     */
    data class Time(val time: ZonedDateTime) : UiRawData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            ParcelCodec.write(time, out, flags)
        }

        companion object CREATOR : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel): Time {
                return Time(ParcelCodec.create(parcel))
            }

            override fun newArray(size: Int): Array<Time?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single Int layout, the same as Duration.
     */
    data class Price(val price: Int) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(price)
        }

        companion object CREATOR : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a Long, so it is written with writeLong; reading it with readInt, or writing a
     * narrower type, would leave the parcel position misaligned for whatever follows.
     */
    data class PurchaseDuration(val durationSecs: Long) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(durationSecs)
        }

        companion object CREATOR : Parcelable.Creator<PurchaseDuration> {
            override fun createFromParcel(parcel: Parcel): PurchaseDuration {
                return PurchaseDuration(parcel.readLong())
            }

            override fun newArray(size: Int): Array<PurchaseDuration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same two-timestamp layout as Period: boughtDate first, then validTill, each through
     * ParcelCodec.
     */
    data class PeriodInHours(val boughtDate: ZonedDateTime, val validTill: ZonedDateTime) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            ParcelCodec.write(boughtDate, out, flags)
            ParcelCodec.write(validTill, out, flags)
        }

        companion object CREATOR : Parcelable.Creator<PeriodInHours> {
            override fun createFromParcel(parcel: Parcel): PeriodInHours {
                // Left-to-right argument evaluation makes the first create read boughtDate and the
                // second validTill, in write order.
                return PeriodInHours(ParcelCodec.create(parcel), ParcelCodec.create(parcel))
            }

            override fun newArray(size: Int): Array<PeriodInHours?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-timestamp layout as Time and LongStartTime.
     */
    data class Availability(val time: ZonedDateTime) : UiRawData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            ParcelCodec.write(time, out, flags)
        }

        companion object CREATOR : Parcelable.Creator<Availability> {
            override fun createFromParcel(parcel: Parcel): Availability {
                return Availability(ParcelCodec.create(parcel))
            }

            override fun newArray(size: Int): Array<Availability?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Both flags default to false, so VideoQuality() means neither hd nor uhd; nothing prevents
     * both being true at once.
     */
    data class VideoQuality(val hd: Boolean = false, val uhd: Boolean = false) : UiRawData() {
        override fun describeContents(): Int = 0
        /**
         * Booleans are stored as ints, 1 for true and 0 for false; for hd = true and uhd = false
         * the parcel gets 1 and then 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (hd) 1 else 0)
            out.writeInt(if (uhd) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<VideoQuality> {
            override fun createFromParcel(parcel: Parcel): VideoQuality {
                // Any nonzero int reads back as true; the first readInt is hd and the second uhd,
                // following the write order.
                return VideoQuality(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<VideoQuality?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single non-null string layout as Text.
     */
    data class Type(val type: String) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
        }

        companion object CREATOR : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Four values in a fixed order: two non-null strings, then the from and to timestamps.
     */
    data class EpgHorizontalListItemText(val title: String, val day: String, val from: ZonedDateTime, val to: ZonedDateTime) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(day)
            // Unlike Period and Time, these ZonedDateTime values go through Java serialization, not
            // ParcelCodec. Changing one side alone breaks reading.
            out.writeSerializable(from)
            out.writeSerializable(to)
        }

        companion object CREATOR : Parcelable.Creator<EpgHorizontalListItemText> {
            override fun createFromParcel(parcel: Parcel): EpgHorizontalListItemText {
                // Order is title, day, from, to. The casts throw if the serialized objects are not
                // ZonedDateTime.
                return EpgHorizontalListItemText(parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as ZonedDateTime, parcel.readSerializable() as ZonedDateTime)
            }

            override fun newArray(size: Int): Array<EpgHorizontalListItemText?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single Int layout, identical to Duration.
     */
    data class Year(val year: Int) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(year)
        }

        companion object CREATOR : Parcelable.Creator<Year> {
            override fun createFromParcel(parcel: Parcel): Year {
                return Year(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Year?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * originalTitle may be null; writeString accepts null and readString returns it, so a null
     * title survives the round trip, unlike the !!-guarded strings elsewhere.
     */
    data class Season(val seasonNo: Int, val originalTitle: String?, val showSeasonNumber: Boolean) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(seasonNo)
            out.writeString(originalTitle)
            out.writeInt(if (showSeasonNumber) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Season> {
            override fun createFromParcel(parcel: Parcel): Season {
                // Reads seasonNo, originalTitle, then the flag, in write order; the flag uses the
                // same 1/0 int encoding as VideoQuality.
                return Season(parcel.readInt(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Season?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as Season: an Int, a nullable String, then a Boolean stored as an int.
     */
    data class Episode(val episodeNo: Int, val originalTitle: String?, val showEpisodeNumber: Boolean) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(episodeNo)
            out.writeString(originalTitle)
            out.writeInt(if (showEpisodeNumber) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Episode> {
            override fun createFromParcel(parcel: Parcel): Episode {
                return Episode(parcel.readInt(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Episode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two ints followed by a non-null string; seasonNo must be read before episodeNo, and swapping
     * the readInt calls would exchange them without any error.
     */
    data class SeasonAndEpisode(val seasonNo: Int, val episodeNo: Int, val title: String) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(seasonNo)
            out.writeInt(episodeNo)
            out.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<SeasonAndEpisode> {
            override fun createFromParcel(parcel: Parcel): SeasonAndEpisode {
                return SeasonAndEpisode(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SeasonAndEpisode?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Countries(val countries: List<String>, val useSingleCountry: Boolean) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeStringList records the list size and then each string, so the list length is
            // restored on reading.
            out.writeStringList(countries)
            out.writeInt(if (useSingleCountry) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Countries> {
            override fun createFromParcel(parcel: Parcel): Countries {
                // createStringArrayList returns a new ArrayList, or null only when a null list was
                // written; since countries is non-null, the !! holds on a matching parcel, and an
                // empty list comes back empty.
                return Countries(parcel.createStringArrayList()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Countries?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as Countries; useSingleGenre defaults to false when only the list is given.
     */
    data class Genre(val genres: List<String>, val useSingleGenre: Boolean = false) : UiRawData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(genres)
            out.writeInt(if (useSingleGenre) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Genre> {
            override fun createFromParcel(parcel: Parcel): Genre {
                return Genre(parcel.createStringArrayList()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Genre?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single non-null string, the same layout as Text.
     */
    data class Title(val title: String) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                return Title(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single ZonedDateTime through ParcelCodec, the same layout as Time.
     */
    data class LongStartTime(val time: ZonedDateTime) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            ParcelCodec.write(time, out, flags)
        }

        companion object CREATOR : Parcelable.Creator<LongStartTime> {
            override fun createFromParcel(parcel: Parcel): LongStartTime {
                return LongStartTime(ParcelCodec.create(parcel))
            }

            override fun newArray(size: Int): Array<LongStartTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single non-null string; readString()!! fails the same way as in Text if a null is found at
     * this position.
     */
    data class ChannelName(val channelName: String) : UiRawData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(channelName)
        }

        companion object CREATOR : Parcelable.Creator<ChannelName> {
            override fun createFromParcel(parcel: Parcel): ChannelName {
                return ChannelName(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChannelName?> {
                return arrayOfNulls(size)
            }
        }
    }
}
