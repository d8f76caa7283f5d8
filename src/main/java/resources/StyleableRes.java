package resources;

/**
 * Each field copies the R.styleable entry of the same name (styleable resources read by the code).
 */
public final class StyleableRes {
    public static final int[] SettingsView = R.styleable.SettingsView;
    public static final int SettingsView_audioPickerLabel = R.styleable.SettingsView_audioPickerLabel;
    public static final int SettingsView_speedPickerLabel = R.styleable.SettingsView_speedPickerLabel;
    public static final int SettingsView_textPickerLabel = R.styleable.SettingsView_textPickerLabel;
    public static final int SettingsView_videoPickerLabel = R.styleable.SettingsView_videoPickerLabel;

    private StyleableRes() {}
}
