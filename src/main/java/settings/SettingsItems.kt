/*
 * Declares three fixed settings entries as companion constants and exposes them through items.
 * Each entry pairs a LegalDocumentType with a resource id, a drawable, an empty string and a label
 * fetched from TranslationManager.
 */
package settings

import app.model.LegalDocumentType
import app.model.SettingsItem
import pl.galverex.android.i18n.TranslationManager
import repository.ConfigRepo
import resources.AppResources
import resources.DrawableIds

/**
 * Holds all declared items for the settings screen.
 */
class SettingsItems : ConfigRepo {

    /**
     * Holds the same companion instances in index order 0, 1, 2.
     */
    val items: List<SettingsItem> =
        listOf(REGULATIONS, TERMS_OF_SERVICE, PRIVACY_POLICY)

    companion object {
        // The label is resolved once, when the companion is initialised, so later results from
        // TranslationManager are not reflected in these entries.
        val REGULATIONS =
            SettingsItem(
                0,
                LegalDocumentType.REGULATIONS,
                AppResources.settings_regulation,
                DrawableIds.ic_t_and_c,
                "",
                TranslationManager.getStringById(AppResources.settings_go_to_website)
            )

        val TERMS_OF_SERVICE =
            SettingsItem(
                1,
                LegalDocumentType.TERMS_OF_SERVICE,
                AppResources.settings_terms_of_service,
                DrawableIds.ic_t_and_c,
                "",
                TranslationManager.getStringById(AppResources.settings_go_to_website)
            )

        // Unlike the other two entries, this one uses ic_pp as its drawable.
        val PRIVACY_POLICY =
            SettingsItem(
                2,
                LegalDocumentType.PRIVACY_POLICY,
                AppResources.settings_privacy_policy,
                DrawableIds.ic_pp,
                "",
                TranslationManager.getStringById(AppResources.settings_go_to_website)
            )
    }

}
