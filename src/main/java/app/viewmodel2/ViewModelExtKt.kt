/*
 * Resolves a ViewModel through Koin for a scope. The owner callback supplies the store owner and
 * the state registry, and the arguments are packed into a ViewModelParameter. A ViewModelProvider
 * built with the factory from pickFactory then returns the instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.androidx.viewmodel.resolveInstance
import kotlin.reflect.KClass

fun <T : ViewModel> Scope.getViewModel(
    qualifier: org.koin.core.qualifier.Qualifier?,
    paramsProvider: (() -> Bundle)?,
    owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
): T {
    val storeHolder = owner.invoke()
    // The bundle is read once here and wrapped in a lambda that always returns that same bundle.
    val params = ViewModelParameter(
        clazz,
        qualifier,
        paramsProvider?.invoke()?.let { bundle -> { bundle } },
        parameters,
        storeHolder.storeOwner,
        storeHolder.stateRegistry
    )
    return resolveViewModel(params)
}

fun <T : ViewModel> Scope.resolveViewModel(viewModelParameters: ViewModelParameter<T>): T {
    return ViewModelProvider(
        viewModelParameters.viewModelStoreOwner, pickFactory(viewModelParameters)
    ).resolveInstance(viewModelParameters)
}
