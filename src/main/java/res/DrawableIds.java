package res;

/**
 * Each field copies the R.drawable entry of the same name (drawable resources read by the code).
 */
public final class DrawableIds {
    public static final int avatar_shape = R.drawable.avatar_shape;

    private DrawableIds() {}
}
