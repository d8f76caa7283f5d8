package background

import androidx.fragment.app.Fragment

/**
 * True when the fragment's view draws a background of its own; false before the view exists.
 */
fun hasCustomBackground(fragment: Fragment): Boolean = fragment.view?.background != null
