/*
 * Default ViewSizeResolver implementation. It adds value equality, so two resolvers that share a
 * view and a padding flag compare equal.
 */
package coil.size

import android.view.View

internal class RealViewSizeResolver<T : View>(
    override val view: T,
    override val isSubtractPadding: Boolean,
) : ViewSizeResolver<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RealViewSizeResolver<*> &&
            view == other.view &&
            isSubtractPadding == other.isSubtractPadding
    }

    /**
     * Hashes as 31 times the view hash plus the flag hash, which matches equals.
     */
    override fun hashCode() = 31 * view.hashCode() + isSubtractPadding.hashCode()
}
