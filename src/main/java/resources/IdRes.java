package resources;

/**
 * Each field copies the R.id entry of the same name (view id resources read by the code).
 */
public final class IdRes {
    public static final int audioTrackList = R.id.audioTrackList;
    public static final int closeSettings = R.id.closeSettings;
    public static final int speedTrackList = R.id.speedTrackList;
    public static final int subtitlesTrackList = R.id.subtitlesTrackList;
    public static final int videoTrackList = R.id.videoTrackList;

    private IdRes() {}
}
