/*
 * Supplies a locale that starts as the JVM default at construction and can be reassigned.
 */
package app.locale2

import java.util.Locale

class DefaultLocaleProvider : LocaleProvider {
    override var locale = Locale.getDefault()
}
