/*
 * Declares the header views of the subscriptions item header layout and inflates that layout
 * through the data binding library, returning the generated binding typed as this base class. The
 * two inflate overloads differ only in where the DataBindingComponent comes from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.res.LayoutIds;

public abstract class SubscriptionHeaderBindingBase extends ViewDataBinding {
  public final AppCompatTextView transactionDateLabel;
  /**
   * Guidelines only position other views; no binding code here writes to them.
   */
  public final Guideline boughtDateGuideline;
  public final AppCompatTextView titleLabel;
  public final AppCompatTextView nextTransactionDateLabel;
  public final Guideline validDateGuideline;

  public SubscriptionHeaderBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView transactionDateLabel,
      Guideline boughtDateGuideline, AppCompatTextView titleLabel,
      AppCompatTextView nextTransactionDateLabel, Guideline validDateGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transactionDateLabel = transactionDateLabel;
    this.boughtDateGuideline = boughtDateGuideline;
    this.titleLabel = titleLabel;
    this.nextTransactionDateLabel = nextTransactionDateLabel;
    this.validDateGuideline = validDateGuideline;
  }

  public static SubscriptionHeaderBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the component from DataBindingUtil.getDefaultComponent() to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionHeaderBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal creates the binding for my_account_subscriptions_item_header, and the cast
    // throws ClassCastException if that binding is not of this type. attachToRoot decides whether
    // the inflated view is added to root.
    return (SubscriptionHeaderBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.my_account_subscriptions_item_header, root, attachToRoot, component);
  }
}
