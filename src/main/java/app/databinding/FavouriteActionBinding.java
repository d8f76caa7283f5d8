/*
 * Binds an ActionItem to a single MaterialButton, whose text is the item's label resolved with the
 * root view's Context. setItem stores the action and sets bit 0x1. executeBindings, run later by
 * the data binding library, consumes dirtyFlags under the lock and writes the label. Bit 0x2 is
 * the invalidate-all bit, set first by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.epg2.ActionItem;
import app.res.BindingVariables;
import app.res.ResourceIds;

public class FavouriteActionBinding extends DetailOverviewBuyOnWebInfoBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps the flow helper's view id to slot 2, because that view carries no binding tag.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags = -1;
  public final ConstraintLayout rootLayout;

  static {
    viewIds.put(ResourceIds.flow, 2);
  }

  public FavouriteActionBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the ConstraintLayout root, 1 the button and 2 the flow helper.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  public FavouriteActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (Flow) bindings[2]);
    this.button.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Turns the initial -1 into 0x2, so the first pass sets the button text.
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
  public void setItem(ActionItem Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers under BindingVariables.action, the same id that setVariable accepts for
    // this item.
    notifyPropertyChanged(BindingVariables.action);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String actionFormattedText = null;
    ActionItem action = this.mItem;
    boolean actionJavaLangObjectNull = false;

    if ((dirtyFlags & 0x3L) != 0) {
      //         is action == null
      actionJavaLangObjectNull = (action) == (null);

        // A null action leaves the text null, and null is still passed to setText.
        if (!actionJavaLangObjectNull) {
          // read action.getLabel(getRoot().getContext())
          actionFormattedText = action.getLabel(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        adapters.TextBinding.setText(this.button, actionFormattedText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.res.BindingVariables.action == variableId) {
            // Any other id returns false. A value that is not an ActionItem makes the cast throw
            // ClassCastException.
            setItem((ActionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
