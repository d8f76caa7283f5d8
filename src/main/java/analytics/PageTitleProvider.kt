/*
 * Maps an AppScreen to a fixed title used in analytics page names.
 */
package analytics

import app.analytics2.AppScreen

object PageTitleProvider {
    fun getPageTitle(pageAppLink: AppScreen): String {
        // Only the twelve listed screens have titles. Any other screen falls to else and gets an
        // empty string, which trackScreen then sends unchanged.
        val pageTitle = when (pageAppLink) {
            AppScreen.Home -> "Strona Główna"
            AppScreen.Login -> "Zaloguj"
            AppScreen.Search -> "Wyszukaj"
            AppScreen.Profiles -> "Profil"
            AppScreen.ManageProfiles -> "Zarządzaj Profilami"
            AppScreen.EditProfile -> "Edytuj Profil"
            AppScreen.AddProfile -> "Dodaj Profil"
            AppScreen.Settings -> "Ustawienia"
            AppScreen.ChooseAvatar -> "Wybierz Awatar"
            AppScreen.Catalogue -> "Katalog"
            AppScreen.Details -> "Detal video"
            AppScreen.MyList -> "Moja lista"
            else -> ""
        }
        return pageTitle
    }

}
