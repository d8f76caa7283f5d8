package app.bundle

import playback.Content2

/**
 * T only tags the child item type, as Season does with Episode.
 */
abstract class BaseItem<T>: Content2()
