package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import card.modifiers.MediaModifier

/**
 * The standard media chain (image, progress bar, progress visibility, media chips) built on base.
 */
fun mediaModifier(base: MediaModifier): MediaModifier = base
    .shimmerImage()
    .progressBar()
    .progressVisibility()
    .withMediaChips()

/**
 * Media of a wide static tile: the image only, built on base.
 */
fun wideMediaModifier(base: MediaModifier): MediaModifier = base.shimmerImage()
