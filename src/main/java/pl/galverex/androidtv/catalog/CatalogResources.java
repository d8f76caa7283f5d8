/*
 * Gathers the drawable ids that the catalog code reads, so callers refer to this class rather than
 * to R.drawable; a renamed or removed resource fails compilation here. It has only static fields
 * and a private constructor.
 */
package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.drawable entry of the same name (drawable resources read by the code).
 */
public final class CatalogResources {
    public static final int circle_more_card_background = R.drawable.circle_more_card_background;
    public static final int circle_more_card_background_horizontal = R.drawable.circle_more_card_background_horizontal;
    public static final int details_screens_bg_gradient = R.drawable.details_screens_bg_gradient;
    public static final int dvb_t2_logo = R.drawable.dvb_t2_logo;
    public static final int empty_program_image_preview = R.drawable.empty_program_image_preview;
    public static final int ic_image_placeholder = R.drawable.ic_image_placeholder;
    public static final int ic_lock = R.drawable.ic_lock;
    /**
     * The fields are in string order, so ic_rating_7 follows ic_rating_18. Drawables repeats the
     * five numbered rating entries with the same ids.
     */
    public static final int ic_rating_1 = R.drawable.ic_rating_1;
    public static final int ic_rating_12 = R.drawable.ic_rating_12;
    public static final int ic_rating_16 = R.drawable.ic_rating_16;
    public static final int ic_rating_18 = R.drawable.ic_rating_18;
    public static final int ic_rating_7 = R.drawable.ic_rating_7;
    public static final int ic_rating_no = R.drawable.ic_rating_no;

    private CatalogResources() {}
}
