/*
 * Holds the styleable ids that the custom views read their XML attributes with. Each int[] field
 * is an attribute set to pass to obtainStyledAttributes. Each int field that carries the same
 * prefix plus an attribute name is that attribute's index into the TypedArray the call returns. An
 * index means something only against the array with the same prefix.
 */
package app.res;

/**
 * Each field copies the R.styleable entry of the same name (styleable resources read by the code).
 */
public final class ResourceStyleable {
    /**
     * Pass this array to obtainStyledAttributes, then read each of the four CarouselProgressBar_
     * attributes below by giving its index and a default to a TypedArray getter.
     */
    public static final int[] CarouselProgressBar = R.styleable.CarouselProgressBar;
    public static final int CarouselProgressBar_doNotShowIfEmpty = R.styleable.CarouselProgressBar_doNotShowIfEmpty;
    public static final int CarouselProgressBar_marginBottomOnFocus = R.styleable.CarouselProgressBar_marginBottomOnFocus;
    public static final int CarouselProgressBar_marginEndOnFocus = R.styleable.CarouselProgressBar_marginEndOnFocus;
    public static final int CarouselProgressBar_marginStartOnFocus = R.styleable.CarouselProgressBar_marginStartOnFocus;
    public static final int[] KeyboardView = R.styleable.KeyboardView;
    public static final int KeyboardView_allowOnlyNumbers = R.styleable.KeyboardView_allowOnlyNumbers;
    public static final int KeyboardView_isLoginKeyboard = R.styleable.KeyboardView_isLoginKeyboard;
    public static final int[] NavigationView = R.styleable.NavigationView;
    public static final int NavigationView_content_background = R.styleable.NavigationView_content_background;
    public static final int NavigationView_menu_background = R.styleable.NavigationView_menu_background;
    public static final int[] PinView = R.styleable.PinView;
    /**
     * The android_ entries index framework attributes, such as android:inputType, that the PinView
     * styleable lists. The view reads them from the same TypedArray as its own attributes.
     */
    public static final int PinView_android_imeOptions = R.styleable.PinView_android_imeOptions;
    public static final int PinView_android_inputType = R.styleable.PinView_android_inputType;
    public static final int PinView_android_maxLength = R.styleable.PinView_android_maxLength;
    public static final int PinView_android_textAllCaps = R.styleable.PinView_android_textAllCaps;
    public static final int[] SettingsView = R.styleable.SettingsView;
    public static final int SettingsView_audioPickerLabel = R.styleable.SettingsView_audioPickerLabel;
    public static final int SettingsView_textPickerLabel = R.styleable.SettingsView_textPickerLabel;
    public static final int SettingsView_videoPickerLabel = R.styleable.SettingsView_videoPickerLabel;
    public static final int[] ShimmerImageView = R.styleable.ShimmerImageView;
    public static final int ShimmerImageView_animationDuration = R.styleable.ShimmerImageView_animationDuration;
    public static final int ShimmerImageView_animationType = R.styleable.ShimmerImageView_animationType;
    public static final int ShimmerImageView_shimmerCenterColor = R.styleable.ShimmerImageView_shimmerCenterColor;
    public static final int ShimmerImageView_shimmerEdgeColor = R.styleable.ShimmerImageView_shimmerEdgeColor;
    public static final int ShimmerImageView_shimmerTiltAngle = R.styleable.ShimmerImageView_shimmerTiltAngle;
    public static final int[] TrapezeView = R.styleable.TrapezeView;
    public static final int TrapezeView_decrementStep = R.styleable.TrapezeView_decrementStep;

    /**
     * A private constructor with no body, so the class only serves its static fields.
     */
    private ResourceStyleable() {}
}
