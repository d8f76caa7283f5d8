package res;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class Dimens {
    public static final int grid_1_50 = R.dimen.grid_1_50;

    private Dimens() {}
}
