/*
 * Holds typed references to the live-result card's views, from the image and badge to the title
 * and meta text, and offers inflate methods for that card layout. The constructor stores each view
 * in a final field and passes the root, component and local field count to ViewDataBinding.
 * inflate uses the default component and delegates to inflateInternal. inflateInternal inflates
 * grid_search_live_result_item_card through ViewDataBinding and casts the result to this type.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.BadgeView;
import pl.galverex.androidtv.catalog.ui.ShimmerImageView;

public abstract class LiveResultItemCardBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final BadgeView badgeText;
    @NonNull
    public final AppCompatImageView channelLockImage;
    @NonNull
    public final ShimmerImageView image;
    @NonNull
    public final MaterialCardView mediaContainer;
    @NonNull
    public final View gradient;
    @NonNull
    public final AppCompatTextView meta;
    /**
     * The layout's root container, a ConstraintLayout, with the media card view as a separate
     * child field.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView rating;

    /**
     * Every view argument is marked non-null, rating included. Arguments bind by position, so the
     * subclass's slot casts must follow this exact order.
     */
    public LiveResultItemCardBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull BadgeView badgeText, @NonNull AppCompatImageView channelLockImage, @NonNull ShimmerImageView image, @NonNull MaterialCardView mediaContainer, @NonNull View gradient, @NonNull AppCompatTextView meta, @NonNull ConstraintLayout root, @NonNull AppCompatImageView rating, @NonNull LinearProgressIndicator progress, @NonNull ConstraintLayout textContainer, @NonNull AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = badgeText;
        this.channelLockImage = channelLockImage;
        this.image = image;
        this.mediaContainer = mediaContainer;
        this.gradient = gradient;
        this.meta = meta;
        this.root = root;
        this.rating = rating;
        this.progress = progress;
        this.textContainer = textContainer;
        this.title = title;
    }

    /**
     * Declared after the constructor but still assigned there, like the other final fields.
     */
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final ConstraintLayout textContainer;
    @NonNull
    public final AppCompatTextView title;

    /**
     * As with LayoutInflater, attachToRoot true adds the inflated view to root; the default
     * component is null unless the app has set one.
     */
    @NonNull
    public static LiveResultItemCardBindingBase inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding returned by ViewDataBinding.inflateInternal; the cast throws
     * ClassCastException if the layout yields a binding of another type.
     */
    @NonNull
    @Deprecated
    public static LiveResultItemCardBindingBase inflateInternal(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
            return (LiveResultItemCardBindingBase) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.grid_search_live_result_item_card,
                root,
                attachToRoot,
                component);
    }
}
