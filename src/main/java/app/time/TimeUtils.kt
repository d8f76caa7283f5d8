package app.time

import java.util.Calendar
import java.util.Date

// Milliseconds between this date and the current calendar time.
fun Date.dateToOffsetMillis(): Long {
    return time - CalendarProvider.calendar().timeInMillis
}

// Subtracts the remainder of millis modulo hour * minute and adds the offset.
// For Calendar.MILLISECOND both are scaled by 1000; any other unit but Calendar.SECOND yields 0.
fun alignTime(millis: Long, hour: Int, minute: Int, nanosecondsToAdd: Int, destUnit: Int): Long {
    val nanoTime: Long
    // A zero hour or minute makes this modulo throw ArithmeticException.
    val remainder = millis % (hour * minute)
    return when (destUnit) {
        Calendar.MILLISECOND -> {
            nanoTime = millis - remainder * 1000
            nanoTime + 1000 * nanosecondsToAdd
        }
        Calendar.SECOND -> {
            // Example: millis 7265, hour 60, minute 60 and offset 5 give 7265 - 65 + 5 = 7205.
            nanoTime = millis - remainder
            nanoTime + nanosecondsToAdd
        }
        else -> 0
    }
}

// Makes a timestamp at or after the current calendar time relative to it.
fun Long.toRelativeMillis(): Long {
    // Earlier timestamps are returned unchanged, not negated or clamped.
    return if (this >= CalendarProvider.calendar().timeInMillis) this - CalendarProvider.calendar().timeInMillis else this
}
