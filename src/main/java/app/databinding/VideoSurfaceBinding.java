/*
 * Data binding whose whole layout is a single SurfaceView, with no variables or expressions. The
 * one-slot array from mapBindings holds that root view, which goes to SurfaceViewBinding, and the
 * flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoSurfaceBinding extends SurfaceViewBinding {

  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags;

  static {
    includes = null;

    // No views are mapped by id, and the only slot, 0, is filled from the root's own binding tag.
    viewsWithIds = null;
  }

  public VideoSurfaceBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
  }

  public VideoSurfaceBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
    super(bindingComponent, view, 0, (SurfaceView) views[0]);
    this.dirtyFlags = -1;
    // The surface view is also the root, so after its plain tag is cleared, setRootTag stores this
    // binding on it under a separate keyed tag.
    this.surfaceView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, a pass only clears the flag, so hasPendingBindings turns false until
    // the next invalidateAll.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
