/*
 * Abstract binding for a subscription row, with name, date and price texts placed between left and
 * right guidelines, driven by a SubscriptionItem. The static inflate overloads create the concrete
 * binding through ViewDataBinding.inflateInternal from the subscriptions item layout. Callers pass
 * data through setItem, and a subclass maps it onto the text views.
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

import app.payment.SubscriptionItem;
import app.res.LayoutIds;

public abstract class SubscriptionsItemBinding extends ViewDataBinding {
  /**
   * Item last passed to setItem; it is null until set.
   */
  public SubscriptionItem mItem;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * The views arrive already found and cast; they are only stored here, and the guidelines serve
   * purely as layout anchors.
   */
  public SubscriptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, Guideline leftGuideline, AppCompatTextView dateText,
      AppCompatTextView priceText, Guideline rightGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.leftGuideline = leftGuideline;
    this.dateText = dateText;
    this.priceText = priceText;
    this.rightGuideline = rightGuideline;
  }

  @NonNull
  public static SubscriptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the subscriptions item layout and returns the binding registered for it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.my_account_subscriptions_item, root, attachToRoot, component);
  }

  /**
   * Subclasses decide how the SubscriptionItem fills the name, date and price texts.
   */
  public abstract void setItem(SubscriptionItem item);
}
