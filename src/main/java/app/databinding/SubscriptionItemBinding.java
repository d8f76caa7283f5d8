/*
 * Binds a SubscriptionItem to a card row of three text views. setItem stores the item and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings takes both bits under the lock, reads four
 * values from the item, and writes two dates, a title and an enabled state to the views. All three
 * views share the enabled state, which is true only when the item's status is exactly "ACTIVE".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.payment.SubscriptionItem;
import app.res.BindingVariables;
import app.res.ResourceIds;
import org.threeten.bp.ZonedDateTime;

public class SubscriptionItemBinding extends SubscriptionsItemBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * Every bit is set until the constructor's invalidateAll() replaces it with 0x2.
   */
  public long dirtyFlags = -1;
  public final MaterialCardView cardView;

  static {
    // The two guidelines have no binding tag and are found by id into slots 4 and 5.
    viewIds.put(ResourceIds.boughtDateGuideline, 4);
    viewIds.put(ResourceIds.validDateGuideline, 5);
  }

  public SubscriptionItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  public SubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (Guideline) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (Guideline) bindings[5]);
    this.nameText.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    // Slot 0 is the card, which is also the root view, so its binding tag is cleared like the
    // others.
    this.cardView.setTag(null);
    this.dateText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(SubscriptionItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps the constructor's 0x2, giving 0x3 when an item is set before the first pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.subscription);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags under the lock lets a setItem made during binding schedule a
      // fresh pass with its own bit.
      this.dirtyFlags = 0;
    }
    ZonedDateTime itemNextTransactionDate = null;
    java.lang.String itemTitle = null;
    boolean itemPackageIsActive = false;
    ZonedDateTime itemTransactionDate = null;
    java.lang.String itemPaymentState = null;
    app.payment.SubscriptionItem item = this.mItem;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves every value null, so the dates and title are bound as null and the
        // views are disabled.
        if (item != null) {
          // read item.nextTransactionDate
          itemNextTransactionDate = item.getNextChargeAt();
          // read item.title
          itemTitle = item.getDisplayTitle();
          // read item.transactionDate
          itemTransactionDate = item.getCreatedAt();
          // read item.paymentState
          itemPaymentState = item.getStatus();
        }

        // read item.paymentState == "ACTIVE"
        if (itemPaymentState != null) {
          // equals is case-sensitive. "ACTIVE" enables the views, while "active", any other status
          // or a null status leaves them disabled.
          itemPackageIsActive = itemPaymentState.equals("ACTIVE");
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The enabled state is computed once and applied to each of the three views before its
        // text is set.
        this.nameText.setEnabled(itemPackageIsActive);
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setTitleText(this.nameText, itemTransactionDate);
        this.dateText.setEnabled(itemPackageIsActive);
        adapters.TextBinding.setText(this.dateText, itemTitle);
        this.priceText.setEnabled(itemPackageIsActive);
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setTitleText(this.priceText, itemNextTransactionDate);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.res.BindingVariables.subscription == variableId) {
            // Only BindingVariables.subscription is accepted. A value of another type makes the
            // cast throw ClassCastException.
            setItem((SubscriptionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
