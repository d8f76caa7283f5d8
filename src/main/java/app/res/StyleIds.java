package app.res;

/**
 * Each field copies the R.style entry of the same name (style resources read by the code).
 */
public final class StyleIds {
    public static final int Theme_AppCompat_Dialog = R.style.Theme_AppCompat_Dialog;
    public static final int Theme_AppCompat_Light_Dialog_Alert = R.style.Theme_AppCompat_Light_Dialog_Alert;

    private StyleIds() {}
}
