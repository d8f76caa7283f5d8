/*
 * Declares the button, the flow helper and the action variable of the favourite action button
 * layout, and inflates that layout through the data binding library. Subclasses do the actual
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;

import app.epg2.ActionItem;
import app.res.LayoutIds;

public abstract class FavouriteButtonBindingBase extends ViewDataBinding {
  public final MaterialButton button;
  public final Flow flow;

  public ActionItem action;

  public FavouriteButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, Flow flow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.flow = flow;
  }

  public static FavouriteButtonBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavouriteButtonBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not a
    // FavouriteButtonBindingBase.
    return (FavouriteButtonBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.detail_overview_favourite_action_button, root, attachToRoot, component);
  }

  /**
   * Abstract setter for the action; each subclass decides how it stores the value and when it
   * rebinds.
   */
  public abstract void setLabel(ActionItem action);
}
