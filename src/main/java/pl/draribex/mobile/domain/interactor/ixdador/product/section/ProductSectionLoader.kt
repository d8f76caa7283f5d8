/*
 * Builds the home section list: mapSectionList turns catalog sections into Section objects with
 * live programmes, adding bookmark lists when a watched or favourite section exists, then loads
 * each section's own content and drops empty sections. Subclasses supply the data through the
 * abstract methods and calculateColumnCount. Per-section loading first computes a page item limit
 * from the row and column counts, then requests that many items.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.model.Pagination
import app.model.SectionCategory
import app.model.Bookmark
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.SectionTileMapper
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import playback.Content2
import app.bundle.CatalogSection
import app.model.programme.Programme
import org.threeten.bp.ZonedDateTime
import app.home.EpgSection
import app.home.Section
import app.home.Tab
import app.home.TabbedSection
import app.home.TileSection
import app.channel.ChannelSection
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Base class for loading catalog sections and their content; subclasses provide the data sources.
 */
abstract class ProductSectionLoader {

	abstract fun getSubCategoryById(categoryId: Int, name: String? = null): Single<List<SectionCategory>>

	/**
	 * Callers in this class pass only sectionId and limit, so page 0 sorted by title ascending is
	 * what gets requested here.
	 */
	abstract fun getSectionVodsById(
			sectionId: Int,
			categoryId: List<Int>? = null,
			page: Int = 0,
			limit: Int = 100,
			sort: String = "title",
			order: String = "asc"):
			Single<Pagination<Content2>>

	/**
	 * serverNow defaults to a new ServerClock reading taken at each call that omits it.
	 */
	abstract fun getEpgByDate(
			loggedIn: Boolean,
			date: Int? = null,
			categoryId: List<Int>? = null,
			page: Int = 0,
			limit: Int = Int.MAX_VALUE,
			serverNow: ZonedDateTime = ServerClock.getServerNow()
	): Single<Pair<List<ChannelSection>, ZonedDateTime>>

	abstract fun getWatchedList(): Single<List<Bookmark>>

	abstract fun getFavoriteBookmarks(): Single<List<Bookmark>>

	abstract fun getProgrammesById(ids: List<Int>): Single<Map<Int, List<Programme>>>

	protected fun fetchCategories(mainCategoryId: Int): Single<List<Tab>> {
		return getSubCategoryById(mainCategoryId).map(CategoryMapper(mainCategoryId))
	}

	/**
	 * Runs in sequence: the page item limit is computed first, then that many VOD items are
	 * requested and VodPageMapper wraps them into a new TileSection.
	 */
	private fun fetchVodSection(item: TileSection, calculateColumn: (Int, Int) -> Int): Single<Section> {
		return calculatePages(item.rowCount, item.columnCount, calculateColumn).flatMap { pageItemLimit: Int ->
			getSectionVodsById(
				sectionId = item.index,
				limit = pageItemLimit)
		}.map(VodPageMapper(item))
	}

	/**
	 * Sub-categories and VODs are fetched one after the other; PageLimitPairer and
	 * CategoryVodPairer carry the earlier result forward so LiveSectionMapper gets categories and
	 * the VOD page together. A failure at any step fails the whole Single.
	 */
	private fun fetchSeriesSection(item: TabbedSection, calculateColumn: (Int, Int) -> Int): Single<Section> {
		return calculatePages(item.rowCount, item.columnCount, calculateColumn).flatMap { pageItemLimit: Int ->
			getSubCategoryById(item.index, item.title)
					.map(PageLimitPairer(pageItemLimit))
		}.flatMap { (categoryList: List<SectionCategory>,
		             pageItemLimit: Int) ->
			getSectionVodsById(
				sectionId = item.index,
				limit = pageItemLimit)
					.map(CategoryVodPairer(categoryList))
		}.map(LiveSectionMapper(item))
	}

	private fun fetchEpgSection(loggedIn: Boolean,
	                            item: EpgSection,
	                            mainCategoryId: Int): Single<Section> {
		val epgByDateSingle = getEpgByDate(loggedIn, item.position)
		val tabsSingle = fetchCategories(mainCategoryId)

		// zip emits once both the EPG pair and the tabs succeed and fails if either fails; the
		// serverNow from the EPG pair is handed to withSchedule.
		return Single.zip<Pair<List<ChannelSection>, ZonedDateTime>, List<Tab>, Section>(epgByDateSingle, tabsSingle) { (epgItems, serverNow), tabs ->
			item.withSchedule(epgItems, tabs, serverNow)
		}.subscribeOn(Schedulers.io())
	}

