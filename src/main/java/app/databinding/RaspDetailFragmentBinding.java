/*
 * Abstract binding for the product details fragment layout. It holds the detailsState view model
 * and twenty-nine views as fields, and leaves setDetails to the subclass.
 * DetailsFragmentBindingImpl fills these fields from its numbered slots and writes values into
 * some of them, while the rest are only exposed for the fragment's code. The static inflate
 * methods create the binding for LayoutIds.rasp_detail_fragment without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class RaspDetailFragmentBinding extends ViewDataBinding {

    /**
     * Holds the view model last passed to setDetails. Writing the field directly sets no dirty bit
     * and requests no rebind, so updates go through setDetails.
     */
    public pl.draribex.mobile.tv.ui.gui.details.ProductDetailsViewModel detailsState;

    @NonNull
    public final pl.galverex.androidtv.catalog.ui.BadgeView badgeView;

    /**
     * Its visibility follows isMetaDataContainerVisible(), and its top margin switches between two
     * dimension resources.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat ratingsContainer;

    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow buttonsActionFlow;

    /**
     * Visible when the state flag is false and gone when it is true, the reverse of the frame
     * container.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group actionsGroup;

    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator detailProgressBar;

    @NonNull
    public final android.view.View detailsInactiveGradient;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView durationText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline horizontalGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline horizontalTopGuideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final android.widget.LinearLayout mainActionContainer;

    /**
     * Receives the model's getSubtitle() as HTML.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Shows the channel as HTML. It is hidden only when the channel is an empty string.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView metaText;

    @NonNull
    public final pl.draribex.mobile.tv.ui.live.LiveTimeView liveTimeView;

    /**
     * Shows the isHdOrUhd() string as HTML and is hidden when that string is null or empty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView yearText;

    /**
     * Shows getOriginalTitle() and is visible only when isOriginalTitleVisible() is true.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ageText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout otherActionsContainer;

    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final pl.draribex.mobile.tv.ui.rating.RatingAndAdvisorListView ratingAdvisorList;

    @NonNull
    public final android.widget.FrameLayout sideFragmentContainer;

    /**
     * Receives the model's getTitle() as plain text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView genreText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView titleImage;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalCenterGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalStartGuideline;

    @NonNull
    public final android.view.View videoPreviewGradient;

    @NonNull
    public final pl.draribex.mobile.tv.preview.PreviewViewContainer videoPreviewView;

    @NonNull
    public final android.widget.FrameLayout foregroundOverlay;

    /**
     * Takes the views in a fixed order that DetailsFragmentBindingImpl fills from numbered slots.
     * Swapping two arguments of the same type, such as two AppCompatTextView or Guideline
     * parameters, still compiles but binds the wrong view.
     */
    public RaspDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        pl.galverex.androidtv.catalog.ui.BadgeView badgeView, androidx.appcompat.widget.LinearLayoutCompat ratingsContainer,
        androidx.constraintlayout.helper.widget.Flow buttonsActionFlow,
        androidx.constraintlayout.widget.Group actionsGroup,
        com.google.android.material.progressindicator.LinearProgressIndicator detailProgressBar,
        android.view.View detailsInactiveGradient, androidx.appcompat.widget.AppCompatTextView durationText,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.constraintlayout.widget.Guideline horizontalGuideline,
        androidx.constraintlayout.widget.Guideline horizontalTopGuideline,
        androidx.appcompat.widget.AppCompatTextView subtitleText, android.widget.LinearLayout mainActionContainer,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView metaText,
        pl.draribex.mobile.tv.ui.live.LiveTimeView liveTimeView,
        androidx.appcompat.widget.AppCompatTextView yearText,
        androidx.appcompat.widget.AppCompatTextView ageText,
        androidx.constraintlayout.widget.ConstraintLayout otherActionsContainer,
        android.widget.ProgressBar progress,
        pl.draribex.mobile.tv.ui.rating.RatingAndAdvisorListView ratingAdvisorList,
        android.widget.FrameLayout sideFragmentContainer, androidx.appcompat.widget.AppCompatTextView genreText,
        androidx.appcompat.widget.AppCompatImageView titleImage,
        androidx.constraintlayout.widget.Guideline verticalCenterGuideline,
        androidx.constraintlayout.widget.Guideline verticalGuideline,
        androidx.constraintlayout.widget.Guideline verticalStartGuideline,
        android.view.View videoPreviewGradient,
        pl.draribex.mobile.tv.preview.PreviewViewContainer videoPreviewView,
        android.widget.FrameLayout foregroundOverlay) {
        // The local field count reaches ViewDataBinding here. DetailsFragmentBindingImpl passes 2,
        // one for each observable it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.ratingsContainer = ratingsContainer;
        this.buttonsActionFlow = buttonsActionFlow;
        this.actionsGroup = actionsGroup;
        this.detailProgressBar = detailProgressBar;
        this.detailsInactiveGradient = detailsInactiveGradient;
        this.durationText = durationText;
        this.rootLayout = rootLayout;
        this.horizontalGuideline = horizontalGuideline;
        this.horizontalTopGuideline = horizontalTopGuideline;
        this.subtitleText = subtitleText;
        this.mainActionContainer = mainActionContainer;
        this.titleText = titleText;
        this.metaText = metaText;
        this.liveTimeView = liveTimeView;
        this.yearText = yearText;
        this.ageText = ageText;
        this.otherActionsContainer = otherActionsContainer;
        this.progress = progress;
        this.ratingAdvisorList = ratingAdvisorList;
        this.sideFragmentContainer = sideFragmentContainer;
        this.genreText = genreText;
        this.titleImage = titleImage;
        this.verticalCenterGuideline = verticalCenterGuideline;
        this.verticalGuideline = verticalGuideline;
        this.verticalStartGuideline = verticalStartGuideline;
        this.videoPreviewGradient = videoPreviewGradient;
        this.videoPreviewView = videoPreviewView;
        this.foregroundOverlay = foregroundOverlay;
    }

    /**
     * The subclass stores the view model, marks the views that depend on it dirty and requests a
     * rebind.
     */
    public abstract void setDetails(
        @Nullable pl.draribex.mobile.tv.ui.gui.details.ProductDetailsViewModel details);

    /**
     * Same as the two-argument form, with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static RaspDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RaspDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a hierarchy itself. The cast assumes the binding mapped to this layout id is a
        // RaspDetailFragmentBinding.
        return (RaspDetailFragmentBinding) inflateInternal(inflater, LayoutIds.rasp_detail_fragment, null, false, component);
    }
}
