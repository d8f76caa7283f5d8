/*
 * Abstract binding for one agreement row of the account-details list, exposing its check box and
 * label as final fields and a mutable agreement variable. The subclass implements setAgreement,
 * and the inflate methods build the row from the my_account_details_list_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import domain.model.Agreement;

public abstract class MyAccountDetailsListItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView label;

  /**
   * Holds the agreement given to setAgreement for the subclass to read when binding the row; it
   * may be null.
   */
  public Agreement agreement;

  public MyAccountDetailsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.label = label;
  }

  /**
   * Implementations record the agreement and decide when the check box and label are refreshed.
   */
  public abstract void setAgreement(Agreement agreement);

  public static MyAccountDetailsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAccountDetailsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Callers such as a list adapter usually pass the parent with attachToParent false, so the row
    // takes the parent's layout params without being added to it.
    return (MyAccountDetailsListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.my_account_details_list_item, parent, attachToParent, component);
  }
}
