/*
 * Groups the view ids of the playback screen's controls as int constants, one per id: the seek bar
 * and its thumb, the skip buttons and their labels, play/pause and buffering, and the volume,
 * live, settings, close and full-screen buttons. It also holds the ids of the episode, header and
 * title views.
 */
package res;

/**
 * Each field copies the R.id entry of the same name (view id resources read by the code).
 */
public final class IdRes {
    /**
     * Fields follow the ASCII order of their names. A field whose R.id entry does not exist stops
     * the class from compiling.
     */
    public static final int closeBtn = R.id.closeBtn;
    public static final int closeController = R.id.closeController;
    public static final int duration_slash = R.id.duration_slash;
    public static final int episode_control_view = R.id.episode_control_view;
    public static final int exo_buffering = R.id.exo_buffering;
    public static final int exo_play_pause = R.id.exo_play_pause;
    public static final int fullScreenBtn = R.id.fullScreenBtn;
    public static final int header = R.id.header;
    public static final int headerRecyclerView = R.id.headerRecyclerView;
    public static final int liveBtn = R.id.liveBtn;
    public static final int mediaRouteBtn = R.id.mediaRouteBtn;
    public static final int next_episode = R.id.next_episode;
    public static final int playback_settings_view = R.id.playback_settings_view;
    public static final int playerSeekBar = R.id.playerSeekBar;
    public static final int player_duration = R.id.player_duration;
    public static final int player_position = R.id.player_position;
    public static final int player_view = R.id.player_view;
    public static final int settingsBtn = R.id.settingsBtn;
    public static final int skipForward = R.id.skipForward;
    public static final int skipForwardText = R.id.skipForwardText;
    public static final int skipRewind = R.id.skipRewind;
    public static final int skipRewindText = R.id.skipRewindText;
    public static final int skip_intro = R.id.skip_intro;
    public static final int stripeImage = R.id.stripeImage;
    public static final int thumbPosition = R.id.thumbPosition;
    public static final int videoTitle = R.id.videoTitle;
    public static final int volumeBtn = R.id.volumeBtn;
    public static final int watch_till_end = R.id.watch_till_end;

    /**
     * The private constructor leaves the class as a holder of constants that is never
     * instantiated.
     */
    private IdRes() {}
}
