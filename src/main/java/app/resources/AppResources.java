package app.resources;

/**
 * Each field copies the app.res.R.string entry of the same name (string resources read by the code).
 */
public final class AppResources {
    public static final int app_name = app.res.R.string.app_name;

    private AppResources() {}
}
