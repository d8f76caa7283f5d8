/*
 * Converts domain content (sections, content items, products, tabs, channels and sorting settings)
 * into the UI models and analytics records used by the TV screens. Data flows top-down:
 * toSectionUiModel dispatches on the section type, each section maps its elements with a list
 * mapper, and EPG and bundle items go down further into per-product tiles through
 * toScheduleEntries and the to…Tile functions. Enums between layers are matched by constant name,
 * image choice goes through selectImageUri, and decorations go through toDecorationUiModel. Every
 * mapper is a pure function with no shared state, so the order in which they are called does not
 * matter.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import analytics.AnalyticsItem
import app.home.BundleItem
import bundleui.BundleUiModel
import catalog.EpisodeProduct
import catalog.LiveProduct
import catalog.ProgrammeProduct
import catalog.SeriesProduct
import channel.Channel
import channel.ChannelProgramme
import channel.ProgrammeDetails
import content.BannerItem
import content.BannerSection
import app.home.BillboardSection
import content.CarouselSection
import content.CatalogSection
import content.ContentItem
import app.home.EmptySection
import content.EpgItem
import app.home.EpgSection
import app.content.GridSection
import app.content.HeaderSection
import content.HighlightSection
import content.ListSection
import app.content.LogoSection
import app.home.PosterSection
import app.content.PromoSection
import app.home.RibbonSection
import content.Section
import app.home.SortOption
import content.Sorting
import app.home.TabbedSection
import content.TileSection
import decoration.DecorationUiModel
import app.model.Destination
import model.Tag
import pl.draribex.mobile.domain.interactor.ixdador.product.section.ItemDecoration
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toItemDecoration
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.sections.withDefaultFlags
import product.Product
import product.VodProduct
import scheduleui.ChannelProgrammeUiModel
import scheduleui.ChannelUiModel
import scheduleui.EmptyScheduleEntry
import scheduleui.ProgrammeDetailsUiModel
import scheduleui.ScheduleEntry
import scheduleui.TagUiModel
import section.ClipProduct
import section.SectionSettings
import sectionui.BannerItemUiModel
import sectionui.BannerSectionUiModel
import sectionui.BillboardSectionUiModel
import sectionui.CarouselSectionUiModel
import sectionui.CatalogSectionUiModel
import sectionui.ContentItemUiModel
import sectionui.EmptySectionUiModel
import sectionui.EpgItemUiModel
import sectionui.EpgSectionUiModel
import sectionui.GridSectionUiModel
import sectionui.HeaderSectionUiModel
import sectionui.HighlightSectionUiModel
import sectionui.ListSectionUiModel
import sectionui.LogoSectionUiModel
import sectionui.PosterSectionUiModel
import sectionui.PromoSectionUiModel
import sectionui.RibbonSectionUiModel
import sectionui.SectionUiModel
import sectionui.SortOptionUiModel
import sectionui.TabbedSectionUiModel
import sectionui.TileSectionUiModel
import catalog.util.AbstractSortingType
import catalog.util.CreatedAtAscSorting
import catalog.util.CreatedAtDescSorting
import catalog.util.TitleAscendingSort
import catalog.util.TitleDescendingSort
import catalog.util.YearAscendingSort
import catalog.util.YearSortingType
import strings.I18nStrings
import tab.Tab
import tab.TabItem
import tabui.TabItemUiModel
import tabui.TabUiModel
import tiles.ClipTile
import playback.ContentType
import tiles.EpisodeTile
import tiles.LiveTile
import tiles.PlaybackState
import tiles.ProgrammeTile
import tiles.SectionHeaderStyle
import tiles.SeriesTile
import tiles.TilesLayout
import tiles.VodTile
import time.DateTime

// Enum conversions match constants by name and fall back to a default when none matches.
fun SectionSettings.HeaderStyle.toSectionHeaderStyle(): SectionHeaderStyle =
    SectionHeaderStyle.values().firstOrNull { it.name == name } ?: SectionHeaderStyle.NONE

/**
 * The name comparison is case-sensitive and needs an exact match. Any Product.Type whose name has
 * no twin in ContentType becomes NOT_KNOWN instead of throwing.
 */
