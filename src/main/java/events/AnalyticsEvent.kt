package events

/**
 * The app's analytics events. [eventName] is the event name Firebase and the push SDK receive
 * (VIDEO_PROGRESS's name is a format pattern that takes the progress percentage); [eventLabel] is
 * the label sent with push-SDK custom events.
 */
enum class AnalyticsEvent(val eventName: String, val eventLabel: String) {
    LOGIN("login", "Login"),
    LOGIN_START("login_start", "Login start"),
    LOGIN_ERROR("login_error", "Login error"),
    ACCOUNT_LOGGED("account_logged", "Account logged"),
    NAVIGATION("navigation", "Navigation"),
    SEARCH("search", "Search"),
    SELECT_ITEM_IXLERA("select_item", "Select item"),
    SKIP_INTRO("skip_intro", "Skip intro"),
    NEXT_EPISODE("next_episode", "Next episode"),
    ADD_TO_FAVOURITES("add_to_favourites", "Add to favourites"),
    CONTINUE_VIDEO("continue_video", "Continue video"),
    VIDEO_DETAILS("video_details", "Video details"),
    VIDEO_START("video_start", "Video start"),
    VIDEO_PROGRESS("video_progress_%d", "Video progress"),
    VIDEO_PROGRESS_LIVE("video_progress_live", "Video progress live"),
    VIDEO_FINISH("video_finish", "Video finish"),
    VIDEO_ERROR("video_error", "Video error"),
    VIDEO_PLAYER_OFF("video_player_off", "Video player off"),
    VIDEO_SUBTITLES("video_subtitles", "Video subtitles"),
    VIDEO_COMMERCIALS_START("video_commercials_start", "Video commercials start"),
    VIDEO_COMMERCIALS_CLICK("video_commercials_click", "Video commercials click"),
    VIDEO_COMMERCIALS_ERROR("video_commercials_error", "Video commercials error"),
    VIDEO_COMMERCIALS_FINISH("video_commercials_finish", "Video commercials finish");

    /** The Firebase event name (pattern); the same text as [eventName]. */
    val format: String get() = eventName
}
