package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.color entry of the same name (colour resources read by the code).
 */
public final class ColorIds {
    public static final int login_url_color = R.color.login_url_color;
    public static final int transparent = R.color.transparent;

    private ColorIds() {}
}
