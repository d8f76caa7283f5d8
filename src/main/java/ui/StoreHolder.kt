/*
 * Holds a ViewModelStore plus an optional saved-state owner.
 */
package ui

import app.savedstate.SavedStateOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreHolder(
    val store: ViewModelStore,
    val extras: SavedStateOwner? = null,
) {

    companion object {

        fun create(storeOwner: ViewModelStoreOwner): StoreHolder {
            // Takes only the owner's store, so extras stays null.
            return StoreHolder(storeOwner.viewModelStore)
        }
    }
}
