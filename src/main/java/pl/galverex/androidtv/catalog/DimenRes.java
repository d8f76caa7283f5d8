/*
 * Gathers the dimension ids that the catalog code reads, sorted by name, so callers refer to this
 * class rather than to R.dimen. A renamed or removed resource fails compilation here, and the
 * class has only static fields and a private constructor.
 */
package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class DimenRes {
    /**
     * card_space_padding, grid_0_50 and grid_overscan_start_end also appear in Dimens and copy the
     * same entries, so either holder gives the same id.
     */
    public static final int card_space_padding = R.dimen.card_space_padding;
    public static final int epg_current_time_margin_start = R.dimen.epg_current_time_margin_start;
    public static final int fix_grid_overscan_end = R.dimen.fix_grid_overscan_end;
    public static final int grid_0 = R.dimen.grid_0;
    public static final int grid_0_25 = R.dimen.grid_0_25;
    public static final int grid_0_50 = R.dimen.grid_0_50;
    /**
     * String order puts grid_12_50 before grid_1_50 and grid_2_50; new entries go in their sorted
     * place.
     */
    public static final int grid_12_50 = R.dimen.grid_12_50;
    public static final int grid_1_50 = R.dimen.grid_1_50;
    public static final int grid_2_50 = R.dimen.grid_2_50;
    public static final int grid_5_25 = R.dimen.grid_5_25;
    public static final int grid_overscan_start_end = R.dimen.grid_overscan_start_end;
    public static final int grid_without_tabs_section_view_padding_end = R.dimen.grid_without_tabs_section_view_padding_end;
    public static final int grid_without_tabs_section_view_padding_start = R.dimen.grid_without_tabs_section_view_padding_start;
    public static final int image_binding_border_radius = R.dimen.image_binding_border_radius;
    public static final int menu_collapsed_width = R.dimen.menu_collapsed_width;
    /**
     * Each card padding comes as a separate horizontal and vertical entry, and each one is read on
     * its own.
     */
    public static final int one_line_card_space_padding_horizontal = R.dimen.one_line_card_space_padding_horizontal;
    public static final int one_line_card_space_padding_vertical = R.dimen.one_line_card_space_padding_vertical;
    public static final int one_line_with_indicator_card_space_padding_horizontal = R.dimen.one_line_with_indicator_card_space_padding_horizontal;
    public static final int one_line_with_indicator_card_space_padding_vertical = R.dimen.one_line_with_indicator_card_space_padding_vertical;
    public static final int two_line_catalog_small_top_padding = R.dimen.two_line_catalog_small_top_padding;

    private DimenRes() {}
}
