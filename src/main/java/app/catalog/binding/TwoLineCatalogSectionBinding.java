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
  public final NLineHorizontalGridView gridView;

  public final ConstraintLayout container;

  public final AppCompatTextView titleView;

  public TypedCatalogItemModel mViewModel;

  public TwoLineCatalogSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NLineHorizontalGridView gridView, ConstraintLayout container, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setViewModel(TypedCatalogItemModel viewModel);

  /**
   * Null until setViewModel has been called.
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
    // The cast throws ClassCastException if the two_line_catalog_section layout is bound to some
    // other binding class.
    return (TwoLineCatalogSectionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.two_line_catalog_section, root, attachToRoot, component);
  }
}
