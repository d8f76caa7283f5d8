/*
 * Exposes a SettingsApi reference as its only member, with no methods.
 */
package app.language

import repository.SettingsApi

class LanguageRepoUseCase(val repo: SettingsApi)
