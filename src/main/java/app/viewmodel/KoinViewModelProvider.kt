/*
 * Adds a Koin extension that resolves a ViewModel of type T by forwarding all its arguments to
 * getViewModel, together with the root scope of this Koin instance.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.factory.ParametersFactory
import app.viewmodel2.getViewModel
import callback.Callback
import headers.Qualifier
import model.property.Labeled
import org.koin.core.Koin
import ui.StoreHolder

fun <T: ViewModel>
Koin.resolveViewModel(
    qualifier: Qualifier?,
    arguments: Callback<Bundle>?,
    owner: Callback<StoreHolder>,
    clazz: Labeled<T>,
    factoryProvider: Callback<ParametersFactory>?
): T {
    return getViewModel(scopeRegistry.rootScope, qualifier, arguments, owner, clazz, factoryProvider)
}
