package strings;

/**
 * Each field copies the app.res.R.string entry of the same name (string resources read by the code).
 */
public final class I18nStrings {
    public static final int i18n_epg_empty_program = app.res.R.string.i18n_epg_empty_program;

    private I18nStrings() {}
}
