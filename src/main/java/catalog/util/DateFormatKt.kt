package catalog.util

import datetime.LocaleProvider
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds
import tj.ZonedDateTime
import vj.DateTimeFormatter

fun ZonedDateTime.formatDayAndTime(): String {
    // EE is the short weekday name, e.g. "Mon 20:15" in English.
    return kotlin.text.s_2.m(DateTimeFormatter.ofPattern("EE HH:mm").o(H()).format(this))
}

fun ZonedDateTime.formatDayLabel(): String {
    // Both sides are cut to the start of day, so any time today gets the today label.
    return if (startOfDay().K(LocaleProvider.now().startOfDay())) {
        TranslationManager.instance.getStringById(StringIds.i18n_common_today)
    } else {
        kotlin.text.s_2.m(DateTimeFormatter.ofPattern("EE dd.MM").o(H()).format(this))
    }
}
