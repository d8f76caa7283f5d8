/*
 * Abstract data-binding holder for the buy-on-web info layout, which holds a MaterialButton and a
 * ConstraintLayout Flow and is driven by an ActionItem. The static inflate overloads create the
 * concrete binding through ViewDataBinding.inflateInternal, and callers supply data through
 * setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.epg2.ActionItem;
import app.res.LayoutIds;

public abstract class DetailOverviewBuyOnWebInfoBinding extends ViewDataBinding {
  /**
   * Item last passed to setItem; it is null until then and is read by the subclass when bindings
   * run.
   */
  public ActionItem mItem;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Flow flow;

  public DetailOverviewBuyOnWebInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, Flow flow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.flow = flow;
  }

  @NonNull
  public static DetailOverviewBuyOnWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailOverviewBuyOnWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the buy-on-web info layout and returns the binding class registered for it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.detail_overview_buy_on_web_info_view, root, attachToRoot, component);
  }

  /**
   * Subclasses decide how the item reaches the button.
   */
  public abstract void setItem(ActionItem item);
}
