/*
 * Property delegate that returns the fragment's context from requireContext, cast to the requested
 * type.
 */
package pl.draribex.mobile.tv.ui.profile

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentContextDelegate<T : Any> : ReadOnlyProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return thisRef.requireContext() as T
    }
}
