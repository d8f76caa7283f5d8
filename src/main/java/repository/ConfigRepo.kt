package repository

/**
 * Configuration of the settings/about screens; implemented by SettingsItems. Its users only hold
 * it.
 */
interface ConfigRepo
