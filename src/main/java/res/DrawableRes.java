package res;

/**
 * Each field copies the R.drawable entry of the same name (drawable resources read by the code).
 */
public final class DrawableRes {
    public static final int ic_volume_off = R.drawable.ic_volume_off;
    public static final int ic_volume_on = R.drawable.ic_volume_on;

    private DrawableRes() {}
}
