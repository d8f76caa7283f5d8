package res;

/**
 * Each field copies the R.id entry of the same name (view id resources read by the code).
 */
public final class ResId {
    public static final int menu = R.id.menu;

    private ResId() {}
}
