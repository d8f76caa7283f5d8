/*
 * Supplies fragments a read-only property delegate of any type, built by FragmentContextDelegate.
 */
package pl.draribex.mobile.tv.ui.profile

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun <T> Fragment.fragmentProperty(): ReadOnlyProperty<Fragment, T> = FragmentContextDelegate()
