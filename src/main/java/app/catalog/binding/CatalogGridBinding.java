/*
 * Holds typed references to the catalog grid screen's views: an error view, a frame layout, an
 * overlay, the grid, a progress bar, two guidelines and a root ConstraintLayout. It declares only
 * fields and a constructor, with no variables and no inflate helpers, so instances come from
 * whatever subclass constructs it.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView;

public abstract class CatalogGridBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fullOverlay;

  @NonNull
  public final CatalogGridView gridView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuidelineEnd;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each argument goes straight into a final field, so a subclass must pass the views in this
   * exact order, and none can be replaced after construction.
   */
  public CatalogGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorView, FrameLayout frameLayout, View fullOverlay, CatalogGridView gridView,
      Guideline guidelineStart, ProgressBar progressBar, Guideline rightGuidelineEnd,
      ConstraintLayout rootView) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.frameLayout = frameLayout;
    this.fullOverlay = fullOverlay;
    this.gridView = gridView;
    this.guidelineStart = guidelineStart;
    this.progressBar = progressBar;
    this.rightGuidelineEnd = rightGuidelineEnd;
    this.rootView = rootView;
  }
}
