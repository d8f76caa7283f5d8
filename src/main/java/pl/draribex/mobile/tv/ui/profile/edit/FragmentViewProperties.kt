package pl.draribex.mobile.tv.ui.profile.edit

import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.properties.ReadOnlyProperty

/**
 * Returns a property delegate that looks up a view of this activity by its [name].
 *
 * @see viewById
 */
fun <T> FragmentActivity.viewByName(name: String): ReadOnlyProperty<FragmentActivity, T> =
    ViewByNameProperty(name)

/**
 * Returns a property delegate that looks up a view of this activity with [FragmentActivity.findViewById].
 *
 * @param id the id of the view to look up
 * @see viewByName
 */
fun <T : View> FragmentActivity.viewById(id: Int): ReadOnlyProperty<FragmentActivity, T> = ViewByIdProperty<T>(id)
