package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.BadgeView

/**
 * Applies bindings to the view given by [MediaCardPresenter.badgeStub].
 */
fun MediaModifier.withBadge(
    bind: (BadgeView, CatalogItemUiModel<*>) -> Unit
) = withBadgeAndUnbind(bind) {}

/**
 * Applies bindings to the view given by [MediaCardPresenter.badgeStub].
 */
fun MediaModifier.withBadgeAndUnbind(
    bind: (BadgeView, CatalogItemUiModel<*>) -> Unit,
    unbind: (BadgeView) -> Unit
) = then(ViewElement(MediaCardPresenter.badgeId, bind, unbind))
