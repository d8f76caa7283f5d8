package pl.draribex.mobile.tv.ui.profile

import androidx.fragment.app.Fragment
import app.delegate.b_2
import model.property.Readable

class FragmentContextDelegate<T : Any> : b_2<Fragment, T> {

    override fun a(thisRef: Fragment, property: Readable<*>): T {
        // Valid only while the fragment is attached, because requireContext throws otherwise.
        return thisRef.requireContext() as T
    }
}
