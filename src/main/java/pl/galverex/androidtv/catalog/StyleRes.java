/*
 * Keeps the style resource ids the catalog code applies, under their resource names, as plain int
 * constants.
 */
package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.style entry of the same name (style resources read by the code).
 */
public final class StyleRes {
    public static final int ChipLiveStyle = R.style.ChipLiveStyle;
    public static final int ChipLiveTransparentBackground = R.style.ChipLiveTransparentBackground;
    public static final int RecommendedLiveTitle = R.style.RecommendedLiveTitle;
    /**
     * Underscores stand for the dots of the style's resource name, as R writes them.
     */
    public static final int ShapeAppearanceOverlay_App_CardView_Circle = R.style.ShapeAppearanceOverlay_App_CardView_Circle;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = R.style.ShapeAppearance_MaterialComponents_MediumComponent;
    public static final int TextAppearance_AppCompat_Body2 = R.style.TextAppearance_AppCompat_Body2;
    public static final int TextAppearance_Vod_Overline = R.style.TextAppearance_Vod_Overline;

    /**
     * The private constructor stops instances, so the fields are reached statically.
     */
    private StyleRes() {}
}
