package playback

/**
 * The live position a playback start may be given.
 */
interface LiveStartParams
