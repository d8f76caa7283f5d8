/*
 * Formats a ZonedDateTime as capitalized short weekday text in its own zone.
 */
package catalog.util

import locale.LocaleProvider
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

fun ZonedDateTime.formatDayAndTime(): String {
    return DateTimeFormatter.ofPattern("EE HH:mm").withZone(zone).format(this).capitalize()
}

fun ZonedDateTime.formatDayLabel(): String {
    // Both sides are set to midnight; equal instants give the translated today label, otherwise
    // weekday plus dd.MM.
    return if (startOfDay().isEqual(LocaleProvider.now().startOfDay())) {
        TranslationManager.getStringById(StringIds.i18n_common_today)
    } else {
        DateTimeFormatter.ofPattern("EE dd.MM").withZone(zone).format(this).capitalize()
    }
}
