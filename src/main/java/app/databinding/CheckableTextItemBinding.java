/*
 * setAgreement stores the item, marks bit 0x1 and schedules a rebind; setVariable reaches it with
 * the checkableItem id. invalidateAll marks bit 0x2. executeBindings takes and clears the flags
 * under the lock. Then, on either bit, it reads the check state and content, converts the content
 * from HTML, and pushes both into the checkbox and label.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import adapters.TextBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import domain.model.Agreement;

/**
 * Binds an Agreement to a checkbox and an HTML-formatted label.
 */
public class CheckableTextItemBinding extends MyAccountDetailsListItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the agreement changed and bit 0x2 means a full refresh. The initial all-ones
   * value is replaced by 2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public CheckableTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public CheckableTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (TextView) bindings[2]
        );
    this.checkBox.setTag(null);
    // The root ConstraintLayout is held here rather than in the parent, whose constructor receives
    // only slots 1 and 2.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        Agreement checkableItem = agreement;
        boolean checkableItemCheck = false;
        String checkableItemContent = null;
        CharSequence checkableItemContentHtml = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null agreement keeps the defaults, so the checkbox is set unchecked and the
                // label is given null content.
                if (checkableItem != null) {
                    checkableItemCheck = checkableItem.getCheck();
                    checkableItemContent = checkableItem.getContent();
                    checkableItemContentHtml = checkableItemContent;
                }

                // 63 is Html.FROM_HTML_MODE_COMPACT
                if (checkableItemContent != null) {
                    checkableItemContentHtml = Html.fromHtml(checkableItemContent, 63);
                }
        }
        // Uses the same mask as the block above, so the views are written exactly when the values
        // were recomputed. For example, flags of 0x1 after setAgreement give 0x1 & 0x3 = 1, and
        // both views update.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkableItemCheck);
            TextBinding.setText(this.label, checkableItemContentHtml);
        }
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
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setAgreement(@Nullable Agreement checkableItem) {
    this.agreement = checkableItem;
    // Setting the bit under the lock keeps it from being lost if executeBindings is copying and
    // clearing the flags on another thread at the same moment.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.checkableItem);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.res.BindingVariables.checkableItem == variableId) {
            setAgreement((Agreement) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
