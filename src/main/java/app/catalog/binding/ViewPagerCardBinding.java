/*
 * Exposes the pager card's single MaterialButton and its DeeplinkEntry model. A subclass
 * implements setViewModel, and inflate builds the card from LayoutIds.view_pager_card using the
 * default component unless one is given.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import deeplink.DeeplinkEntry;
import pl.galverex.androidtv.catalog.LayoutIds;

public abstract class ViewPagerCardBinding extends ViewDataBinding {
  public final MaterialButton button;

  /**
   * Set by setViewModel and read by the subclass when it binds.
   */
  public DeeplinkEntry mViewModel;

  public ViewPagerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(DeeplinkEntry viewModel);

  public static ViewPagerCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // The view is inflated with no parent and attachToRoot false, so the caller must add it to a
    // container itself.
    return (ViewPagerCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.view_pager_card, null, false, component);
  }
}
