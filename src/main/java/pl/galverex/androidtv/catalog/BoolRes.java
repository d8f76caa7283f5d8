package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.bool entry of the same name (bool resources read by the code).
 */
public final class BoolRes {
    public static final int show_epg_current_time_text_view = R.bool.show_epg_current_time_text_view;

    private BoolRes() {}
}
