/*
 * Holds typed references to the views of the card layout, so callers reach them without lookups.
 * The constructor receives every view already resolved and cast by the subclass and stores each in
 * a final field. It passes the root, binding component and local field count on to
 * ViewDataBinding. rating is the only field marked nullable.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.galverex.androidtv.catalog.ui.BadgeView;
import pl.galverex.androidtv.catalog.ui.ShimmerImageView;

public abstract class CardContainerBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final BadgeView badge;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final TextView channelTitle;
    @NonNull
    public final ChipGroup chipGroupLeftBottom;
    @NonNull
    public final ChipGroup chipGroupLeftTop;
    @NonNull
    public final ChipGroup chipGroupRightBottom;
    @NonNull
    public final ChipGroup chipGroupRightTop;
    @NonNull
    public final View gradient;
    @NonNull
    public final ShimmerImageView image;
    /**
     * The card view taken from slot 0 of the bindings array; the subclass clears its tag after
     * construction.
     */
    @NonNull
    public final MaterialCardView root;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track, and the card
     * subclass passes 0. Views are matched by position, so a subclass must pass them in exactly
     * this order; for example, chipGroupLeftBottom comes before chipGroupLeftTop.
     */
    public CardContainerBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull BadgeView badge, @NonNull ConstraintLayout cardContainer, @NonNull TextView channelTitle, @NonNull ChipGroup chipGroupLeftBottom, @NonNull ChipGroup chipGroupLeftTop, @NonNull ChipGroup chipGroupRightBottom, @NonNull ChipGroup chipGroupRightTop, @NonNull View gradient, @NonNull ShimmerImageView image, @NonNull MaterialCardView root, @NonNull LinearProgressIndicator progress, @Nullable AppCompatImageView rating
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.cardContainer = cardContainer;
        this.channelTitle = channelTitle;
        this.chipGroupLeftBottom = chipGroupLeftBottom;
        this.chipGroupLeftTop = chipGroupLeftTop;
        this.chipGroupRightBottom = chipGroupRightBottom;
        this.chipGroupRightTop = chipGroupRightTop;
        this.gradient = gradient;
        this.image = image;
        this.root = root;
        this.progress = progress;
        this.rating = rating;
    }

    /**
     * Declared after the constructor but still assigned in it, like every other final field.
     */
    @NonNull
    public final LinearProgressIndicator progress;
    /**
     * The only view allowed to be null; code that uses it must check before access.
     */
    @Nullable
    public final AppCompatImageView rating;

}
