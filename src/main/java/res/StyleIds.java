package res;

/**
 * Each field copies the R.style entry of the same name (style resources read by the code).
 */
public final class StyleIds {
    public static final int TextAppearance_App_Body2 = R.style.TextAppearance_App_Body2;

    private StyleIds() {}
}
