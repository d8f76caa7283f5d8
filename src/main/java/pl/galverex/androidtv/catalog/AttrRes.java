package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.attr entry of the same name (theme attribute resources read by the code).
 */
public final class AttrRes {
    public static final int backgroundColor = R.attr.backgroundColor;
    public static final int colorOnSurface = R.attr.colorOnSurface;
    public static final int colorOnSurfaceVariant = R.attr.colorOnSurfaceVariant;
    public static final int colorPrimaryVariant = R.attr.colorPrimaryVariant;
    public static final int colorSecondary = R.attr.colorSecondary;
    public static final int colorSurface = R.attr.colorSurface;
    public static final int textAppearanceHeadline6 = R.attr.textAppearanceHeadline6;

    private AttrRes() {}
}
