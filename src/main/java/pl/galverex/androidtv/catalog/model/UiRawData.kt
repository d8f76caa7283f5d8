/*
 * Defines a closed set of display values, each a data class that turns itself into Android Parcel
 * data by hand and back again. In each subclass, writeToParcel puts the fields into the Parcel in
 * a fixed order, and the CREATOR in its companion reads them back in that same order. The Parcel
 * stores no field names, so that order is the only contract between writer and reader. Most date
 * values go through DateTimeParceler in matched write and read calls, but
 * EpgHorizontalListItemText uses Java serialization instead.
 */
package pl.galverex.androidtv.catalog.model

import android.os.Parcel
import android.os.Parcelable
import catalog.util.DateTimeParceler
import org.threeten.bp.ZonedDateTime

/**
 * The bytes each subclass writes carry no tag naming the subclass. Period, PeriodWithDayName and
 * PeriodInHours share one layout of two ZonedDateTime values, so which one comes back depends only on
 * the CREATOR used to read it.
 */
sealed class UiRawData : Parcelable {

    /**
     * Stores one Int and nothing else, with no range check, so any Int value, negative ones
     * included, comes back unchanged.
     */
    data class Year(val year: Int) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(year)
        }

        /**
         * Zero means none of this class's fields is a file descriptor, which is true of every
         * subclass here since they hold only numbers, strings and dates.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Year> = object : Parcelable.Creator<Year> {
                override fun createFromParcel(parcel: Parcel): Year {
                    return Year(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Year?> {
                    // The framework fills this array itself, so it only needs to be the right size
                    // with every slot set to null.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same one-Int layout as Year, so the bytes alone cannot tell the two apart.
     */
    data class Rating(val rating: Int) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(rating)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
                override fun createFromParcel(parcel: Parcel): Rating {
                    return Rating(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Rating?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The data field is non-null, so a Parcel written here always holds a real string at this
     * spot.
     */
    data class Text(val data: String) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(data)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel): Text {
                    // The !! throws NullPointerException if the Parcel holds a null string at this
                    // spot, which happens only when the bytes were not written by Text or Title.
                    return Text(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Text?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The time is written by DateTimeParceler and must be read back by its readFromParcel, so the
     * two calls have to stay paired.
     */
    data class Availability(val time: ZonedDateTime) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            DateTimeParceler.writeToParcel(time, out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Availability> = object : Parcelable.Creator<Availability> {
                override fun createFromParcel(parcel: Parcel): Availability {
                    // If readFromParcel returns null, the !! makes this throw instead of building
                    // an Availability with no time.
                    return Availability(DateTimeParceler.readFromParcel(parcel)!!)
                }

                override fun newArray(size: Int): Array<Availability?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same layout as Text, one string, so a Title parcel read with Text.CREATOR would
     * come back as a Text holding the title.
     */
    data class Title(val title: String) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                override fun createFromParcel(parcel: Parcel): Title {
                    return Title(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Title?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same one-date layout as Availability and LongStartTime, and only the CREATOR chosen
     * decides which of the three is rebuilt.
     */
    data class Time(val time: ZonedDateTime) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            DateTimeParceler.writeToParcel(time, out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Time> = object : Parcelable.Creator<Time> {
                override fun createFromParcel(parcel: Parcel): Time {
                    return Time(DateTimeParceler.readFromParcel(parcel)!!)
                }

                override fun newArray(size: Int): Array<Time?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Writes the Int as it is, with no unit conversion; DurationBubble uses the same layout.
     */
    data class Duration(val duration: Int) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(duration)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Duration> = object : Parcelable.Creator<Duration> {
                override fun createFromParcel(parcel: Parcel): Duration {
                    return Duration(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Duration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The two Booleans are written as ints, hd first and then uhd, because this writer stores each
     * flag with writeInt rather than as a bool.
     */
    data class VideoQuality(val hd: Boolean = false, val uhd: Boolean = false) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            // For example, hd = true and uhd = false writes 1 then 0.
            out.writeInt(if(hd) 1 else 0)
            out.writeInt(if(uhd) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<VideoQuality> = object : Parcelable.Creator<VideoQuality> {
                override fun createFromParcel(parcel: Parcel): VideoQuality {
                    // Kotlin evaluates the arguments left to right, so the first readInt goes to
                    // hd and the second to uhd, matching the write order; any nonzero int reads as
                    // true.
                    return VideoQuality(parcel.readInt() != 0, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<VideoQuality?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The value is a Long, so writeLong and readLong must stay paired; reading it with readInt
     * would take the wrong number of bytes and shift every later read.
     */
    data class PurchaseDuration(val durationSecs: Long) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(durationSecs)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PurchaseDuration> =
                object : Parcelable.Creator<PurchaseDuration> {
                    override fun createFromParcel(parcel: Parcel): PurchaseDuration {
                        return PurchaseDuration(parcel.readLong())
                    }

                    override fun newArray(size: Int): Array<PurchaseDuration?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Stores one date in the same layout as Time and Availability.
     */
    data class LongStartTime(val time: ZonedDateTime) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            DateTimeParceler.writeToParcel(time, out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LongStartTime> = object : Parcelable.Creator<LongStartTime> {
                override fun createFromParcel(parcel: Parcel): LongStartTime {
                    return LongStartTime(DateTimeParceler.readFromParcel(parcel)!!)
                }

                override fun newArray(size: Int): Array<LongStartTime?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One Int, so this uses the same layout as Year, Rating, Duration, Price and DurationBubble.
     */
    data class Episode(val episodeNo: Int) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(episodeNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Episode> = object : Parcelable.Creator<Episode> {
                override fun createFromParcel(parcel: Parcel): Episode {
                    return Episode(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Episode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The order is seasonNo, episodeNo, title; for example (2, 5, "Pilot") is written as 2, 5,
     * "Pilot" and read back the same way.
     */
    data class SeasonAndEpisode(
        val seasonNo: Int,
        val episodeNo: Int,
        val title: String
    ) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(seasonNo)
            out.writeInt(episodeNo)
            out.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SeasonAndEpisode> = object : Parcelable.Creator<SeasonAndEpisode> {
                override fun createFromParcel(parcel: Parcel): SeasonAndEpisode {
                    // The reads go into the constructor parameters left to right, so moving an
                    // argument here without changing writeToParcel would swap the season and
                    // episode numbers.
                    return SeasonAndEpisode(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SeasonAndEpisode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The country list comes first and the flag after it, stored as 1 or 0.
     */
    data class Countries(val countries: List<String>, val useSingleCountry: Boolean) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            // An empty list is written as a list of length zero, so it comes back empty and not
            // null.
            out.writeStringList(countries)
            out.writeInt(if(useSingleCountry) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Countries> = object : Parcelable.Creator<Countries> {
                override fun createFromParcel(parcel: Parcel): Countries {
                    // createStringArrayList returns a new ArrayList, so the rebuilt Countries does
                    // not share its list with the one that was written; the !! guards against a
                    // null list marker.
                    return Countries(parcel.createStringArrayList()!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Countries?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same layout as Countries, a string list then a 0 or 1 int, so the two can only be
     * told apart by the CREATOR used.
     */
    data class Genre(val genres: List<String>, val useSingleGenre: Boolean) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(genres)
            out.writeInt(if(useSingleGenre) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Genre> = object : Parcelable.Creator<Genre> {
                override fun createFromParcel(parcel: Parcel): Genre {
                    return Genre(parcel.createStringArrayList()!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Genre?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The Int is written as it is, with no currency or scale applied.
     */
    data class Price(val price: Int) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(price)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
                override fun createFromParcel(parcel: Parcel): Price {
                    return Price(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Price?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The two strings come first and then the two dates, so the reader must take two readString
     * calls before the first readSerializable.
     */
    data class EpgHorizontalListItemText(
        val title: String,
        val day: String,
        val from: ZonedDateTime,
        val to: ZonedDateTime
    ) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(day)
            // These two dates go through Java serialization rather than DateTimeParceler.
            // ZonedDateTime therefore has to stay Serializable, and the read side must use
            // readSerializable in the same order, from before to.
            out.writeSerializable(from)
            out.writeSerializable(to)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<EpgHorizontalListItemText> =
                object : Parcelable.Creator<EpgHorizontalListItemText> {
                    override fun createFromParcel(parcel: Parcel): EpgHorizontalListItemText {
                        return EpgHorizontalListItemText(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readSerializable() as ZonedDateTime,
                            parcel.readSerializable() as ZonedDateTime)
                    }

                    override fun newArray(size: Int): Array<EpgHorizontalListItemText?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The start date is written before till, and the CREATOR reads them in that order; swapping
     * either side alone would reverse the period.
     */
    data class Period(val start: ZonedDateTime, val till: ZonedDateTime) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            DateTimeParceler.writeToParcel(start, out, flags)
            DateTimeParceler.writeToParcel(till, out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Period> = object : Parcelable.Creator<Period> {
                override fun createFromParcel(parcel: Parcel): Period {
                    // The first readFromParcel becomes start and the second becomes till, because
                    // Kotlin evaluates arguments left to right.
                    return Period(DateTimeParceler.readFromParcel(parcel)!!, DateTimeParceler.readFromParcel(parcel)!!)
                }

                override fun newArray(size: Int): Array<Period?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Its layout is the same as Period: two DateTimeParceler dates, start before till.
     */
    data class PeriodWithDayName(val start: ZonedDateTime, val till: ZonedDateTime) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            DateTimeParceler.writeToParcel(start, out, flags)
            DateTimeParceler.writeToParcel(till, out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PeriodWithDayName> = object : Parcelable.Creator<PeriodWithDayName> {
                override fun createFromParcel(parcel: Parcel): PeriodWithDayName {
                    return PeriodWithDayName(DateTimeParceler.readFromParcel(parcel)!!, DateTimeParceler.readFromParcel(parcel)!!)
                }

                override fun newArray(size: Int): Array<PeriodWithDayName?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * boughtDate is written first and validTill second, the same two-date layout as Period.
     */
    data class PeriodInHours(val boughtDate: ZonedDateTime, val validTill: ZonedDateTime) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            DateTimeParceler.writeToParcel(boughtDate, out, flags)
            DateTimeParceler.writeToParcel(validTill, out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PeriodInHours> = object : Parcelable.Creator<PeriodInHours> {
                override fun createFromParcel(parcel: Parcel): PeriodInHours {
                    // The first date read becomes boughtDate; if either read gives null, the !!
                    // throws before any object is built.
                    return PeriodInHours(DateTimeParceler.readFromParcel(parcel)!!, DateTimeParceler.readFromParcel(parcel)!!)
                }

                override fun newArray(size: Int): Array<PeriodInHours?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same one-Int layout as Duration, so these bytes could just as well be read back
     * with Duration.CREATOR.
     */
    data class DurationBubble(val duration: Int) : UiRawData(){
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(duration)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<DurationBubble> =
                object : Parcelable.Creator<DurationBubble> {
                    override fun createFromParcel(parcel: Parcel): DurationBubble {
                        return DurationBubble(parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<DurationBubble?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

}
