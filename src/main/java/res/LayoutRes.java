package res;

/**
 * Each field copies the R.layout entry of the same name (layout resources read by the code).
 */
public final class LayoutRes {
    public static final int episode_controller = R.layout.episode_controller;
    public static final int header_recycler_view = R.layout.header_recycler_view;
    public static final int red_galaxy_playback_view = R.layout.red_galaxy_playback_view;

    private LayoutRes() {}
}
