/*
 * Connects a catalog section's view model to the product interactors. The three fetch overrides
 * forward their arguments to one interactor, record analytics impressions from the raw result,
 * then map that result to the UI types the base class expects. Sign-in state is offered both as a
 * one-shot Single and as an Observable stream. The section label given at construction is what
 * selects the blocks fetched by getSections, and no state is kept beyond the injected
 * dependencies.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import app.analytics.AnalyticsController
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.content.Block
import app.content.ContentItem
import epg.ChannelEpg
import app.model.Destination
import app.model.Pagination
import pl.draribex.mobile.domain.interactor.ixdador.IsSignInStatusUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.LiveChannelsInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.section.ProductSectionsInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionVodsTilesUseCase
import pl.galverex.androidtv.catalog.sections.SectionViewModel
import section.CatalogSection
import section.SectionViewType
import catalog.util.AbstractSortingType
import org.threeten.bp.ZonedDateTime
import io.reactivex.Observable
import io.reactivex.Single

class ContentSection(
    catalogSectionConst: CatalogSection,
    sectionViewType: SectionViewType,
    private val label: String,
    private val getSections: ProductSectionsInteractor,
    private val trackSignInStatusUseCase: TrackLoginStateUseCase,
    private val isSignInStatusUseCase: IsSignInStatusUseCase,
    private val sectionVodsByIdAndMapToCatalogItemsUseCase: SectionVodsTilesUseCase,
    private val getEpgByDate: LiveChannelsInteractor,
    private val analyticsController: AnalyticsController,
) : SectionViewModel<Destination>(
    catalogSectionConst,
    sectionViewType
) {

    /**
     * Runs after the constructor properties are assigned, so the interactors are already set if
     * initSections reaches the overrides below.
     */
    init {
        initSections()
    }

    /**
     * Arguments go straight to fetchLiveChannels; if that Single fails, no impression is tracked
     * and the error reaches the subscriber as it is.
     */
    override fun getEpgByDate(
        extras: Boolean,
        channelType: Int?,
        siteIds: List<Int>?,
        page: Int,
        dayOffset: Int,
        date: ZonedDateTime
    ): Single<Pair<List<ChannelEpg<Destination>>, ZonedDateTime>> =
        getEpgByDate.fetchLiveChannels(
            extras = extras,
            channelType = channelType,
            siteIds = siteIds,
            page = page,
            dayOffset = dayOffset,
            date = date
        )
            .doOnSuccess {
                // Impressions are built from the raw channel list. The list is only mapped to
                // groups afterwards, and the ZonedDateTime value is passed through unchanged.
                analyticsController.trackImpressions(
                    it.first.toChannelEntries()
                )
            }
            .map { (list, time) ->
                list.toChannelGroups() to time
            }

    override fun isLoggedIn(): Single<Boolean> = isSignInStatusUseCase.isSignedIn()

    /**
     * sorting is split into its sort and order values, and the layout and decoration are converted
     * to their API forms before the use case call; offset, maxResults and tagIds pass through
     * unchanged.
     */
    override fun getSectionVods(
        rightModId: Int,
        maxResults: Int,
        offset: Int,
        tagIds: List<Int>?,
        sectionLabel: String?,
        sorting: AbstractSortingType,
        isFamily: Boolean,
        tilesLayout: TilesLayout,
        titleDecoration: TitleDecoration
    ): Single<Pagination<ContentItem<Destination>>> =
        sectionVodsByIdAndMapToCatalogItemsUseCase(
            rightModId,
            maxResults,
            offset,
            tagIds,
            sectionLabel,
            sorting.sort,
            sorting.order,
            isFamily,
            tilesLayout.toApiLayout(),
            titleDecoration.toApiStyle()
        )
            .doOnSuccess {
                // Impressions come from the items before toProgrammeItems maps them.
                analyticsController.trackImpressions(it.items.toTitleEntries())
            }
            .map {
                // The paging counters are copied as returned and only the items change type, so
                // for example firstResult 20, maxResults 10 and totalCount 57 stay 20, 10 and 57.
                Pagination(
                    firstResult = it.firstResult,
                    maxResults = it.maxResults,
                    totalCount = it.totalCount,
                    items = it.items.toProgrammeItems()
                )
            }

    /**
     * The constructor label, not a per-call value, names the sections to fetch; calculateColumn is
     * handed to the interactor untouched.
     */
    override fun getSections(
        extras: Boolean,
        isFamily: Boolean,
        calculateColumn: (Int, Int) -> Int
    ): Single<List<Block>> =
        getSections.invoke(extras, label, isFamily, calculateColumn)
            .doOnSuccess {
                // Impressions are taken from the flattened blocks before toContainerList builds
                // the list returned to the base class.
                analyticsController.trackImpressions(it.toFlatEntries())
            }
            .map { it.toContainerList() }

    /**
     * Unlike isLoggedIn, this uses trackOnlineState and returns Observable rather than Single.
     */
    override fun observeLoggedIn(): Observable<Boolean> = trackSignInStatusUseCase.trackOnlineState()

}
