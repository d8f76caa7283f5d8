/*
 * Extension functions that let any Android ComponentCallbacks find a Koin instance and scope,
 * using the object's own ones first.
 */
package koin

import android.content.ComponentCallbacks
import app.di3.KoinAware
import app.di3.KoinScopeAware
import app.di4.KoinHolder
import org.koin.core.Koin
import org.koin.core.scope.Scope
import scope.ScopeOwner

/**
 * ScopeOwner is checked before KoinScopeAware, so an object that is both uses the ScopeOwner
 * scope. Anything else gets the root scope of the Koin that getKoin returns.
 */
fun ComponentCallbacks.getKoinScope(): Scope = when (this) {
    is ScopeOwner -> scope
    is KoinScopeAware -> scope
    else -> getKoin().scopeRegistry.rootScope
}

fun ComponentCallbacks.getKoin(): Koin = when (this) {
    is KoinAware -> getKoin()
    else -> KoinHolder.instance.get()
}
