package app.res;

/**
 * Each field copies the R.attr entry of the same name (theme attribute resources read by the code).
 */
public final class ColorRes {
    public static final int colorPrimary = R.attr.colorPrimary;

    private ColorRes() {}
}
