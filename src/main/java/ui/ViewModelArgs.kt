/*
 * Carries the inputs for obtaining a view model of class T: an optional Koin qualifier, a lazy
 * InstanceContext factory, an argument Bundle, the target store and an optional saved-state owner.
 */
package ui

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import app.savedstate.SavedStateOwner
import org.koin.core.instance.InstanceContext
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class ViewModelArgs<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val initializer: (() -> InstanceContext)?,
    val arguments: Bundle?,
    val viewModelStore: ViewModelStore,
    val scope: SavedStateOwner?
)
