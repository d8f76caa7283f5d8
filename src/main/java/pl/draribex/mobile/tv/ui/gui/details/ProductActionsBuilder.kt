/*
 * Builds the action lists for a product detail screen and the button views for them. splitActions
 * gives the product actions, derived from numeric icon ids, and the default actions.
 * populateOtherActions rebuilds a container's buttons and its Flow chain from a set of actions.
 * createActionView returns no view for play, rent, buy and sign-in-to-watch actions, so those
 * never appear as buttons here.
 */
package pl.draribex.mobile.tv.ui.gui.details

import app.epg2.ActionItem
import app.epg2.ActionItem.AvailableSoon
import app.epg2.ActionItem.BuyAction
import app.epg2.ActionItem.BuyOnAction
import app.epg2.ActionItem.DetailsAction
import app.epg2.ActionItem.FavouriteAction
import app.epg2.ActionItem.Play
import app.epg2.ActionItem.PlayRent
import app.epg2.ActionItem.RecommendedAction
import app.epg2.ActionItem.SeasonsAction
import app.epg2.ActionItem.SignInAction
import app.epg2.ActionItem.SignInToWatchAction
import app.epg2.ActionItem.TrailerAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import app.databinding.DetailOverviewOtherActionButtonBinding
import app.databinding.FavouriteButtonBindingBase
import pl.draribex.mobile.tv.utils.buildDetailIconIds
import playback.Content2.ContentType
import app.schedule.time.ScheduleFormatter

object ProductActionsBuilder {

    fun populateOtherActions(
        otherActions: Set<ActionItem>,
        layoutInflater: LayoutInflater,
        otherActionsContainer: ViewGroup,
        buttonsChain: Flow,
        onActionButtonClickedListener: (action: ActionItem) -> Unit
    ) {
        // Removes every child except the Flow helper itself. toList snapshots the children first,
        // so removing views does not disturb the iteration.
        otherActionsContainer.children
            .filter { it.id != buttonsChain.id }
            .toList()
            .forEach {
                otherActionsContainer.removeView(it)
                buttonsChain.removeView(it)
            }

        // Actions without a view are dropped by mapNotNull. The rest are added in the set's
        // iteration order.
        otherActions.mapNotNull {
            createActionView(
                action = it,
                inflater = layoutInflater,
                parent = otherActionsContainer,
            )?.apply {
                // A fresh generated id lets the Flow reference each new button by id.
                id = View.generateViewId()
                isClickable = true
                isFocusable = true
                otherActionsContainer.addView(this)
                // Inside apply, `this` is the view, so `it` here is still the action from the
                // outer lambda. The listener's view argument is ignored.
                setOnClickListener { _ -> onActionButtonClickedListener(it) }
            }
        }.map {
            it.id
        }.toIntArray().also {
            // The chain is laid out in the order of these ids, which is the order of the actions.
            buttonsChain.setReferencedIds(it)
        }
    }

    fun inflateActionButton(
        productAction: ActionItem,
        inflater: LayoutInflater,
        group: ViewGroup
    ): ViewDataBinding {
        // Inflated with attachToRoot false; populateOtherActions adds the root to the container
        // itself.
        return DetailOverviewOtherActionButtonBinding.inflate(inflater, group, false)
            .apply {
                setItem(productAction)
            }
    }

    fun inflateCompactActionButton(
        productAction: ActionItem,
        inflater: LayoutInflater,
        group: ViewGroup
    ): ViewDataBinding {
        return FavouriteButtonBindingBase.inflate(inflater, group, false)
            .apply {
                action = productAction
            }
    }

    fun buildProductActions(params: ButtonActionsParams): List<ActionItem> {
        // Each id maps to one action. Id 10 yields Play only when the item is playable, and any id
        // not listed here is dropped.
        return buildDetailIconIds(params)
            .mapNotNull {
                when (it) {
                    10 -> if (params.item.isPlayable) Play(params.item.isAutoplay) else null
                    14 -> TrailerAction
                    18 -> PlayRent(params.item.priceText)
                    16 -> BuyAction
                    24 -> BuyOnAction
                    11 -> SignInAction
                    17 -> SignInToWatchAction
                    23 -> AvailableSoon(ScheduleFormatter.formatDate(params.item.till))
                    else -> null
                }
            }.toMutableList().also {
                // FavouriteAction always goes last and is skipped for OTT_PROGRAMME and OTT_LIVE
                // items.
                if (params.item.type != ContentType.OTT_PROGRAMME && params.item.type != ContentType.OTT_LIVE) {
                    it.add(FavouriteAction)
                }
            }
    }

    fun buildDefaultActions(params: ButtonActionsParams): List<ActionItem> {
        // For a series with seasons where actions are allowed, the result is SeasonsAction,
        // DetailsAction, RecommendedAction, because SeasonsAction is inserted at index 0.
        return buildList {
            add(DetailsAction)
            if (params.isSeriesWithSeasons) {
                add(0, SeasonsAction)
            }
            if (params.isActionAllowed) {
                add(RecommendedAction)
            }
        }
    }

    fun splitActions(params: ButtonActionsParams): Pair<Set<ActionItem>, Set<ActionItem>> {
        val default = buildDefaultActions(params)
        val productActions = buildProductActions(params)
        // toSet keeps list order and collapses duplicates. The first element of the pair is the
        // product actions and the second is the defaults.
        return Pair(productActions.toSet(), default.toSet())
    }

    fun createActionView(
        action: ActionItem,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View? {
        // The subject-less when tests the types in order, so FavouriteAction gets the compact
        // binding and every other remaining action gets the standard one.
        val viewBinding = when {
            action is SignInToWatchAction ||
                    action is BuyAction ||
                    action is Play ||
                    action is PlayRent -> null

            action is FavouriteAction -> action.let { inflateCompactActionButton(it, inflater, parent) }
            else -> action.let { inflateActionButton(it, inflater, parent) }
        }
        return viewBinding?.root
    }

}