fun Product.Type.toContentType(): ContentType =
    ContentType.values().firstOrNull { it.name == name } ?: ContentType.NOT_KNOWN

/**
 * Branches are tested top to bottom and the first one whose sort and order both equal a reference
 * instance wins, so if two types ever shared a pair, the earlier one would be chosen. A pair that
 * matches none of the six, including a partial match on sort alone, yields CreatedAtAscSorting.
 * For example, a Sorting carrying TitleDescendingSort's sort and order returns a new
 * TitleDescendingSort.
 */
fun Sorting.toSortingType(): AbstractSortingType = when {
    sort == CreatedAtAscSorting().sort && order == CreatedAtAscSorting().order -> CreatedAtAscSorting()
    sort == CreatedAtDescSorting().sort && order == CreatedAtDescSorting().order -> CreatedAtDescSorting()
    sort == TitleAscendingSort().sort && order == TitleAscendingSort().order -> TitleAscendingSort()
    sort == TitleDescendingSort().sort && order == TitleDescendingSort().order -> TitleDescendingSort()
    sort == YearAscendingSort().sort && order == YearAscendingSort().order -> YearAscendingSort()
    sort == YearSortingType().sort && order == YearSortingType().order -> YearSortingType()
    else -> CreatedAtAscSorting()
}

/**
 * Maps a single item without looking at its subtype. Unlike the generic branch of
 * toContentItemUiModels, it takes the 16:9 cover as the main image, passes no position, and always
 * starts with an empty playback state.
 */
fun ContentItem.toContentItemUiModel(): ContentItemUiModel<Destination> = ContentItemUiModel(
    id,
    type.toContentType(),
    destination,
    title,
    imageCover16x9Uri,
    selectImageUri(imageCover16x9Uri, artwork16x9Uri, artwork1x1Uri),
    lead,
    shortLead,
    isPaid,
    tags.toTagUiModels(),
    rating,
    link,
    year,
    decoration.toDecorationUiModel(),
    PlaybackState.empty(),
    duration,
    false,
    null,
    payload,
    highlighted,
    tilesLayout = tilesLayout.toTilesLayout(),
    isAvailable = isAvailable,
    progress = progress
)

/**
 * Dispatches on the runtime type of each item, testing BannerItem, EpgItem and BundleItem in that
 * order before the generic branch, so output order and count always match the input. Only the
 * banner branch applies withDefaultFlags to its decoration.
 */
fun List<ContentItem>.toContentItemUiModels(): List<ContentItemUiModel<Destination>> = map { item ->
    val uiModel: ContentItemUiModel<Destination> = when (item) {
        is BannerItem -> BannerItemUiModel(
            item.id,
            item.type.toContentType(),
            item.destination,
            item.title,
            item.imageUri,
            item.link,
            item.decoration.toDecorationUiModel().withDefaultFlags(),
            item.isPaid,
            false,
            null,
            item.payload,
            item.highlighted,
            item.position,
            item.tilesLayout.toTilesLayout()
        )
        is EpgItem -> EpgItemUiModel(
            item.id,
            item.type.toContentType(),
            item.destination,
            item.title,
            item.imageUri,
            item.link,
            item.columns,
            item.isPaid,
            item.programmes.toScheduleEntries(item.highlighted, item.tilesLayout.toTilesLayout()),
            item.channels.toChannelUiModels(),
            item.isExpandable,
            PlaybackState.empty(),
            false,
            null,
            item.payload,
            item.highlighted,
            item.tilesLayout.toTilesLayout()
        )
        is BundleItem -> {
            // Series and programme are optional. A missing one leaves its tile null rather than
            // skipping the bundle. Both tiles take the item's own tilesLayout, while the bundle
            // model uses bundleTilesLayout, which falls back to NOT_KNOWN when null.
            val seriesTile = item.series?.toSeriesTile(item.highlighted, item.tilesLayout.toTilesLayout())
            val programmeTile = item.programme?.toProgrammeTile(item.highlighted, item.tilesLayout.toTilesLayout())
            BundleUiModel(
                seriesTile,
                programmeTile,
                item.validUntil,
                playbackState(item.isPurchased, item.isRenewable, false, null, null, null, null, null),
                null,
                item.highlighted,
                item.payload,
                item.bundleName,
                item.since,
                item.till,
                item.bundleTilesLayout?.toTilesLayout() ?: TilesLayout.NOT_KNOWN,
                item.isAvailable
            )
        }
        else -> ContentItemUiModel(
            item.id,
            item.type.toContentType(),
            item.destination,
            item.title,
            item.imageUri,
            selectImageUri(item.imageCover16x9Uri, item.artwork16x9Uri, item.artwork1x1Uri),
            item.lead,
            item.shortLead,
            item.isPaid,
            item.tags.toTagUiModels(),
            item.rating,
            item.link,
            item.year,
            item.decoration.toDecorationUiModel(),
            PlaybackState.empty(),
            item.duration,
            false,
            null,
            item.payload,
            item.highlighted,
            item.position,
            tilesLayout = item.tilesLayout.toTilesLayout(),
            isAvailable = item.isAvailable,
            progress = item.progress
        )
    }
    // The explicit ContentItemUiModel<Destination> type on uiModel makes every branch, including
    // BundleUiModel, return one common type from the lambda.
    uiModel
}

