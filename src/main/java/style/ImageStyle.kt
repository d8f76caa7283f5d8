package style

import badges.createSecondaryBadges
import card.modifiers.MediaModifier

/**
 * The image of a search card: the section cards' media with secondary badges.
 */
object ImageStyle {
    fun instance(): MediaModifier = createSecondaryBadges()
}
