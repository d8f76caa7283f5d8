package app.res;

/**
 * Each field copies the R.color entry of the same name (colour resources read by the code).
 */
public final class ColorResources {
    public static final int backgroundColor = R.color.backgroundColor;
    public static final int background_50 = R.color.background_50;
    public static final int languages_item_text_color_selector = R.color.languages_item_text_color_selector;
    public static final int on_background_40 = R.color.on_background_40;
    public static final int red = R.color.red;
    public static final int surface_50 = R.color.surface_50;
    public static final int text_sec_light = R.color.text_sec_light;
    public static final int transparent = R.color.transparent;
    public static final int validation_error_color = R.color.validation_error_color;
    public static final int white = R.color.white;

    private ColorResources() {}
}
