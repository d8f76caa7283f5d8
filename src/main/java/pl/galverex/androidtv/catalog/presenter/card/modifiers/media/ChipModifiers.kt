package pl.galverex.androidtv.catalog.presenter.card.modifiers.media

import android.content.Context
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.catalog.CatalogItemUiModel
import card.modifiers.MediaModifier
import card.modifiers.ViewElement
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

/**
 * Resets chip container and adds given views to it.
 *
 * Applies bindings to the view given by [MediaCardPresenter.chipGroupStub].
 */
fun MediaModifier.withChips(
    vararg chips: (Context, CatalogItemUiModel<*>) -> Chip?
) = bindChipGroup { chipGroup, item ->
    chipGroup.removeAllViews()
    // Factories run in vararg order, so chips appear in that order. A factory returning null adds
    // nothing, and if all return null the group stays empty.
    chips.forEach {
        // Inside run, this is the created chip, not the receiver of withChips.
        it(chipGroup.context, item)?.run { chipGroup.addView(this) }
    }
}

/**
 * Adds given views to chip container.
 *
 * Applies bindings to the view given by [MediaCardPresenter.appendedChipGroupStub].
 */
fun MediaModifier.withChipsAppended(
    vararg chips: (Context, CatalogItemUiModel<*>) -> Chip?
) = appendChipGroup { chipGroup, item ->
    chips.forEach {
        // Nothing is removed first, so chips go after whatever the group already holds. Only the
        // unbind clears it, so binding twice without an unbind in between adds each chip twice.
        it(chipGroup.context, item)?.run { chipGroup.addView(this) }
    }
}

/**
 * Resets chip container and adds given views to it.
 *
 * Applies bindings to the view given by [MediaCardPresenter.resetChipGroupStub].
 */
fun MediaModifier.withChipsReset(
    vararg chips: (Context, CatalogItemUiModel<*>) -> Chip?
) = resetChipGroup { chipGroup, item ->
    chipGroup.removeAllViews()
    // The group was just cleared, so rebinding the same view replaces its chips instead of adding
    // to them.
    chips.forEach {
        it(chipGroup.context, item)?.run { chipGroup.addView(this) }
    }
}

/**
 * Add rating, hd, uhd and media product badge chips.
 *
 * Applies bindings to the view given by [MediaCardPresenter.appendedChipGroupStub].
 */
fun MediaModifier.withMediaChips() = withChipsAppended(
    ::createRatingChip,
    ::createHdChip,
    ::createUhdChip,
    ::createBadgeChip
)

/**
 * Applies bindings to the view given by [MediaCardPresenter.chipGroupStub].
 */
fun MediaModifier.bindChipGroup(
    bind: (ChipGroup, CatalogItemUiModel<*>) -> Unit
) = bindChipGroupAndUnbind(bind, ChipGroup::removeAllViews)

/**
 * Applies bindings to the view given by [MediaCardPresenter.chipGroupStub].
 */
fun MediaModifier.bindChipGroupAndUnbind(
    bind: (ChipGroup, CatalogItemUiModel<*>) -> Unit,
    unbind: (ChipGroup) -> Unit
) = then(ViewElement(MediaCardPresenter.chipGroupStub(), bind, unbind))

/**
 * Applies bindings to the view given by [MediaCardPresenter.appendedChipGroupStub].
 */
fun MediaModifier.appendChipGroup(
    bind: (ChipGroup, CatalogItemUiModel<*>) -> Unit
) = appendChipGroupAndUnbind(bind, ChipGroup::removeAllViews)

/**
 * Applies bindings to the view given by [MediaCardPresenter.appendedChipGroupStub].
 */
fun MediaModifier.appendChipGroupAndUnbind(
    bind: (ChipGroup, CatalogItemUiModel<*>) -> Unit,
    unbind: (ChipGroup) -> Unit
) = then(ViewElement(MediaCardPresenter.appendedChipGroupStub(), bind, unbind))

/**
 * Applies bindings to the view given by [MediaCardPresenter.resetChipGroupStub].
 */
fun MediaModifier.resetChipGroup(
    bind: (ChipGroup, CatalogItemUiModel<*>) -> Unit
) = resetChipGroupAndUnbind(bind, ChipGroup::removeAllViews)

/**
 * Applies bindings to the view given by [MediaCardPresenter.resetChipGroupStub].
 */
fun MediaModifier.resetChipGroupAndUnbind(
    bind: (ChipGroup, CatalogItemUiModel<*>) -> Unit,
    unbind: (ChipGroup) -> Unit
) = then(ViewElement(MediaCardPresenter.resetChipGroupStub(), bind, unbind))

/**
 * Adds live title view.
 *
 * Applies bindings to the view given by [MediaCardPresenter.chipGroupStub].
 */
fun MediaModifier.withLiveChip() = withChips(::createLiveChip)

/**
 * Adds live time view.
 *
 * Applies bindings to the view given by [MediaCardPresenter.resetChipGroupStub].
 */
fun MediaModifier.withLiveTimeChip() = withChipsReset(::createLiveTimeChip)
