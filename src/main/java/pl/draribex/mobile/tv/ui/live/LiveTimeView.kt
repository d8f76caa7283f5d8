/*
 * A framed label that shows when a programme airs. setPeriod checks the current time against the
 * start and end. While the programme is on air it shows a red bullet and the time range. Otherwise
 * it shows a Polish day abbreviation, the day and month, and then the range.
 */
package pl.draribex.mobile.tv.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.WidgetLiveTimeBinding
import org.threeten.bp.format.DateTimeFormatter
import app.res.DrawableRes
import androidx.core.text.HtmlCompat
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.DayOfWeek
import app.utils.dp

class LiveTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetLiveTimeBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ContextCompat.getDrawable(context, DrawableRes.live_time_view_background)

        val padding = 4.dp
        val paddingVertical = 2.dp
        setPadding(padding, paddingVertical, padding, paddingVertical)
    }

    /**
     * Compares epoch seconds with strict inequalities, so a programme counts as live only strictly
     * between start and end. It is not live at the exact start or end second. now() is read once
     * per side, so the two checks may see slightly different instants.
     */
    fun isLiveAt(startTime: ZonedDateTime, endTime: ZonedDateTime): Boolean {
        return ZonedDateTime.now().toEpochSecond() > startTime.toEpochSecond() && ZonedDateTime.now().toEpochSecond() < endTime.toEpochSecond()
    }

    fun setPeriod(startTime: ZonedDateTime, endTime: ZonedDateTime) {
        // The result is built as HTML either way, because the live branch carries a coloured
        // bullet entity.
        val show = if (isLiveAt(startTime, endTime)) {
            " <font color='#f71d2d'>&#8226;</font>  ${timeFormat.format(startTime)} - ${
                timeFormat.format(
                    endTime
                )
            }"
        } else {
            // Each time is formatted in its own ZonedDateTime's zone, not converted; a start on
            // Wednesday 5 June at 18:00 ending 19:30 gives "ŚR 05.06 18:00 - 19:30".
            val day = dayAbbreviation(startTime.dayOfWeek)
            val date = dateFormat.format(startTime)
            "$day $date ${timeFormat.format(startTime)} - ${timeFormat.format(endTime)}"
        }
        binding.liveText.text = HtmlCompat.fromHtml(show, 63)
    }

    companion object {
        /**
         * The formatters are shared by all instances; threeten DateTimeFormatter is immutable, so
         * one copy serves every view.
         */
        private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
        private val dateFormat = DateTimeFormatter.ofPattern("dd.MM")

        /**
         * The when covers every DayOfWeek value, so it needs no else branch and always returns a
         * label.
         */
        private fun dayAbbreviation(day: DayOfWeek): String {
            return when (day) {
                DayOfWeek.MONDAY -> "PN"
                DayOfWeek.TUESDAY -> "WT"
                DayOfWeek.WEDNESDAY -> "ŚR"
                DayOfWeek.THURSDAY -> "CZ"
                DayOfWeek.FRIDAY -> "PT"
                DayOfWeek.SATURDAY -> "SO"
                DayOfWeek.SUNDAY -> "ND"
            }
        }
    }
}
