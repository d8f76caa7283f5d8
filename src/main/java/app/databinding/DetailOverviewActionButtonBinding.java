/*
 * Abstract data-binding holder for a layout with one MaterialButton and a ConstraintLayout Flow,
 * driven by an ActionItem. The static inflate overloads build the concrete binding through
 * ViewDataBinding.inflateInternal. Callers then pass data in through setItem, and a subclass turns
 * it into view state.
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

public abstract class DetailOverviewActionButtonBinding extends ViewDataBinding {
  /**
   * Last item passed to setItem, read by the subclass when bindings run; it is null until the
   * first setItem call.
   */
  public ActionItem mItem;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Flow flow;

  public DetailOverviewActionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, Flow flow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.flow = flow;
  }

  @NonNull
  public static DetailOverviewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailOverviewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding class that is registered for this layout id, so callers never
    // construct the implementation directly.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.detail_overview_action_button, root, attachToRoot, component);
  }

  /**
   * In the implementation shown, this stores the item and schedules a rebind, so the views change
   * on the next executeBindings pass rather than at once.
   */
  public abstract void setItem(ActionItem item);
}
