package res;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class DimenIds {
    public static final int card_space_padding = R.dimen.card_space_padding;
    public static final int grid_0 = R.dimen.grid_0;
    public static final int grid_0_50 = R.dimen.grid_0_50;
    public static final int grid_0_75 = R.dimen.grid_0_75;
    public static final int grid_1 = R.dimen.grid_1;
    public static final int grid_1_50 = R.dimen.grid_1_50;
    public static final int grid_padding = R.dimen.grid_padding;
    public static final int menu_collapsed_width = R.dimen.menu_collapsed_width;

    private DimenIds() {}
}
