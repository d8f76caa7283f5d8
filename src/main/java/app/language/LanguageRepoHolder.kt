/*
 * Holds a SettingsApi reference and defines no behaviour of its own.
 */
package app.language

import repository.SettingsApi

class LanguageRepoHolder(val repo: SettingsApi)
