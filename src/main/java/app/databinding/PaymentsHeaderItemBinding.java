/*
 * Abstract binding for a payments header row, with four column labels (transaction date, title,
 * price, expiry date) laid out against three guidelines. It has no bindable variables. The static
 * inflate overloads create the concrete binding through ViewDataBinding.inflateInternal from the
 * payments header layout, and the subclass's constructor supplies every view. All fields are final
 * and non-null, so the same views are used for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class PaymentsHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView transactionDateText;

  /**
   * The three guidelines are layout anchors only; no text or data is bound to them.
   */
  @NonNull
  public final Guideline boughtDateGuideline;

  @NonNull
  public final Guideline priceGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView expiryDateText;

  @NonNull
  public final Guideline validDateGuideline;

  /**
   * The argument order must match the casts in the subclass's constructor, because the views are
   * positional.
   */
  public PaymentsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView transactionDateText, Guideline boughtDateGuideline,
      Guideline priceGuideline, AppCompatTextView titleText, AppCompatTextView priceText,
      AppCompatTextView expiryDateText, Guideline validDateGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transactionDateText = transactionDateText;
    this.boughtDateGuideline = boughtDateGuideline;
    this.priceGuideline = priceGuideline;
    this.titleText = titleText;
    this.priceText = priceText;
    this.expiryDateText = expiryDateText;
    this.validDateGuideline = validDateGuideline;
  }

  @NonNull
  public static PaymentsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the payments header layout and returns the binding registered for it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.my_account_payments_item_header, root, attachToRoot, component);
  }
}
