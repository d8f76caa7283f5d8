package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope
import ui.b_2
import ui.c_2
import kotlin.reflect.KClass

fun <T : ViewModel> Scope.getViewModel(
    qualifier: ej.a_2?,
    paramsProvider: (() -> Bundle)?,
    owner: () -> ui.a_2,
    clazz: KClass<T>,
    parameters: (() -> dj.a_2)?
): T {
    // The owner lambda runs exactly once, and a given bundle provider is evaluated here, before
    // resolution.
    val storeHolder = owner.invoke()
    val params = b_2(
        clazz,
        qualifier,
        parameters,
        paramsProvider?.invoke(),
        storeHolder.b(),
        storeHolder.a()
    )
    return resolveViewModel(params)
}

fun <T : ViewModel> Scope.resolveViewModel(viewModelParameters: b_2<T>): T {
    return c_2.d(
        c_2.a(this, viewModelParameters),
        viewModelParameters
    )
}
