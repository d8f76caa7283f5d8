package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.drawable entry of the same name (drawable resources read by the code).
 */
public final class Drawables {
    public static final int ic_rating_1 = R.drawable.ic_rating_1;
    public static final int ic_rating_12 = R.drawable.ic_rating_12;
    public static final int ic_rating_16 = R.drawable.ic_rating_16;
    public static final int ic_rating_18 = R.drawable.ic_rating_18;
    public static final int ic_rating_7 = R.drawable.ic_rating_7;

    private Drawables() {}
}
