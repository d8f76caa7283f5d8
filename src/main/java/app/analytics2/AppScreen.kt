/*
 * Enumerates app screens, each paired with a fixed lowercase string in link; many strings differ
 * from the constant names, for example Details carries "description" and Programs carries
 * "programmes".
 */
package app.analytics2

/**
 * Constant order is each value's ordinal, so reordering entries changes any ordinal-based result.
 */
enum class AppScreen(val link: String) {
    Home("home_screen"),
    Live("live"),
    Login("login"),
    Register("register"),
    ResetPassword("reset_password"),
    EditPassword("change_password"),
    EditPhoneNumber("change_phone_number"),
    Details("description"),
    Catalogue("catalogue"),
    Player("player"),
    BugReport("report_bug"),
    Programs("programmes"),
    Movies("movies"),
    Search("search_result"),
    Settings("settings"),
    EPG("epg"),

    /**
     * The personal list screen and its four sub-views.
     */
    MyList("my_list"),
    MyListFavourites("favourites"),
    MyListLastWatched("watched"),
    MyListRecorded("recordings"),
    MyListPurchased("bought_materials"),

    /**
     * Profile management, editing and avatar selection screens.
     */
    Profiles("profiles"),
    ManageProfiles("manage_profiles"),
    EditProfile("edit_profile"),
    AddProfile("add_profile"),
    ChooseAvatar("choose_avatar"),

    MyAccount("my_account"),
    MyTransactions("transactions"),
    MyDevices("devices"),
    AddDevice("add_device"),
    Comments("comments"),
    Notifications("notifications"),
    ForgotPassword("forgot_password"),
    EditAgreements("edit_agreements"),
    GeoBlock("geo_blocking"),
    About("about"),
    Unknown("unknown")
}
