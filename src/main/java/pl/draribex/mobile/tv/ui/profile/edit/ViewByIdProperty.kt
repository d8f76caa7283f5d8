/*
 * Property delegate that calls findViewById on the owning activity on every read, and throws if no
 * view has that id.
 */
package pl.draribex.mobile.tv.ui.profile.edit

import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Each read does a fresh lookup, so the view is never cached between reads.
 */
class ViewByIdProperty<T : View>(private val id: Int) : ReadOnlyProperty<FragmentActivity, T> {

    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): T =
        thisRef.findViewById<T>(id)!!

}
