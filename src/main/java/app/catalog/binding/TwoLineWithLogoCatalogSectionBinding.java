/*
 * Holds a two-line section with a logo: an outer container, an AspectRatioImageView, an
 * NLineHorizontalGridView list, a title and the root layout, plus the LogoCatalogItemModel for
 * them. A subclass implements setViewModel. The static inflate overloads build the section from
 * LayoutIds.two_line_with_logo_catalog_section.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalog2.LogoCatalogItemModel;
import pl.galverex.androidtv.catalog.LayoutIds;
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public abstract class TwoLineWithLogoCatalogSectionBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final AspectRatioImageView twoLineWithLogoImageView;

  public final NLineHorizontalGridView twoLineWithLogoList;

  public final ConstraintLayout twoLineWithLogoRoot;

  public final AppCompatTextView twoLineWithLogoTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, or null before any call.
   */
  public LogoCatalogItemModel mViewModel;

  public TwoLineWithLogoCatalogSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, AspectRatioImageView twoLineWithLogoImageView,
      NLineHorizontalGridView twoLineWithLogoList, ConstraintLayout twoLineWithLogoRoot, AppCompatTextView twoLineWithLogoTitle) {
    // _localFieldCount sets how many observable slots ViewDataBinding reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.twoLineWithLogoImageView = twoLineWithLogoImageView;
    this.twoLineWithLogoList = twoLineWithLogoList;
    this.twoLineWithLogoRoot = twoLineWithLogoRoot;
    this.twoLineWithLogoTitle = twoLineWithLogoTitle;
  }

  public abstract void setViewModel(LogoCatalogItemModel viewModel);

  public LogoCatalogItemModel getViewModel() {
    return mViewModel;
  }

  public static TwoLineWithLogoCatalogSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil.getDefaultComponent(); the deprecated overload accepts one explicitly.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoLineWithLogoCatalogSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the section layout, attaching it to root only when attachToRoot is
    // true, and the result is cast to this type. A layout bound by another class would make the
    // cast fail.
    return (TwoLineWithLogoCatalogSectionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.two_line_with_logo_catalog_section, root, attachToRoot, component);
  }
}