/**
 * position is the zero-based index in this list, so the third item is reported with position 2.
 * type is the enum constant name as a string.
 */
fun List<ContentItem>.toAnalyticsItems(): List<AnalyticsItem> = mapIndexed { index, item ->
    AnalyticsItem(item.title, item.id, type = item.type.name, position = index)
}

/**
 * Keeps the order and count of the sections, since each goes through toSectionUiModel.
 */
fun List<Section>.toSectionUiModels(): List<SectionUiModel> = map { toSectionUiModel(it) }

/**
 * Builds the same model as the TileSection branch of toSectionUiModel, so the two should be
 * changed together.
 */
fun TileSection.toTileSectionUiModel(): TileSectionUiModel<Destination> = TileSectionUiModel(
    title,
    subtitle,
    label,
    elements.toContentItemUiModels(),
    null,
    id,
    tilesLayout.toTilesLayout(),
    headerStyle.toSectionHeaderStyle()
)

/**
 * highlighted and tilesLayout come from the caller, usually the owning EPG or bundle item, and are
 * not read from the product. The decoration is derived from the product itself through
 * toItemDecoration.
 */
fun LiveProduct.toLiveTile(highlighted: Boolean, tilesLayout: TilesLayout): LiveTile<Destination> = LiveTile(
    id,
    type.toContentType(),
    destination,
    selectImageUri(imageCover16x9Uri, artwork16x9Uri, artwork1x1Uri),
    slug,
    lead,
    shortLead,
    toItemDecoration().toDecorationUiModel(),
    PlaybackState.empty(),
    title,
    originalTitle,
    description,
    year,
    isPaid,
    tags.toTagUiModels(),
    rating,
    countries,
    null,
    highlighted,
    tilesLayout
)

/**
 * Passes its arguments by position, so their order must stay in step with the PlaybackState
 * constructor.
 */
fun playbackState(
    isWatched: Boolean,
    isFavourite: Boolean,
    isDownloaded: Boolean,
    lastWatched: DateTime?,
    progress: Int?,
    duration: Int?,
    position: Int?,
    payload: Any?
): PlaybackState = PlaybackState(isWatched, isFavourite, isDownloaded, lastWatched, progress, duration, position, payload)

// Prefers the 16:9 artwork, then the 1:1 artwork, and falls back to the cover.
fun selectImageUri(imageCover16x9Uri: String, artwork16x9Uri: String, artwork1x1Uri: String): String = when {
    // isNotBlank treats whitespace-only strings as missing. With artwork16x9Uri " " and
    // artwork1x1Uri "a.png", the result is "a.png". The cover is returned even when it is blank
    // too.
    artwork16x9Uri.isNotBlank() -> artwork16x9Uri
    artwork1x1Uri.isNotBlank() -> artwork1x1Uri
    else -> imageCover16x9Uri
}

