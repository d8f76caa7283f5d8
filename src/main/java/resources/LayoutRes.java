package resources;

/**
 * Each field copies the R.layout entry of the same name (layout resources read by the code).
 */
public final class LayoutRes {
    public static final int player_settings_view = R.layout.player_settings_view;

    private LayoutRes() {}
}
