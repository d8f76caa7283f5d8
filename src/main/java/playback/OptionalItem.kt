package playback

/**
 * A value that may be missing: a [Wrapper] whose value is null when there is none.
 */
typealias OptionalItem<T> = Wrapper<T?>
