/*
 * Holds the string resource ids the catalog code reads, each under its resource's own name, so
 * callers name the id here rather than in R. The values are ints, and the text behind each is
 * looked up through Android resources when it is used.
 */
package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.string entry of the same name (string resources read by the code).
 */
public final class StringIds {
    /**
     * Like every field here, this is an int id, so where text is expected it must first go through
     * a Resources or Context lookup.
     */
    public static final int episode_no = R.string.episode_no;
    public static final int i18n_bundles_active = R.string.i18n_bundles_active;
    public static final int i18n_bundles_price_from = R.string.i18n_bundles_price_from;
    public static final int i18n_bundles_purchase_only_on_web = R.string.i18n_bundles_purchase_only_on_web;
    public static final int i18n_common_days = R.string.i18n_common_days;
    public static final int i18n_common_last_added = R.string.i18n_common_last_added;
    public static final int i18n_common_newest = R.string.i18n_common_newest;
    public static final int i18n_common_oldest = R.string.i18n_common_oldest;
    public static final int i18n_common_select_day = R.string.i18n_common_select_day;
    public static final int i18n_common_sort = R.string.i18n_common_sort;
    public static final int i18n_common_sort_title_asc = R.string.i18n_common_sort_title_asc;
    public static final int i18n_common_sort_title_desc = R.string.i18n_common_sort_title_desc;
    public static final int i18n_common_today = R.string.i18n_common_today;
    public static final int i18n_log_in_subtitle = R.string.i18n_log_in_subtitle;
    public static final int i18n_log_in_title = R.string.i18n_log_in_title;
    public static final int i18n_no_data_title = R.string.i18n_no_data_title;
    /**
     * The hour and minute entries come in plain and bubble forms, and each form is a separate id,
     * so picking one does not bring in the other.
     */
    public static final int time_h = R.string.time_h;
    public static final int time_h_bubble = R.string.time_h_bubble;
    public static final int time_m = R.string.time_m;
    public static final int time_m_bubble = R.string.time_m_bubble;

    /**
     * Private and empty, so the class is never instantiated and only its static fields are used.
     */
    private StringIds() {}
}
