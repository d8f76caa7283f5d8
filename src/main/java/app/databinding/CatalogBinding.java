/*
 * Holds typed references to the views of a catalog screen: an error view, three guidelines, a
 * preview container, a shimmer placeholder, a title, a grid view, a progress bar and a root
 * constraint layout. A subclass resolves these views from the inflated layout and passes them to
 * the constructor, which stores each in a final field. Callers then reach the views directly
 * without lookups, and the references never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView;

public abstract class CatalogBinding extends ViewDataBinding {

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final View shimmer;

    @NonNull
    public final TextView title;

    @NonNull
    public final CatalogGridView gridView;

    @NonNull
    public final Guideline previewBottomGuideline;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Guideline topBannerGuideline;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Each view argument is stored exactly as given. Three parameters share the type Guideline, so
     * the compiler cannot catch a swap, and callers must keep the parameter order.
     */
    public CatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ErrorView errorView, Guideline horizontalGuideline,
                             FrameLayout previewContainer, View shimmer, TextView title,
                             CatalogGridView gridView, Guideline previewBottomGuideline,
                             ProgressBar progress, Guideline topBannerGuideline,
                             ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.horizontalGuideline = horizontalGuideline;
        this.previewContainer = previewContainer;
        this.shimmer = shimmer;
        this.title = title;
        this.gridView = gridView;
        this.previewBottomGuideline = previewBottomGuideline;
        this.progress = progress;
        this.topBannerGuideline = topBannerGuideline;
        this.root = root;
    }
}
