package cardmedia

import card.modifiers.MediaModifier
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.mediaModifier
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.shimmerImage

/**
 * The media of a default (landscape) card: image, progress and the media chips.
 */
fun defaultCardMedia(): MediaModifier = mediaModifier(MediaModifier)

/**
 * The media of a portrait (poster) card: the image only; mediaModifier adds progress and chips
 * for playable items.
 */
fun portraitCardMedia(): MediaModifier = MediaModifier.shimmerImage()