/**
 * Copies genre, category, country, year and rating one to one, with no defaults.
 */
fun ProgrammeDetails.toProgrammeDetailsUiModel(): ProgrammeDetailsUiModel =
    ProgrammeDetailsUiModel(genre, category, country, year, rating)

/**
 * Produces one UI model per programme, in order, with the details converted as a nested model.
 */
fun List<ChannelProgramme>.toChannelProgrammeUiModels(): List<ChannelProgrammeUiModel> = map {
    ChannelProgrammeUiModel(it.id, it.title, it.since, it.till, it.imageUri, it.details.toProgrammeDetailsUiModel())
}

/**
 * Covers the banner and billboard sections. Decorations get withDefaultFlags, and the
 * playback-related arguments are fixed to false and null.
 */
fun List<BannerItem>.toBannerItemUiModels(): List<BannerItemUiModel<Destination>> = map { item ->
    BannerItemUiModel(
        item.id,
        item.type.toContentType(),
        item.destination,
        item.title,
        item.imageUri,
        item.link,
        item.decoration.toDecorationUiModel().withDefaultFlags(),
        item.isPaid,
        false,
        null,
        item.payload,
        item.highlighted,
        item.position,
        item.tilesLayout.toTilesLayout()
    )
}

/**
 * Matches the EpgItem branch of toContentItemUiModels. Each programme in the item becomes a
 * schedule entry that inherits the item's highlighted flag and tiles layout.
 */
fun List<EpgItem>.toEpgItemUiModels(): List<EpgItemUiModel<Destination>> = map { item ->
    EpgItemUiModel(
        item.id,
        item.type.toContentType(),
        item.destination,
        item.title,
        item.imageUri,
        item.link,
        item.columns,
        item.isPaid,
        item.programmes.toScheduleEntries(item.highlighted, item.tilesLayout.toTilesLayout()),
        item.channels.toChannelUiModels(),
        item.isExpandable,
        PlaybackState.empty(),
        false,
        null,
        item.payload,
        item.highlighted,
        item.tilesLayout.toTilesLayout()
    )
}

/**
 * Types are tested in order, and any Section subtype not listed falls to an EmptySectionUiModel
 * that keeps its id, layout and header style, so no section is dropped. Constructor arguments are
 * positional and their order differs between kinds: for example, TabbedSection passes title,
 * label, subtitle, while PromoSection passes label, title, subtitle. A null headline on
 * HeaderSection becomes an empty string.
 */
