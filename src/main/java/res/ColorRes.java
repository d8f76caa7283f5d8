package res;

/**
 * Each field copies the R.color entry of the same name (colour resources read by the code).
 */
public final class ColorRes {
    public static final int main_menu_item_icon_color_selector = R.color.main_menu_item_icon_color_selector;
    public static final int main_menu_live_item_icon_color_selector = R.color.main_menu_live_item_icon_color_selector;

    private ColorRes() {}
}
