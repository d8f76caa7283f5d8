package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.viewmodel2.getViewModel
import kotlin.jvm.functions.Function0
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import ui.StoreHolder

fun <T: ViewModel>
Koin.resolveViewModel(
    qualifier: Qualifier?,
    arguments: Function0<Bundle>?,
    owner: Function0<StoreHolder>,
    clazz: KClass<T>,
    factoryProvider: Function0<ParametersHolder>?
): T {
    // Always resolves against the root scope of this Koin instance, never a child scope.
    return getViewModel(scopeRegistry.rootScope, qualifier, arguments, owner, clazz, factoryProvider)
}
