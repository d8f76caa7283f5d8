/*
 * Sets the three column headings of a subscription list header, namely title, transaction date and
 * next transaction date, from localised string resources. Nothing is bound from data.
 * invalidateAll sets bit 0x1, and executeBindings first clears the flags under the lock, then
 * writes the three strings only if that bit was set. The two guidelines are found by id and only
 * exposed through the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ResourceIds;
import app.res.StringIds;

public class SubscriptionHeaderBinding extends SubscriptionHeaderBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags = -1;
  public final ConstraintLayout rootLayout;

  static {
    // Guidelines carry no binding tag, so they are placed in slots 4 and 5 by id.
    viewIds.put(ResourceIds.boughtDateGuideline, 4);
    viewIds.put(ResourceIds.validDateGuideline, 5);
  }

  public SubscriptionHeaderBinding(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: 0 is the root, 1 the title label, 2 the transaction date label, 3 the next
    // transaction date label, and 4 and 5 the guidelines.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  public SubscriptionHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (Guideline) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (Guideline) bindings[5]);
    this.transactionDateLabel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleLabel.setTag(null);
    this.nextTransactionDateLabel.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 with 0x1, so the headings are set on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // A pass with no bit set leaves the labels untouched, as when executeBindings runs twice with
    // no invalidateAll between the calls.
    if ((dirtyFlags & 0x1L) != 0) {
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.nextTransactionDateLabel, this.nextTransactionDateLabel.getResources().getString(StringIds.i18n_common_next_transaction_date));
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.titleLabel, this.titleLabel.getResources().getString(StringIds.i18n_common_title));
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.transactionDateLabel, this.transactionDateLabel.getResources().getString(StringIds.i18n_common_transaction_date));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
