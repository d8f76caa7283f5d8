/*
 * Declares a current Locale that implementers expose for both reading and writing.
 */
package app.locale2

import java.util.Locale

interface LocaleProvider {
    var locale: Locale
}
