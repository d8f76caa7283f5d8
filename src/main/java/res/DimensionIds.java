package res;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class DimensionIds {
    public static final int grid_0 = R.dimen.grid_0;
    public static final int one_line_card_space_padding_horizontal = R.dimen.one_line_card_space_padding_horizontal;

    private DimensionIds() {}
}
