/*
 * Concrete binding for the progress overlay. mapBindings finds two views: the root in slot 0 by
 * its binding tag, and the progress bar in slot 1 by the id in sViewsWithIds. There are no
 * variables or expressions, so the dirty flags only track whether a pass is pending. Each binding
 * pass simply clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import pl.draribex.mobile.tv.ui.gui.core.CoreCircularProgressBar;

public class ProgressOverlayBindingImpl extends ProgressOverlayBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The progress id maps to slot 1; this must match the cast in the three-argument constructor.
    sViewsWithIds.put(ResourceIds.progress, 1);
  }

  // pending binding bits; starts fully dirty
  public long mDirtyFlags = -1L;

  public ProgressOverlayBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Two slots: the root and the progress bar.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  public ProgressOverlayBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (FrameLayout) _bindings[0]
        , (CoreCircularProgressBar) _bindings[1]
        );
    // Clears the tag that located the root; the progress bar was found by id and has no such tag.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Schedules a first pass even though it binds nothing; until that pass, hasPendingBindings
    // reports true.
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
    // Nothing is bound, so the pass only resets the flags so that hasPendingBindings becomes
    // false.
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
