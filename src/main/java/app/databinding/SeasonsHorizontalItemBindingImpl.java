/*
 * Concrete binding for the seasons row, whose layout is a single grid view. mapBindings fills one
 * slot, which is the root found by its tag, and the constructor uses it as the grid. There are no
 * expressions, so each binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.ui.core.CoreHorizontalGridView;

public class SeasonsHorizontalItemBindingImpl extends SeasonsHorizontalItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is found by id; the only view is the tagged root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // pending binding bits; starts fully dirty
  public long mDirtyFlags = -1L;

  public SeasonsHorizontalItemBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // A single slot, holding the root, which is also the grid.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }

  public SeasonsHorizontalItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slot 0 is cast to the grid type, so the layout's root element must be a
    // CoreHorizontalGridView.
    super(_bindingComponent, _root, 0
        , (CoreHorizontalGridView) _bindings[0]
        );
    // Clears the tag that located the root grid.
    this.seasonsGrid.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this returns false for every input.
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
    // There is nothing to bind, so the pass only resets the flags, which ends the pending state
    // begun by invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
