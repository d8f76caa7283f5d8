/*
 * Gathers the layout ids that the catalog code reads, sorted by name, so callers use this class
 * rather than R.layout. A renamed or removed layout fails compilation here, and the class holds
 * only static fields and a private constructor.
 */
package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.layout entry of the same name (layout resources read by the code).
 */
public final class LayoutIds {
    /**
     * Banner and billboard each have a section entry plus a pager or item entry.
     */
    public static final int banner_catalog_section = R.layout.banner_catalog_section;
    public static final int banner_catalog_view_pager = R.layout.banner_catalog_view_pager;
    public static final int billboard_catalog_item = R.layout.billboard_catalog_item;
    public static final int billboard_catalog_section = R.layout.billboard_catalog_section;
    /**
     * card and each card_ entry are separate layouts, and a shimmer entry sits next to the entry
     * whose name it extends.
     */
    public static final int card = R.layout.card;
    public static final int card_media = R.layout.card_media;
    public static final int card_supporting_text = R.layout.card_supporting_text;
    public static final int card_supporting_text_shimmer = R.layout.card_supporting_text_shimmer;
    /**
     * The catalog, circle and more item cards each copy a separate entry.
     */
    public static final int catalog_item_card = R.layout.catalog_item_card;
    public static final int catalog_item_card_indicator = R.layout.catalog_item_card_indicator;
    public static final int catalog_more_item_card = R.layout.catalog_more_item_card;
    public static final int circle_catalog_item_card = R.layout.circle_catalog_item_card;
    public static final int circle_catalog_more_item_card = R.layout.circle_catalog_more_item_card;
    public static final int empty_section_catalog = R.layout.empty_section_catalog;
    /**
     * The epg_ and item_epg_ entries are split by their prefixes, and item_select_date_epg and
     * select_date_epg_dialog sort apart from them by name.
     */
    public static final int epg_current_time = R.layout.epg_current_time;
    public static final int epg_time_item = R.layout.epg_time_item;
    public static final int epg_view = R.layout.epg_view;
    public static final int fragment_catalog = R.layout.fragment_catalog;
    public static final int fragment_vertical_multi_rows = R.layout.fragment_vertical_multi_rows;
    public static final int fragment_view_pager = R.layout.fragment_view_pager;
    /**
     * The with-tabs grid item has a separate twin further down,
     * shimmer_grid_with_tabs_section_item.
     */
    public static final int grid_search_live_result_item_card = R.layout.grid_search_live_result_item_card;
    public static final int grid_with_tabs_section_item = R.layout.grid_with_tabs_section_item;
    public static final int grid_without_tabs_catalog_section_item = R.layout.grid_without_tabs_catalog_section_item;
    public static final int item_epg_row = R.layout.item_epg_row;
    public static final int item_epg_row_item = R.layout.item_epg_row_item;
    public static final int item_epg_section = R.layout.item_epg_section;
    public static final int item_select_date_epg = R.layout.item_select_date_epg;
    /**
     * There are four one_line_ entries, and the two with-indicator ones differ only by the small
     * suffix.
     */
    public static final int one_line_catalog_view_pager = R.layout.one_line_catalog_view_pager;
    public static final int one_line_circle_catalog = R.layout.one_line_circle_catalog;
    public static final int one_line_with_indicator_catalog = R.layout.one_line_with_indicator_catalog;
    public static final int one_line_with_indicator_small_catalog = R.layout.one_line_with_indicator_small_catalog;
    public static final int pagination_grid_catalog_item_card = R.layout.pagination_grid_catalog_item_card;
    public static final int section_detail_grid = R.layout.section_detail_grid;
    public static final int select_date_epg_dialog = R.layout.select_date_epg_dialog;
    /**
     * This shimmer twin of grid_with_tabs_section_item has its own id, so both layouts must exist.
     */
    public static final int shimmer_grid_with_tabs_section_item = R.layout.shimmer_grid_with_tabs_section_item;
    public static final int sorting_button = R.layout.sorting_button;
    public static final int sorting_dialog = R.layout.sorting_dialog;
    public static final int two_line_catalog_section = R.layout.two_line_catalog_section;
    public static final int two_line_with_logo_catalog_section = R.layout.two_line_with_logo_catalog_section;
    public static final int view_pager_card = R.layout.view_pager_card;
    /**
     * The widget_ entries close the list by name order, and new fields go in their sorted place.
     */
    public static final int widget_banner_item_view = R.layout.widget_banner_item_view;
    public static final int widget_catalog_preview_bundles_view = R.layout.widget_catalog_preview_bundles_view;

    /**
     * The constructor is private, so the class is used only through its static fields.
     */
    private LayoutIds() {}
}
