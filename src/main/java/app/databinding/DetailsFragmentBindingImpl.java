/*
 * Binds the product details screen to a ProductDetailsViewModel. setDetails stores the view model,
 * and executeBindings pulls two observables from it: the product ObservableField holding a
 * DetailOverviewUiModel, and the state ObservableBoolean. The model drives the badge, texts,
 * ratings, a top margin and several visibilities, while the state flag switches between the
 * actions group and the frame container. Both observables are registered as local fields 0 and 1,
 * so their changes come back through onFieldChange as dirty bits 0x1 or 0x2. Each pass touches the
 * model views only under mask 0xd and the state views only under mask 0xe.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.List;

import adapters.TextBinding;
import ui.preview.AvailabilityStatus;
import app.model.Advisor;
import app.res.BindingVariables;
import res.DimenIds;
import app.res.ResourceIds;

import pl.draribex.mobile.tv.preview.PreviewViewContainer;
import pl.draribex.mobile.tv.ui.gui.details.ProductDetailsViewModel;
import pl.draribex.mobile.tv.ui.live.LiveTimeView;
import pl.draribex.mobile.tv.ui.model.DetailOverviewUiModel;
import pl.draribex.mobile.tv.ui.rating.RatingAndAdvisorListView;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;
import pl.draribex.mobile.tv.utils.binding.ViewBindingsKt;
import pl.galverex.androidtv.catalog.ui.BadgeView;
import pl.galverex.androidtv.catalog.utils.binding.ImageBindingsKt;

/**
 * RaspDetailFragmentBinding owns the view fields and detailsState. This class adds frameContainer,
 * the dirty mask and the binding logic.
 */
