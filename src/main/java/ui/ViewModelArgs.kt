package ui

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import app.savedstate.SavedStateOwner
import org.koin.core.instance.InstanceContext
import org.koin.core.qualifier.Qualifier
import model.property.Labeled

/**
 * Holds what is needed to resolve one view model; qualifier, initializer, arguments and scope may
 * be null.
 */
class ViewModelArgs<T>(
    val clazz: Labeled<T>,
    val qualifier: Qualifier?,
    val initializer: (() -> InstanceContext)?,
    val arguments: Bundle?,
    val viewModelStore: ViewModelStore,
    val scope: SavedStateOwner?
)
