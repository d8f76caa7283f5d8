package res;

/**
 * Each field copies the R.dimen entry of the same name (dimension resources read by the code).
 */
public final class ResourceDimens {
    public static final int menu_collapsed_width = R.dimen.menu_collapsed_width;

    private ResourceDimens() {}
}
