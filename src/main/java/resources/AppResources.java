package resources;

/**
 * Each field copies the R.string entry of the same name (string resources read by the code).
 */
public final class AppResources {
    public static final int settings_go_to_website = R.string.settings_go_to_website;
    public static final int settings_privacy_policy = R.string.settings_privacy_policy;
    public static final int settings_regulation = R.string.settings_regulation;
    public static final int settings_terms_of_service = R.string.settings_terms_of_service;

    private AppResources() {}
}
