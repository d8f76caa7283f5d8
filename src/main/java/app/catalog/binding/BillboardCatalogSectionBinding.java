/*
 * Exposes the billboard section layout's root, horizontal grid and title text, plus one viewModel
 * variable of type TitledBannerCatalogItem. setViewModel is abstract, so the subclass decides what
 * storing a value triggers, while getViewModel simply reads mViewModel back. Both inflate methods
 * reach inflateInternal with R.layout.billboard_catalog_section.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.R;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

import app.catalog.TitledBannerCatalogItem;

public abstract class BillboardCatalogSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NLineHorizontalGridView billboardSectionHorizontalGridView;

  @NonNull
  public final AppCompatTextView billboardTitle;

  /**
   * Holds the last value stored by the subclass's setViewModel; it is null until one is set.
   */
  public TitledBannerCatalogItem mViewModel;

  public BillboardCatalogSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, NLineHorizontalGridView billboardSectionHorizontalGridView,
      AppCompatTextView billboardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.billboardSectionHorizontalGridView = billboardSectionHorizontalGridView;
    this.billboardTitle = billboardTitle;
  }

  /**
   * Implementations are expected to write mViewModel, which is the field getViewModel returns.
   */
  public abstract void setViewModel(@Nullable TitledBannerCatalogItem viewModel);

  @Nullable
  public TitledBannerCatalogItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BillboardCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillboardCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed through to inflateInternal; null is allowed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.billboard_catalog_section, root, attachToRoot, component);
  }
}
