package resources;

/**
 * Each field copies the R.string entry of the same name (string resources read by the code).
 */
public final class Strings {
    public static final int geoblockade_dialog_message = R.string.geoblockade_dialog_message;
    public static final int geoblockade_dialog_title = R.string.geoblockade_dialog_title;

    private Strings() {}
}
