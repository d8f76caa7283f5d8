package res;

/**
 * Each field copies the R.string entry of the same name (string resources read by the code).
 */
public final class StringIds {
    public static final int i18n_detail_time_left = R.string.i18n_detail_time_left;

    private StringIds() {}
}
