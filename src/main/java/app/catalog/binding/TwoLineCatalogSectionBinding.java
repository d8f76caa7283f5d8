/*
 * Holds a two-line catalog section: a title, an NLineHorizontalGridView list, their root layout,
 * and the TypedCatalogItemModel behind them. inflate builds it from
 * LayoutIds.two_line_catalog_section through ViewDataBinding.inflateInternal. setViewModel is left
 * to a subclass.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalog2.TypedCatalogItemModel;
import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class TwoLineCatalogSectionBinding extends ViewDataBinding {
  public final NLineHorizontalGridView twoLineList;

  public final ConstraintLayout twoLineRoot;

  public final AppCompatTextView twoLineTitle;

  /**
   * Written by setViewModel, which setVariable also reaches; it is null until set.
   */
  public TypedCatalogItemModel mViewModel;

  public TwoLineCatalogSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NLineHorizontalGridView twoLineList, ConstraintLayout twoLineRoot, AppCompatTextView twoLineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twoLineList = twoLineList;
    this.twoLineRoot = twoLineRoot;
    this.twoLineTitle = twoLineTitle;
  }

  public abstract void setViewModel(TypedCatalogItemModel viewModel);

  /**
   * Returns the model last stored, or null.
   */
  public TypedCatalogItemModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(); the deprecated overload below takes one explicitly.
   */
  public static TwoLineCatalogSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoLineCatalogSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if inflateInternal returns a binding of this type for that layout. With
    // attachToRoot true, the inflated view is added to root.
    return (TwoLineCatalogSectionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.two_line_catalog_section, root, attachToRoot, component);
  }
}
