/*
 * Concrete binding for the payments header row. mapBindings fills eight slots: the root and four
 * labels by their binding tags, and the three guidelines by the ids in sViewsWithIds. The
 * constructor casts each slot into a parent field and clears the lookup tags. It then invalidates
 * everything, so the first executeBindings writes the four fixed column headings from string
 * resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.StringIds;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

public class PaymentsHeaderItemBindingImpl extends PaymentsHeaderItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Guidelines take slots 5 to 7; slots 0 to 4 are the root and the four labels found by tag.
    // These numbers must match the constructor's casts.
    sViewsWithIds.put(ResourceIds.boughtDateGuideline, 5);
    sViewsWithIds.put(ResourceIds.validDateGuideline, 6);
    sViewsWithIds.put(ResourceIds.priceGuideline, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // pending binding bits; starts fully dirty
  public long mDirtyFlags = -1L;

  public PaymentsHeaderItemBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Eight slots in total: root, four labels and three guidelines.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }

  public PaymentsHeaderItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (AppCompatTextView) _bindings[2]
        , (androidx.constraintlayout.widget.Guideline) _bindings[5]
        , (androidx.constraintlayout.widget.Guideline) _bindings[7]
        , (AppCompatTextView) _bindings[1]
        , (AppCompatTextView) _bindings[4]
        , (AppCompatTextView) _bindings[3]
        , (androidx.constraintlayout.widget.Guideline) _bindings[6]
        );
    // Clears the tags that located each label and the root, leaving the guidelines untouched
    // because they were found by id.
    this.transactionDateText.setTag(null);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    this.expiryDateText.setTag(null);
    setRootTag(_root);
    // Sets the one dirty bit and schedules the first pass, which fills in the headings.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this returns false for every input.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them under the lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The single bit is set only by construction and invalidateAll, so the headings are rewritten
    // only then.
    if ((dirtyFlags & 0x1L) != 0) {
      // Each heading is resolved through its own view's Resources and applied with
      // setAppCompatI18nText.
      TextBindingsKt.setAppCompatI18nText(this.transactionDateText, this.transactionDateText.getResources().getString(StringIds.i18n_common_transaction_date));
      TextBindingsKt.setAppCompatI18nText(this.titleText, this.titleText.getResources().getString(StringIds.i18n_common_title));
      TextBindingsKt.setAppCompatI18nText(this.priceText, this.priceText.getResources().getString(StringIds.i18n_common_price));
      TextBindingsKt.setAppCompatI18nText(this.expiryDateText, this.expiryDateText.getResources().getString(StringIds.i18n_common_expiry_date));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