fun toSectionUiModel(item: Section): SectionUiModel = when (item) {
    is BannerSection -> BannerSectionUiModel(
        item.label, item.elements.toBannerItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is BillboardSection -> BillboardSectionUiModel(
        item.label, item.elements.toBannerItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is EpgSection -> EpgSectionUiModel(
        item.label, item.elements.toEpgItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is PosterSection -> PosterSectionUiModel(
        item.title, item.subtitle, item.label, item.elements.toContentItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is ListSection -> ListSectionUiModel(
        item.title, item.subtitle, item.label, item.elements.toContentItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is GridSection -> GridSectionUiModel(
        item.title, item.subtitle, item.label, item.elements.toContentItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is EmptySection -> EmptySectionUiModel(
        id = item.id,
        tilesLayout = item.tilesLayout.toTilesLayout(),
        headerStyle = item.headerStyle.toSectionHeaderStyle()
    )
    is TabbedSection -> TabbedSectionUiModel(
        item.title, item.label, item.subtitle, item.tabs.toTabUiModels(), item.sortOptions.toSortOptionUiModels(),
        null, item.id, item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is PromoSection -> PromoSectionUiModel(
        item.label, item.title, item.subtitle, item.description, item.elements.toContentItemUiModels(), item.footer,
        null, item.id, item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is CatalogSection -> CatalogSectionUiModel(
        item.label, item.title, item.subtitle, item.description, item.elements.toContentItemUiModels(), item.footer,
        item.sortOptions.toSortOptionUiModels(), item.sorting.toSortingType(),
        null, item.id, item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is HeaderSection -> HeaderSectionUiModel(
        item.label, item.title, item.subtitle, item.headline ?: "", item.elements.toContentItemUiModels(),
        item.footer, null, item.id, item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is LogoSection -> LogoSectionUiModel(
        item.title, item.subtitle, item.label, item.elements.toContentItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is CarouselSection -> CarouselSectionUiModel(
        item.title, item.subtitle, item.label, item.elements.toContentItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is HighlightSection -> HighlightSectionUiModel(
        item.title, item.subtitle, item.label, item.elements.toContentItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is RibbonSection -> RibbonSectionUiModel(
        item.title, item.subtitle, item.description, item.label, item.elements.toContentItemUiModels(), null,
        item.id, item.footer, item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    is TileSection -> TileSectionUiModel(
        item.title, item.subtitle, item.label, item.elements.toContentItemUiModels(), null, item.id,
        item.tilesLayout.toTilesLayout(), item.headerStyle.toSectionHeaderStyle()
    )
    else -> EmptySectionUiModel(
        id = item.id,
        tilesLayout = item.tilesLayout.toTilesLayout(),
        headerStyle = item.headerStyle.toSectionHeaderStyle()
    )
}

/**
 * Reverses toTilesLayout. A round trip keeps a constant only when its name exists in both enums,
 * otherwise it ends up as NOT_KNOWN.
 */
fun TilesLayout.toSectionTilesLayout(): SectionSettings.TilesLayout =
    SectionSettings.TilesLayout.values().firstOrNull { it.name == name } ?: SectionSettings.TilesLayout.NOT_KNOWN

/**
 * Reverses toSectionHeaderStyle. A style name missing from SectionSettings.HeaderStyle maps to
 * NONE.
 */
fun SectionHeaderStyle.toHeaderStyle(): SectionSettings.HeaderStyle =
    SectionSettings.HeaderStyle.values().firstOrNull { it.name == name } ?: SectionSettings.HeaderStyle.NONE

/**
 * Copies id, name and type for each tag, keeping the list order.
 */
fun List<Tag>.toTagUiModels(): List<TagUiModel> = map { TagUiModel(it.id, it.name, it.type) }

/**
 * The image is chosen through selectImageUri, and the final argument is always null.
 */
fun List<TabItem>.toTabItemUiModels(): List<TabItemUiModel<Destination>> = map { item ->
    TabItemUiModel(
        item.tabId,
        item.position,
        item.id,
        item.title,
        item.type.toContentType(),
        item.lead,
        item.subtitle,
        item.rating,
        item.year,
        selectImageUri(item.imageCover16x9Uri, item.artwork16x9Uri, item.artwork1x1Uri),
        item.decoration.toDecorationUiModel(),
        item.isPaid,
        item.payload,
        item.highlighted,
        item.link,
        item.duration,
        null
    )
}

/**
 * Each tab's items are mapped by toTabItemUiModels. Tab order is kept as given and not sorted by
 * tab.order.
 */
fun List<Tab>.toTabUiModels(): List<TabUiModel<Destination>> = map { tab ->
    TabUiModel(
        tab.id,
        tab.title,
        tab.slug,
        tab.isDefault,
        tab.iconUri,
        tab.order,
        tab.payload,
        tab.items.toTabItemUiModels()
    )
}

/**
 * Flattens all tabs into one list in tab order, then item order, so two tabs with 3 and 2 items
 * give 5 entries. Each entry carries its tab's title and id as the list name and id, but no
 * position.
 */
fun List<Tab>.toTabAnalyticsItems(): List<AnalyticsItem> {
    val analyticsItems = ArrayList<AnalyticsItem>()
    for (tab in this) {
        // map is used only for its side effect of appending to analyticsItems, and its result is
        // discarded.
        tab.items.map { item ->
            analyticsItems.add(
                AnalyticsItem(item.title, item.id, type = item.type.name, listName = tab.title, listId = tab.id)
            )
        }
    }
    // An empty tab list, or tabs with no items, gives an empty list.
    return analyticsItems
}

/**
 * A null displayTitle becomes an empty string rather than falling back to title. seasonNumber is
 * passed through unchanged.
 */
fun EpisodeProduct.toEpisodeTile(highlighted: Boolean, tilesLayout: TilesLayout): EpisodeTile<Destination> =
    EpisodeTile(
        id,
        type.toContentType(),
        destination,
        selectImageUri(imageCover16x9Uri, artwork16x9Uri, artwork1x1Uri),
        slug,
        lead,
        shortLead,
        toItemDecoration().toDecorationUiModel(),
        PlaybackState.empty(),
        displayTitle ?: "",
        originalTitle,
        description,
        year,
        isPaid,
        tags.toTagUiModels(),
        rating,
        countries,
        null,
        seasonNumber,
        highlighted,
        tilesLayout
    )

/**
 * Builds the same model as the HeaderSection branch of toSectionUiModel, including the
 * empty-string fallback for headline.
 */
fun HeaderSection.toHeaderSectionUiModel(): HeaderSectionUiModel<Destination> = HeaderSectionUiModel(
    label,
    title,
    subtitle,
    headline ?: "",
    elements.toContentItemUiModels(),
    footer,
    null,
    id,
    tilesLayout.toTilesLayout(),
    headerStyle.toSectionHeaderStyle()
)

/**
 * Argument order differs from the other tiles here: title comes before destination. The raw
 * artwork16x9Uri is passed in addition to the image chosen by selectImageUri. The two false flags
 * are fixed and not read from the product.
 */
fun SeriesProduct.toSeriesTile(highlighted: Boolean, tilesLayout: TilesLayout): SeriesTile<Destination> = SeriesTile(
    id,
    type.toContentType(),
    title,
    destination,
    selectImageUri(imageCover16x9Uri, artwork16x9Uri, artwork1x1Uri),
    slug,
    artwork16x9Uri,
    shortLead,
    isPaid,
    tags.toTagUiModels(),
    PlaybackState.empty(),
    rating,
    originalTitle,
    description,
    countries,
    seasonCount,
    year,
    episodeCount,
    null,
    highlighted,
    false,
    false,
    tilesLayout
)

/**
 * Unlike the other product tiles, no decoration is passed. duration is taken from the product.
 */
fun VodProduct.toVodTile(highlighted: Boolean, tilesLayout: TilesLayout): VodTile<Destination> = VodTile(
    id,
    type.toContentType(),
    destination,
    selectImageUri(imageCover16x9Uri, artwork16x9Uri, artwork1x1Uri),
    slug,
    lead,
    shortLead,
    title,
    originalTitle,
    description,
    duration,
    isPaid,
    tags.toTagUiModels(),
    PlaybackState.empty(),
    rating,
    countries,
    null,
    highlighted,
    tilesLayout
)

/**
 * A null extras becomes Extras(null, null) rather than a null field. The two boolean arguments are
 * always false at this point.
 */
fun ItemDecoration.toDecorationUiModel(): DecorationUiModel = DecorationUiModel(
    label,
    color,
    iconUri,
    position,
    false,
    false,
    DecorationUiModel.Extras(extras?.text, extras?.textColor)
)

/**
 * Builds the same model as the LogoSection branch of toSectionUiModel.
 */
fun LogoSection.toLogoSectionUiModel(): LogoSectionUiModel<Destination> = LogoSectionUiModel(
    title,
    subtitle,
    label,
    elements.toContentItemUiModels(),
    null,
    id,
    tilesLayout.toTilesLayout(),
    headerStyle.toSectionHeaderStyle()
)

/**
 * Each channel keeps its number, uid and position, and its programmes are converted in order by
 * toChannelProgrammeUiModels.
 */
fun List<Channel>.toChannelUiModels(): List<ChannelUiModel> = map { channel ->
    ChannelUiModel(
        channel.id,
        channel.title,
        channel.logoUri,
        channel.number,
        channel.uid,
        channel.isPaid,
        channel.lead,
        channel.programmes.toChannelProgrammeUiModels(),
        channel.isCatchUp,
        channel.position
    )
}

/**
 * The first title argument uses displayTitle when present, otherwise title, and the plain title is
 * passed again further on. channelName likewise appears in two argument positions.
 */
fun ProgrammeProduct.toProgrammeTile(highlighted: Boolean, tilesLayout: TilesLayout): ProgrammeTile<Destination> =
    ProgrammeTile(
        id,
        type.toContentType(),
        destination,
        selectImageUri(imageCover16x9Uri, artwork16x9Uri, artwork1x1Uri),
        slug,
        lead,
        shortLead,
        toItemDecoration().toDecorationUiModel(),
        PlaybackState.empty(),
        displayTitle ?: title,
        channelName,
        channelLogo,
        description,
        originalTitle,
        year,
        isPaid,
        tags.toTagUiModels(),
        rating,
        countries,
        since,
        till,
        null,
        title,
        highlighted,
        channelName,
        tilesLayout
    )

/**
 * The first matching product type wins. Any other product becomes an EmptyScheduleEntry with
 * translated placeholder text, start and end both set to now, and zeroed numbers, so the output
 * length always equals the input length.
 */
fun List<Product>.toScheduleEntries(highlighted: Boolean, tilesLayout: TilesLayout): List<ScheduleEntry> =
    map { product ->
        val entry: ScheduleEntry = when (product) {
            is LiveProduct -> product.toLiveTile(highlighted, tilesLayout)
            is ClipProduct -> product.toClipTile(highlighted, tilesLayout)
            is EpisodeProduct -> product.toEpisodeTile(highlighted, tilesLayout)
            is SeriesProduct -> product.toSeriesTile(highlighted, tilesLayout)
            is ProgrammeProduct -> product.toProgrammeTile(highlighted, tilesLayout)
            is VodProduct -> product.toVodTile(highlighted, tilesLayout)
            else -> EmptyScheduleEntry(
                ContentType.OTT_PROGRAMME,
                TranslationManager.loadTranslations(I18nStrings.i18n_epg_empty_program),
                DateTime.now(),
                DateTime.now(),
                0,
                "",
                false,
                0,
                0L
            )
        }
        // The explicit ScheduleEntry type on entry makes every tile type and the empty placeholder
        // return one common type from the lambda.
        entry
    }

/**
 * Flattens section items in order and tags each with section.name. Unlike toAnalyticsItems, it
 * sets no position.
 */
fun List<Section>.toSectionAnalyticsItems(): List<AnalyticsItem> {
    val analyticsItems = ArrayList<AnalyticsItem>()
    for (section in this) {
        for (item in section.items) {
            analyticsItems.add(AnalyticsItem(item.title, item.id, type = item.type.name, listName = section.name))
        }
    }
    return analyticsItems
}

/**
 * Follows the same pattern as toLiveTile: the decoration is derived from the product, and
 * highlighted and tilesLayout come from the caller.
 */
fun ClipProduct.toClipTile(highlighted: Boolean, tilesLayout: TilesLayout): ClipTile<Destination> = ClipTile(
    id,
    type.toContentType(),
    destination,
    selectImageUri(imageCover16x9Uri, artwork16x9Uri, artwork1x1Uri),
    slug,
    lead,
    shortLead,
    toItemDecoration().toDecorationUiModel(),
    PlaybackState.empty(),
    title,
    originalTitle,
    description,
    year,
    isPaid,
    tags.toTagUiModels(),
    rating,
    countries,
    null,
    highlighted,
    tilesLayout
)

/**
 * Copies label, sort and order per option without checking them against the known sorting types.
 */
fun List<SortOption>.toSortOptionUiModels(): List<SortOptionUiModel> =
    map { SortOptionUiModel(it.label, it.sort, it.order) }

/**
 * A layout name missing from TilesLayout maps to NOT_KNOWN. toSectionTilesLayout performs the
 * reverse mapping.
 */
fun SectionSettings.TilesLayout.toTilesLayout(): TilesLayout =
    TilesLayout.values().firstOrNull { it.name == name } ?: TilesLayout.NOT_KNOWN
