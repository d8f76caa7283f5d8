package app.res;

/**
 * Data-binding variable ids (BR): _all is 0, and the named variables count up from 1 in name order,
 * the same numbers in every BR-style holder. "all" is read where generated code compares against
 * BR._all, so it is 0 too.
 */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int accountDetails = 1;
    public static final int action = 2;
    public static final int bookmark = 3;
    public static final int cardItem = 4;
    public static final int checkableItem = 5;
    public static final int controlsListener = 6;
    public static final int description = 7;
    public static final int details = 8;
    public static final int episode = 9;
    public static final int imageSource = 10;
    public static final int item = 11;
    public static final int menuItem = 12;
    public static final int model = 13;
    public static final int playbackState = 14;
    public static final int season = 15;
    public static final int subscription = 17;
    public static final int viewModel = 19;

    private BindingVariables() {}
}
