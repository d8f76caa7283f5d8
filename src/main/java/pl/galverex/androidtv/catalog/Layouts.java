package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.layout entry of the same name (layout resources read by the code).
 */
public final class Layouts {
    public static final int widget_view_pager_container = R.layout.widget_view_pager_container;

    private Layouts() {}
}
