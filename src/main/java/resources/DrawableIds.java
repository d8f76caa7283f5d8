package resources;

/**
 * Each field copies the R.drawable entry of the same name (drawable resources read by the code).
 */
public final class DrawableIds {
    public static final int ic_pp = R.drawable.ic_pp;
    public static final int ic_t_and_c = R.drawable.ic_t_and_c;

    private DrawableIds() {}
}
