package catalog.util

import feature.Feature

object AdultContentChecker {

    fun isAgeAllowed(age: Int?): Boolean {
        // A null age counts as 0, so it never passes. The feature must also be enabled.
        return (age ?: 0) >= MIN_AGE_FOR_ADULT_CONTENT && Feature.isEnabled()
    }

    private const val MIN_AGE_FOR_ADULT_CONTENT = 18

}
