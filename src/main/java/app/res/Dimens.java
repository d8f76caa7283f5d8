package app.res;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class Dimens {
    public static final int grid_0_50 = R.dimen.grid_0_50;

    private Dimens() {}
}
