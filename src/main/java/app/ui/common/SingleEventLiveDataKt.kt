/*
 * Fires a Unit event through setValue, so call it on the main thread.
 */
package app.ui.common

fun SingleEventLiveData<Unit>.emit() = setValue(Unit)
