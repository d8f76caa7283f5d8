/*
 * Holds typed references to the pagination grid item card layout: a ShimmerFrameLayout, a
 * container ConstraintLayout, the root ConstraintLayout and a FrameLayout field called textView.
 * It has no variables. Both inflate methods reach inflateInternal with
 * R.layout.pagination_grid_catalog_item_card.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.galverex.androidtv.catalog.R;

public abstract class PaginationGridCatalogItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout catalogShimmer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed FrameLayout. The implementation fills it from the slot mapped to the
   * paginationShimmerTitle id.
   */
  @NonNull
  public final FrameLayout textView;

  /**
   * The views are stored in parameter order, and the subclass's casts must follow that same order.
   */
  public PaginationGridCatalogItemCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout catalogShimmer, ConstraintLayout container,
      ConstraintLayout rootLayout, FrameLayout textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogShimmer = catalogShimmer;
    this.container = container;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @NonNull
  public static PaginationGridCatalogItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaginationGridCatalogItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the inflated layout gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pagination_grid_catalog_item_card, root, attachToRoot, component);
  }
}
