/*
 * Connects a saved-state registry to an owner's lifecycle. Attaching is only allowed while the
 * lifecycle is still INITIALIZED. Restoring attaches first if needed and must happen before
 * STARTED. Saving passes straight to the registry.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateController private constructor(
	private val owner: SavedStateOwner
) {
	val registryController = SavedStateRegistry()
	/**
	 * Set by performAttach, so that performRestore attaches only when no attach has happened yet.
	 */
	private var attached = false
	
	fun performAttach() {
		val lifecycle = owner.lifecycle
		if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
			error("Restarter must be created only during owner's initialization stage")
		}
		
		lifecycle.addObserver(Recreator(owner))
		registryController.performAttach(lifecycle)
		
		attached = true
	}
	
	fun performRestore(bundle: Bundle?) {
		// An implicit attach here still fails unless the owner is INITIALIZED.
		if (!attached) performAttach()
		
		val lifecycle = owner.lifecycle
		if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
			error("performRestore cannot be called when owner is ${lifecycle.currentState}")
		}
		
		registryController.performRestore(bundle)
	}
	
	fun performSave(outBundle: Bundle) {
		registryController.performSave(outBundle)
	}
	
	companion object {
		@JvmStatic
		fun create(owner: SavedStateOwner) = SavedStateController(owner)
	}
}
