package pl.galverex.androidtv.catalog.ui.core

/**
 * Sets isActive with one call, so it can be passed as a function reference.
 */
fun FirstFocusAwareConstraintLayout.applyActive(active: Boolean) {
    this.isActive = active
}
