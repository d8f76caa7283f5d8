/*
 * Holds the styleable ids a custom view needs to read its XML attributes. Each int[] names a
 * view's attribute set, and each int beside it is an index into that set. A view obtains a
 * TypedArray with the array and reads each attribute by its index.
 */
package pl.galverex.androidtv.catalog;

/**
 * Each field copies the R.styleable entry of the same name (styleable resources read by the code).
 */
public final class StyleableRes {
    /**
     * Passed to obtainStyledAttributes. The _axis, _x_axis and _y_axis entries that follow are
     * indices into the resulting TypedArray, not attribute ids.
     */
    public static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
    public static final int AspectRatioImageView_axis = R.styleable.AspectRatioImageView_axis;
    public static final int AspectRatioImageView_x_axis = R.styleable.AspectRatioImageView_x_axis;
    public static final int AspectRatioImageView_y_axis = R.styleable.AspectRatioImageView_y_axis;
    public static final int[] BadgeView = R.styleable.BadgeView;
    public static final int BadgeView_badgeBackgroundColor = R.styleable.BadgeView_badgeBackgroundColor;
    public static final int BadgeView_badgeCornerRadius = R.styleable.BadgeView_badgeCornerRadius;
    public static final int BadgeView_badgeTextColor = R.styleable.BadgeView_badgeTextColor;
    /**
     * Each set's array and its indices belong together: an index read against a different set's
     * TypedArray picks the wrong attribute.
     */
    public static final int[] CarouselProgressBar = R.styleable.CarouselProgressBar;
    public static final int CarouselProgressBar_doNotShowIfEmpty = R.styleable.CarouselProgressBar_doNotShowIfEmpty;
    public static final int CarouselProgressBar_marginBottomOnFocus = R.styleable.CarouselProgressBar_marginBottomOnFocus;
    public static final int CarouselProgressBar_marginEndOnFocus = R.styleable.CarouselProgressBar_marginEndOnFocus;
    public static final int CarouselProgressBar_marginStartOnFocus = R.styleable.CarouselProgressBar_marginStartOnFocus;
    public static final int[] CoreVerticalGridView = R.styleable.CoreVerticalGridView;
    public static final int CoreVerticalGridView_nextFocusHorizontalEnabled = R.styleable.CoreVerticalGridView_nextFocusHorizontalEnabled;
    public static final int[] ExtendedButton = R.styleable.ExtendedButton;
    public static final int ExtendedButton_autoShrinkEnabled = R.styleable.ExtendedButton_autoShrinkEnabled;
    public static final int[] FirstFocusAwareConstraintLayout = R.styleable.FirstFocusAwareConstraintLayout;
    public static final int FirstFocusAwareConstraintLayout_gainFirstFocus = R.styleable.FirstFocusAwareConstraintLayout_gainFirstFocus;
    public static final int FirstFocusAwareConstraintLayout_skipFirstFocus = R.styleable.FirstFocusAwareConstraintLayout_skipFirstFocus;
    public static final int[] ViewPagerContainer = R.styleable.ViewPagerContainer;
    public static final int ViewPagerContainer_selection_mode = R.styleable.ViewPagerContainer_selection_mode;

    /**
     * Private, so no instance exists and callers use the static fields.
     */
    private StyleableRes() {}
}
