package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class Dimens {
    public static final int card_space_padding = R.dimen.card_space_padding;
    public static final int grid_0_50 = R.dimen.grid_0_50;
    public static final int grid_2 = R.dimen.grid_2;
    public static final int grid_overscan_start_end = R.dimen.grid_overscan_start_end;
    public static final int grid_overscan_top_bottom = R.dimen.grid_overscan_top_bottom;

    private Dimens() {}
}
