/*
 * Exposes the indicator card's container and indicator view, plus a card model field, and inflates
 * its layout through ViewDataBinding. Both inflate overloads end in inflateInternal; the
 * three-argument one supplies the default component.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalog.CatalogItemUiModel;
import pl.galverex.androidtv.catalog.LayoutIds;

public abstract class CatalogItemCardIndicatorBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final View indicatorView;

  /**
   * Set by the subclass's setCardModel; no getter reads it here.
   */
  public CatalogItemUiModel mCardModel;

  public CatalogItemCardIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicatorView = indicatorView;
  }

  public abstract void setCardModel(CatalogItemUiModel cardModel);

  public static CatalogItemCardIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogItemCardIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates LayoutIds.catalog_item_card_indicator, adding it to root when
    // attachToRoot is true, and returns its binding. The cast fails if that layout is bound by
    // another class.
    return (CatalogItemCardIndicatorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.catalog_item_card_indicator, root, attachToRoot, component);
  }
}
