package pl.galverex.androidtv.catalog.ui.core

/**
 * Sets active with one call, so it can be passed as a function reference.
 */
fun FirstFocusAwareConstraintLayout.applyActive(active: Boolean) {
    this.active = active
}
