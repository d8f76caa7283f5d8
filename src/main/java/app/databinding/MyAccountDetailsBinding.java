/*
 * Abstract binding for the account-details layout. It exposes the separator, the agreements,
 * current-email and email texts, an error view and a recycler view as final fields, plus a mutable
 * accountDetails variable. A subclass implements setAccountDetails and decides how that value
 * reaches the views. The inflate methods create the view tree from the my_account_details layout
 * and return it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import pl.draribex.mobile.tv.ui.gui.error.ErrorView;
import pl.draribex.mobile.tv.ui.gui.myaccount.details.AccountDetailsUi;

public abstract class MyAccountDetailsBinding extends ViewDataBinding {
  public final View accountSeparator;

  public final AppCompatTextView agreementsText;

  public final AppCompatTextView currentEmailText;

  public final AppCompatTextView emailText;

  public final ErrorView errorView;

  public final RecyclerView recyclerView;

  /**
   * Last value given to setAccountDetails; the subclass reads it when it executes bindings, and it
   * may be null.
   */
  public AccountDetailsUi accountDetails;

  public MyAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountSeparator, AppCompatTextView agreementsText, AppCompatTextView currentEmailText,
      AppCompatTextView emailText, ErrorView errorView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSeparator = accountSeparator;
    this.agreementsText = agreementsText;
    this.currentEmailText = currentEmailText;
    this.emailText = emailText;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the value and schedule a rebind rather than writing to the views
   * immediately.
   */
  public abstract void setAccountDetails(AccountDetailsUi accountDetails);

  public static MyAccountDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAccountDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false, parent only supplies layout params and the new root is not added
    // to it.
    return (MyAccountDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.my_account_details, parent, attachToParent, component);
  }
}
