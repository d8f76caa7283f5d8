package resources;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class DimensionIds {
    public static final int spacing_standard = R.dimen.spacing_standard;

    private DimensionIds() {}
}
