package consent

import pl.draribex.mobile.domain.ConsentManager

/**
 * Holds the consent manager ConsentFactory resolves; it has no behavior of its own.
 */
class ConsentInteractor(
    private val consentManager: ConsentManager,
)
