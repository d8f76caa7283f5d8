/*
 * Caches two Long limits in memory, backed by the private BADGE_INFO SharedPreferences file, with
 * lazy loading and write-through setters.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences

class BadgeInfoDao(context: Context) {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, 0)

    /**
     * -1 marks the value as not loaded. Each get reads preferences while the field is -1, so a
     * missing key or a stored -1 triggers a fresh read on every access.
     */
    var newDaysLimit: Long = -1
        get() {
            if (field == -1L) {
                field = sharedPreferences.getLong(NEW_DAYS_LIMIT, -1)
            }
            return field
        }
        set(value) {
            // apply writes to disk in the background, but the in-memory preferences and the field
            // update at once, so the next get returns the new value.
            sharedPreferences
                    .edit()
                    .putLong(NEW_DAYS_LIMIT, value)
                    .apply()

            field = value
        }

    /**
     * Same lazy load and write-through as newDaysLimit, under its own key.
     */
    var lastChanceDaysLimit: Long = -1
        get() {
            if (field == -1L) {
                field = sharedPreferences.getLong(LAST_CHANCE_DAYS_LIMIT, -1)
            }
            return field
        }
        set(value) {
            sharedPreferences
                    .edit()
                    .putLong(LAST_CHANCE_DAYS_LIMIT, value)
                    .apply()

            field = value
        }

    private companion object {

        private const val SHARED_PREF_NAME = "BADGE_INFO"

        private const val NEW_DAYS_LIMIT = "NEW_DAYS_LIMIT"
        private const val LAST_CHANCE_DAYS_LIMIT = "LAST_CHANCE_DAYS_LIMIT"
    }
}
