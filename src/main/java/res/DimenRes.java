package res;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class DimenRes {
    public static final int menu_collapsed_width = R.dimen.menu_collapsed_width;
    public static final int menu_icon_padding = R.dimen.menu_icon_padding;
    public static final int menu_item_height = R.dimen.menu_item_height;
    public static final int menu_item_padding_left = R.dimen.menu_item_padding_left;
    public static final int menu_live_icon_padding = R.dimen.menu_live_icon_padding;
    public static final int menu_width = R.dimen.menu_width;
    public static final int vod_image_height = R.dimen.vod_image_height;
    public static final int vod_image_width = R.dimen.vod_image_width;

    private DimenRes() {}
}
