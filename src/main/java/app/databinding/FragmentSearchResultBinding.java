/*
 * Abstract view holder for the search-result screen. It exposes the error view, the preview frame,
 * the shimmer placeholder, the grid, the menu pager, the no-result title, the progress bar, two
 * guidelines and the root ConstraintLayout. It has no bindable variables, so callers only read and
 * drive these views directly. The static inflate overloads create the concrete binding through
 * ViewDataBinding.inflateInternal, and the subclass's constructor fills every field once. All
 * fields are final and marked non-null, so they cannot be swapped after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView;
import pl.galverex.androidtv.catalog.ui.viewpager.ViewPagerContainer;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed as a plain View, so only View methods are available for the shimmer placeholder without
   * a cast.
   */
  @NonNull
  public final View shimmerView;

  @NonNull
  public final CatalogGridView verticalGridView;

  @NonNull
  public final ViewPagerContainer menuItems;

  @NonNull
  public final TextView noResultTitle;

  @NonNull
  public final Guideline previewBottomGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline topBannerGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each view is passed in already found and cast; the constructor only stores them and does no
   * lookup of its own.
   */
  public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorView, FrameLayout contentFrame, View shimmerView,
      CatalogGridView verticalGridView, ViewPagerContainer menuItems,
      TextView noResultTitle, Guideline previewBottomGuideline, ProgressBar progressBar,
      Guideline topBannerGuideline, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.contentFrame = contentFrame;
    this.shimmerView = shimmerView;
    this.verticalGridView = verticalGridView;
    this.menuItems = menuItems;
    this.noResultTitle = noResultTitle;
    this.previewBottomGuideline = previewBottomGuideline;
    this.progressBar = progressBar;
    this.topBannerGuideline = topBannerGuideline;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search-result layout and returns the concrete binding registered for it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_search_result, root, attachToRoot, component);
  }
}
