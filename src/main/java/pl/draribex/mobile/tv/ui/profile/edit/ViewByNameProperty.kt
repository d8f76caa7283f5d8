/*
 * Read-only delegate that returns an entry from the activity's intent extras, cast to the
 * property's type.
 */
package pl.draribex.mobile.tv.ui.profile.edit

import androidx.fragment.app.FragmentActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewByNameProperty<T>(val name: String) : ReadOnlyProperty<FragmentActivity, T> {
    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): T {
        // A blank name falls back to the property's own name, so a property named profile reads
        // the extra "profile".
        val key = if (name.isBlank()) property.name else name
        return thisRef.intent?.extras?.get(key) as T
    }
}
