/*
 * Gives other code one place to reach the drawable resource ids it uses. Each field is read from
 * R.drawable when the class initialises, so a renamed or removed drawable fails the build here
 * rather than where it is used.
 */
package app.res;

/**
 * Each field copies the R.drawable entry of the same name (drawable resources read by the code).
 */
public final class DrawableRes {
    public static final int edit_profile_foreground_selector = R.drawable.edit_profile_foreground_selector;
    public static final int ic_add = R.drawable.ic_add;
    public static final int ic_cart = R.drawable.ic_cart;
    public static final int ic_error_2 = R.drawable.ic_error_2;
    public static final int ic_favourite_add = R.drawable.ic_favourite_add;
    public static final int ic_image_placeholder = R.drawable.ic_image_placeholder;
    public static final int ic_more_info = R.drawable.ic_more_info;
    public static final int ic_play = R.drawable.ic_play;
    /**
     * The ic_rating_ entries sort as strings, so ic_rating_7 comes after ic_rating_18; the order
     * of the names says nothing about the order of their numbers.
     */
    public static final int ic_rating_1 = R.drawable.ic_rating_1;
    public static final int ic_rating_12 = R.drawable.ic_rating_12;
    public static final int ic_rating_16 = R.drawable.ic_rating_16;
    public static final int ic_rating_18 = R.drawable.ic_rating_18;
    public static final int ic_rating_7 = R.drawable.ic_rating_7;
    public static final int ic_rating_no = R.drawable.ic_rating_no;
    public static final int ic_seasons = R.drawable.ic_seasons;
    public static final int ic_star = R.drawable.ic_star;
    public static final int ic_user = R.drawable.ic_user;
    public static final int keyboard_background_selector = R.drawable.keyboard_background_selector;
    public static final int live_time_view_background = R.drawable.live_time_view_background;
    public static final int profile_foreground_selector = R.drawable.profile_foreground_selector;
    public static final int tvp_vod_menu_logo = R.drawable.tvp_vod_menu_logo;

    /**
     * No instances are made; the class is only a set of static fields.
     */
    private DrawableRes() {}
}
