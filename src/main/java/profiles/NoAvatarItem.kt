package profiles

/**
 * The "no avatar" entry at the head of the avatar list; it carries nothing, only its presenter
 * (chosen by this class) matters.
 */
class NoAvatarItem
