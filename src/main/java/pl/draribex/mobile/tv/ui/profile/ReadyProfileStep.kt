/*
 * Confirmation step of the profile flow; advancing from it returns to the manage step, so the two
 * steps loop.
 */
package pl.draribex.mobile.tv.ui.profile

import app.res.StringIds

class ReadyProfileStep : ProfileStep(
    titleRes = StringIds.i18n_subscriber_ready,
    subtitleRes = StringIds.i18n_subscriber_manage_profiles
) {

    override fun isConfirmation(): Boolean = true

    override fun nextStep(): ProfileStep {
        return ManageProfilesStep()
    }
}
