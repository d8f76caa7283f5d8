/*
 * Holds direct references to the ten views of a catalog item layout so callers can reach them
 * without lookups. A subclass finds the views and passes them in through the constructor. The
 * class declares no binding variables, so it only carries views plus the base binding behavior it
 * inherits.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class CatalogItemBinding extends ViewDataBinding {

    @NonNull
    public final pl.galverex.androidtv.catalog.ui.BadgeView badge;
    @NonNull
    public final pl.galverex.androidtv.catalog.ui.ShimmerImageView image;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final View overlay;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final ConstraintLayout progressContainer;
    @NonNull
    public final AppCompatTextView durationText;

    /**
     * Each view argument is stored once in a final field and never replaced, so the references
     * stay valid for the binding's lifetime. localFieldCount tells the base class how many
     * observable fields it may later register listeners for.
     */
    public CatalogItemBinding(Object bindingComponent, View root, int localFieldCount
            , pl.galverex.androidtv.catalog.ui.BadgeView badge
            , pl.galverex.androidtv.catalog.ui.ShimmerImageView image
            , com.google.android.material.card.MaterialCardView card
            , View overlay
            , AppCompatTextView titleText
            , ConstraintLayout infoContainer
            , AppCompatImageView icon
            , LinearProgressIndicator progressBar
            , ConstraintLayout progressContainer
            , AppCompatTextView durationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
        this.image = image;
        this.card = card;
        this.overlay = overlay;
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.icon = icon;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.durationText = durationText;
    }

}
