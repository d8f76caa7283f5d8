/*
 * Profile-management step; it is not a confirmation, and it always advances to the ready step.
 */
package pl.draribex.mobile.tv.ui.profile

import app.res.StringIds

class ManageProfilesStep : ProfileStep(
    titleRes = StringIds.i18n_subscriber_manage_profiles,
    subtitleRes = StringIds.i18n_subscriber_who_is_watching
) {

    override fun isConfirmation(): Boolean = false

    override fun nextStep(): ProfileStep {
        return ReadyProfileStep()
    }

}
