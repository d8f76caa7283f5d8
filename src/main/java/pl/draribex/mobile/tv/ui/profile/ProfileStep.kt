/*
 * Closed set of profile flow steps, each with title and subtitle strings and a next step.
 */
package pl.draribex.mobile.tv.ui.profile

import androidx.annotation.StringRes

sealed class ProfileStep(@param:StringRes val titleRes: Int, @param:StringRes val subtitleRes: Int) {
    abstract fun nextStep(): ProfileStep
    abstract fun isConfirmation(): Boolean
}