public class DetailsFragmentBindingImpl extends RaspDetailFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that only need an id get slots 12 to 29 here. Slots 0 to 11, which the constructor
     * reads, have no entry in this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.videoPreviewView, 12);
        sViewsWithIds.put(ResourceIds.videoPreviewGradient, 13);
        sViewsWithIds.put(ResourceIds.horizontalGuideline, 14);
        sViewsWithIds.put(ResourceIds.horizontalTopGuideline, 15);
        sViewsWithIds.put(ResourceIds.verticalCenterGuideline, 16);
        sViewsWithIds.put(ResourceIds.verticalStartGuideline, 17);
        sViewsWithIds.put(ResourceIds.verticalGuideline, 18);
        sViewsWithIds.put(ResourceIds.titleImage, 19);
        sViewsWithIds.put(ResourceIds.meta_data_live_period, 20);
        sViewsWithIds.put(ResourceIds.detailProgressBar, 21);
        sViewsWithIds.put(ResourceIds.duration, 22);
        sViewsWithIds.put(ResourceIds.mainActionContainer, 23);
        sViewsWithIds.put(ResourceIds.otherActionsContainer, 24);
        sViewsWithIds.put(ResourceIds.buttonsActionFlow, 25);
        sViewsWithIds.put(ResourceIds.detailsInactiveGradient, 26);
        sViewsWithIds.put(ResourceIds.sideFragmentContainer, 27);
        sViewsWithIds.put(ResourceIds.progress, 28);
        sViewsWithIds.put(app.R.id.foregroundOverlay, 29);
    }

    /**
     * Slot 11 is the only view this subclass keeps itself. executeBindings shows it only while the
     * state flag is true.
     */
    @NonNull
    public final FrameLayout frameContainer;

    // dirty bits: 0x1 product model, 0x2 state flag, 0x4 view model, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    public DetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View view) {
        // The count 30 is the highest slot read below (29) plus one.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the base constructor expects at that position. Changing an entry
     * in the id table therefore means changing the matching cast here.
     */
    public DetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Local field count 2 matches the ids 0 and 1 passed to updateRegistration in executeBindings() and switched on in onFieldChange().
        // Slot 24, listed as otherActionsContainer, fills the otherActionsContainer argument.
        super(bindingComponent, root, 2, (BadgeView) bindings[5], (LinearLayoutCompat) bindings[3],
            (Flow) bindings[25], (Group) bindings[10], (LinearProgressIndicator) bindings[21],
            (View) bindings[26], (AppCompatTextView) bindings[22],
            (ConstraintLayout) bindings[0], (Guideline) bindings[14], (Guideline) bindings[15],
            (AppCompatTextView) bindings[9], (LinearLayout) bindings[23],
            (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4],
            (LiveTimeView) bindings[20], (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[24],
            (ProgressBar) bindings[28], (RatingAndAdvisorListView) bindings[7],
            (FrameLayout) bindings[27], (AppCompatTextView) bindings[1],
            (AppCompatImageView) bindings[19], (Guideline) bindings[16],
            (Guideline) bindings[18], (Guideline) bindings[17], (View) bindings[13],
            (PreviewViewContainer) bindings[12], (FrameLayout) bindings[29]);
        // The views that receive values have their layout tags cleared once mapping is done.
        this.badgeView.setTag(null);
        this.ratingsContainer.setTag(null);
        this.actionsGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Assigned after super(...) because the field belongs to this subclass. It must be set
        // before invalidateAll() requests the first rebind, which sets its visibility.
        this.frameContainer = (FrameLayout) bindings[11];
        this.frameContainer.setTag(null);
        this.titleText.setTag(null);
        this.metaText.setTag(null);
        this.yearText.setTag(null);
        this.ageText.setTag(null);
        this.ratingAdvisorList.setTag(null);
        this.genreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. A change flagged while the views are
        // being set therefore marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. A null view model leaves both observables
        // null, so the model views and the state views are bound to their defaults.
        ProductDetailsViewModel details = this.detailsState;
        java.lang.String detailModelTitle = null;
        java.lang.String detailModelHdOrUhd = null;
        List<Advisor> detailModelAdvisorList = null;
        boolean detailFlagsIsOriginalTitleVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxDetailModelRating = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDetailModelTitle = null;
        float returnViewRatingsContainerGetResourcesGetDimensionDetailFlagsIsOriginalTitleVisible0Grid0Grid150 = 0;
        AvailabilityStatus detailModelBadge = null;
        boolean detailModelChannelIsEmpty = false;
        int ratingsContainerVisibilityValue = 0;
        androidx.databinding.ObservableField<DetailOverviewUiModel>
            details1 = null;
        boolean detailFlagsIsMetaDataContainerVisible = false;
        java.lang.String detailModelLead = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDetailModelSubtitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDetailModelChannel = null;
        boolean detailModelHdOrUhdColonEmpty = false;
        int titleTextVisibilityValue = 0;
        boolean detailsState2 = false;
        androidx.databinding.ObservableBoolean
            details2 = null;
        int androidxDatabindingViewDataBindingSafeUnboxDetailFlagsIsOriginalTitleVisible0Visible = 0;
        int channelVisibility = 0;
        int hdOrUhdVisibility = 0;
        int frameContainerVisibility = 0;
        // Skips all work unless at least one of the four low bits is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers bits 0x1, 0x4 and 0x8. A product change (0x1) lands here, a state
            // change (0x2) does not: 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {
                if (details != null) {
                    // getProductObservable() is fetched again on each pass under this mask, so a
                    // new view model's field replaces the old one.
                    details1 = details.getProductObservable();
                }
                // Registering under local id 0 makes later changes of this field call
                // onFieldChange(0, ...). Registering null, as happens when details is null, drops
                // an earlier registration.
                updateRegistration(0, details1);
                androidx.databinding.ObservableField<DetailOverviewUiModel>
                    mDetails2 = details1;

                // A null field or a null value leaves every model local at its default: null texts
                // and list, false flags and rating 0.
                DetailOverviewUiModel detailModel = mDetails2 != null ? mDetails2.get() : null;

                // The locals get the getters in the order shown here. Some local names do not
                // match their getters, for example the subtitle-named local holds getTitle(), so
                // trace by the getter.
                if (detailModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxDetailModelRating = detailModel.getRating();
                    androidxDatabindingViewDataBindingSafeUnboxDetailModelTitle = detailModel.getOriginalTitle();
                    androidxDatabindingViewDataBindingSafeUnboxDetailModelChannel = detailModel.getChannel();
                    detailFlagsIsOriginalTitleVisible = detailModel.isOriginalTitleVisible();
                    androidxDatabindingViewDataBindingSafeUnboxDetailModelSubtitle = detailModel.getTitle();
                    detailModelLead = detailModel.getLead();
                    detailFlagsIsMetaDataContainerVisible = detailModel.isMetaDataContainerVisible();
                    detailModelAdvisorList = detailModel.getAdvisorList();
                    detailModelHdOrUhd = detailModel.isHdOrUhd();
                    detailModelBadge = detailModel.getBadge();
                    detailModelTitle = detailModel.getSubtitle();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if (detailFlagsIsOriginalTitleVisible) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (detailFlagsIsMetaDataContainerVisible) {
                        dirtyFlags |= 0x80;
                    } else {
                        dirtyFlags |= 0x40;
                    }
                }
                // Only an empty channel string counts as empty. A null channel keeps
                // detailModelChannelIsEmpty false, so metaText stays visible and receives null
                // text.
                if (androidxDatabindingViewDataBindingSafeUnboxDetailModelChannel != null) {
                    detailModelChannelIsEmpty = androidxDatabindingViewDataBindingSafeUnboxDetailModelChannel.isEmpty();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (detailModelChannelIsEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The top margin of ratingsContainer is resolved from dimension resources on each
                // pass: DimenIds.grid_0 when the original title is visible, DimenIds.grid_1_50
                // otherwise.
                returnViewRatingsContainerGetResourcesGetDimensionDetailFlagsIsOriginalTitleVisible0Grid0Grid150 =
                    this.ratingsContainer.getResources()
                        .getDimension(
                            detailFlagsIsOriginalTitleVisible
                                ? DimenIds.grid_0
                                : DimenIds.grid_1_50
                        );

                // 8 is View.GONE and 0 is View.VISIBLE. ageText starts out gone and becomes
                // visible only when isOriginalTitleVisible() is true, so it is also gone when the
                // model is null.
                androidxDatabindingViewDataBindingSafeUnboxDetailFlagsIsOriginalTitleVisible0Visible = 8;

                if (detailFlagsIsOriginalTitleVisible) {
                    androidxDatabindingViewDataBindingSafeUnboxDetailFlagsIsOriginalTitleVisible0Visible = 0;
                }

                // ratingsContainer follows isMetaDataContainerVisible(). It is shown when that is
                // true, and gone when it is false or when the model is null.
                if (detailFlagsIsMetaDataContainerVisible) {
                    ratingsContainerVisibilityValue = 0;
                } else {
                    ratingsContainerVisibilityValue = 8;
                }

                // TextUtils.isEmpty treats null and an empty string alike, so yearText is hidden
                // in both cases. This differs from the channel check above.
                detailModelHdOrUhdColonEmpty = TextUtils.isEmpty(detailModelHdOrUhd);

                if ((dirtyFlags & 0xdL) != 0) {
                    if (detailModelHdOrUhdColonEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // Example: channel "" gives 8 and hides metaText. Channel null or non-empty gives
                // 0 and shows it.
                channelVisibility = detailModelChannelIsEmpty ? 8 : 0;
                hdOrUhdVisibility = detailModelHdOrUhdColonEmpty ? 8 : 0;
            }
            // Mask 0xe covers bits 0x2, 0x4 and 0x8. A state change (0x2) lands here, a product
            // change does not: 0x1 & 0xe is 0.
            if ((dirtyFlags & 0xeL) != 0) {
                if (details != null) {
                    details2 = details.getStateObservable();
                }
                // Registering under local id 1 routes later changes of the ObservableBoolean to
                // onFieldChange(1, ...).
                updateRegistration(1, details2);
                // With no observable the flag reads as false, so the frame container is hidden and
                // the actions group shown.
                detailsState2 = details2 != null ? details2.get() : false;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (detailsState2) {
                        dirtyFlags |= 0x200;
                        dirtyFlags |= 0x800;
                    } else {
                        dirtyFlags |= 0x100;
                        dirtyFlags |= 0x400;
                    }
                }
                // The two values are always opposite. State true shows frameContainer and hides
                // actionsGroup, and false does the reverse.
                frameContainerVisibility = detailsState2 ? 0 : 8;
                titleTextVisibilityValue = detailsState2 ? 8 : 0;
            }
        }
        // Every model-driven view is rewritten together, because all their values were computed in
        // the same 0xd block.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingsKt.bindBadge(this.badgeView, detailModelBadge);
            this.ratingsContainer.setVisibility(ratingsContainerVisibilityValue);
            ViewBindingsKt.setTopMargin(this.ratingsContainer, returnViewRatingsContainerGetResourcesGetDimensionDetailFlagsIsOriginalTitleVisible0Grid0Grid150);
            // The texts land as follows: lead in subtitleText, getSubtitle() as HTML in titleText,
            // channel as HTML in metaText, the isHdOrUhd() string as HTML in yearText,
            // getOriginalTitle() in ageText and getTitle() in genreText. Go by these calls, not by
            // the view names, when changing them.
            TextBinding.setText(this.subtitleText, detailModelLead);
            TextBindingsKt.setHtmlText(this.titleText, detailModelTitle);
            this.metaText.setVisibility(channelVisibility);
            TextBindingsKt.setHtmlText(this.metaText, androidxDatabindingViewDataBindingSafeUnboxDetailModelChannel);
            this.yearText.setVisibility(hdOrUhdVisibility);
            TextBindingsKt.setHtmlText(this.yearText, detailModelHdOrUhd);
            TextBinding.setText(this.ageText, androidxDatabindingViewDataBindingSafeUnboxDetailModelTitle);
            this.ageText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailFlagsIsOriginalTitleVisible0Visible);
            // With a null model this passes rating 0 and a null advisor list.
            pl.draribex.mobile.tv.utils.binding.ImageBindingsKt.setRatingAndAdvisors(this.ratingAdvisorList, androidxDatabindingViewDataBindingSafeUnboxDetailModelRating, detailModelAdvisorList);
            TextBinding.setText(this.genreText, androidxDatabindingViewDataBindingSafeUnboxDetailModelSubtitle);
        }
        // Both views are set from the same flag in one pass, so after a pass that hits 0xe exactly
        // one of them is visible.
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionsGroup.setVisibility(titleTextVisibilityValue);
            this.frameContainer.setVisibility(frameContainerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies both 0xd and 0xe, so after invalidateAll() every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The ids match the updateRegistration calls: 0 is the product ObservableField and 1 is
        // the state ObservableBoolean. The raw casts rely on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeDetailsModel((androidx.databinding.ObservableField) variable, fieldId);
            case 1:
                return onChangeDetailsFlag((ObservableBoolean) variable, fieldId);
        }
        return false;
    }

    public final boolean onChangeDetailsModel(
        androidx.databinding.ObservableField<DetailOverviewUiModel> androidxDatabindingObservable,
        int fieldId) {
        // Only BindingVariables._all counts, the id under which ObservableField and
        // ObservableBoolean report a new value. Any other field id returns false and sets no bit.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 hits only mask 0xd, so a product change rebinds the model views and leaves
            // actionsGroup and frameContainer alone. Returning true makes the base class request a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onChangeDetailsFlag(ObservableBoolean androidxDatabindingObservable,
        int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 hits only mask 0xe, so a state change rebinds just actionsGroup and
            // frameContainer.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setDetails(@Nullable ProductDetailsViewModel Details) {
        // The field is written first, so executeBindings() reads the new object. Bit 0x4 hits both masks, so
        // both observables are fetched again from it.
        this.detailsState = Details;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding's details property about the change. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BindingVariables.details);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingVariables.details is accepted. A non-null value of another type makes the
        // cast throw ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (app.res.BindingVariables.details == variableId) {
            setDetails((ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
