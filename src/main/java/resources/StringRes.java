package resources;

/**
 * Each field copies the R.string entry of the same name (string resources read by the code).
 */
public final class StringRes {
    public static final int settings_audioPickerLabel = R.string.settings_audioPickerLabel;
    public static final int settings_speedPickerLabel = R.string.settings_speedPickerLabel;
    public static final int settings_textPickerLabel = R.string.settings_textPickerLabel;
    public static final int settings_videoPickerLabel = R.string.settings_videoPickerLabel;

    private StringRes() {}
}
