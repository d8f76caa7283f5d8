package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.view.ViewGroup

/**
 * Named unbinder for modifiers that do not need unbinding logic.
 */
internal object EmptyGroupUnbinder : (ViewGroup) -> Unit {
	/**
	 * Nothing to undo, since EmptyGroupBinder changes nothing.
	 */
	private fun unbindGroup(group: ViewGroup) {
		// no-op
	}

	override fun invoke(group: ViewGroup) {
		unbindGroup(group)
	}
}