	private fun fetchSubCategories(loggedIn: Boolean,
	                               sections: List<Section>,
	                               calculateColumn: (Int, Int) -> Int): Single<List<Section>> {
		// concatMapSingle loads one section at a time and keeps input order, so the output list
		// lines up with sections.
		return Observable.fromIterable(sections).concatMapSingle { item: Section ->
			when {
				// Branches are tried in order and the first match wins; TileSections with
				// UNSET_INDEX and every other section type pass through unchanged.
				item is TabbedSection -> fetchSeriesSection(item, calculateColumn)
				item is TileSection && item.index != SectionTileMapper.UNSET_INDEX -> fetchVodSection(item, calculateColumn)
				item is EpgSection -> fetchEpgSection(loggedIn, item, item.position)
				else -> Single.just(item)
			}
		}.toList()
	}

	/* Fetch watched bookmarks if logged in, otherwise return an empty list. */
	protected fun fetchWatchedIfLoggedIn(loggedIn: Boolean): Single<List<Bookmark>> =
			if (loggedIn) getWatchedList() else Single.just(listOf())

	/* Fetch favorite bookmarks if logged in. */
	protected fun fetchFavoritesIfLoggedIn(loggedIn: Boolean): Single<List<Bookmark>> =
			if (loggedIn) getFavoriteBookmarks() else Single.just(listOf())

	/* Fetch programmes for OTT_LIVE items; returns an empty map if there are none. */
	protected fun getProgrammes(categories: List<CatalogSection>): Single<Map<Int, List<Programme>>> {
		// Collects ids of OTT_LIVE items across all sections; items VOD 5, OTT_LIVE 7 and OTT_LIVE
		// 9 give [7, 9], and no ids means no request.
		val ids = categories.flatMap { section -> section.items.mapNotNull { h -> h.id.takeIf { h.type == Content2.ContentType.OTT_LIVE } } }
		return if (ids.isNotEmpty()) {
			getProgrammesById(ids)
		} else {
			Single.just(mapOf())
		}
	}

	/* Build sections with programmes, without bookmark states. */
	private fun mapSectionsToItems(sections: List<CatalogSection>, isBigSection: Boolean): Single<List<Section>> {
		val sectionsSingle = Single.just(sections)
		val programs = getProgrammes(sections)
		return Single.zip(sectionsSingle, programs, SectionProgrammePairer)
				.map(SectionPairMapper(isBigSection))
	}

	/**
	 * As a member extension, this can be called only where a ProductSectionLoader is the dispatch
	 * receiver, such as inside a subclass.
	 */
	fun Single<Pair<List<CatalogSection>, Boolean>>.mapSectionList(
	                   loggedIn: Boolean,
	                   isBigSection: Boolean,
	                   calculateColumn: (Int, Int) -> Int): Single<List<Section>> {
		// Bookmarks are requested only when a subscriber-watched or subscriber-favourite section
		// exists; the resulting Section list then gets its per-section content before
		// VisibleSectionFilter.
		return flatMap { (sections: List<CatalogSection>, displayAll) ->
			val bigSection = sections.firstOrNull(CatalogSection::isSubscriberWatched)
			val mainCategory = sections.firstOrNull(CatalogSection::isSubscriberFavourite)
			if (bigSection == null && mainCategory == null) {
				mapSectionsToItems(sections, isBigSection)
			} else {
				mapSectionsWithStates(sections, displayAll, isBigSection)
			}
		}.flatMap { sections: List<Section> ->
			fetchSubCategories(loggedIn, sections, calculateColumn)
		}.map(VisibleSectionFilter)
				.subscribeOn(Schedulers.io())
	}

	private fun mapSectionsWithStates(sections: List<CatalogSection>, loggedIn: Boolean, isBigSection: Boolean): Single<List<Section>> {
		val sectionsSingle = Single.just(sections)
		// Each bookmark list is an empty list without a request when the flag is false; zip fails
		// if any of its four sources fails.
		val singleSection = fetchWatchedIfLoggedIn(loggedIn)
		val single = fetchFavoritesIfLoggedIn(loggedIn)
		val singleProgrammes = getProgrammes(sections)
		return Single.zip(sectionsSingle, singleSection, single, singleProgrammes, SectionStatePairer)
				.map(SectionStateMapper(isBigSection))
				.subscribeOn(Schedulers.io())
	}

	/**
	 * Receives the value of calculateColumn(rows, columns) and returns the limit passed to
	 * getSectionVodsById.
	 */
	protected abstract fun calculateColumnCount(numColumn: Int): Int

	private fun calculatePages(rows: Int, columns: Int, calculateColumn: (Int, Int) -> Int): Single<Int> {
		// calculateColumn runs at once on the calling thread, because Single.just takes an already
		// computed value; only calculateColumnCount runs after subscription, on the io scheduler.
		return Single.just(calculateColumn(rows, columns)).map { numColumn -> calculateColumnCount(numColumn) }.subscribeOn(Schedulers.io())
	}

}
