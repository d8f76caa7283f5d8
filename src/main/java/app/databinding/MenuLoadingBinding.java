/*
 * Binds two nullable Boolean fields from the base class, focusable and loading, onto a menu
 * screen. focusable controls whether the focus view can take focus, and loading shows or hides the
 * loading view. Bits 0x1 and 0x2 are tested for those two values and 0x4 is the invalidate-all
 * bit. Within this class only invalidateAll sets a bit, so after assigning either field, call
 * invalidateAll for the change to reach the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.res.ResourceIds;
import pl.draribex.mobile.tv.ui.gui.core.menu.MenuNavigationView;
import pl.draribex.mobile.tv.ui.gui.view.LoadingView;

public class MenuLoadingBinding extends MenuLoadingBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags = -1;

  static {
    // The navigation view has no binding tag, so it is found by id and placed in slot 3.
    viewIds.put(ResourceIds.navigationView, 3);
  }

  public MenuLoadingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public MenuLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[2], (FrameLayout) bindings[0], (LoadingView) bindings[1], (MenuNavigationView) bindings[3]);
    this.focusView.setTag(null);
    this.frame.setTag(null);
    this.loadingView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks, 0x5 and 0x6, so a single pass applies both values.
        dirtyFlags = 0x4L;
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
    java.lang.Boolean focusable = this.focusable;
    java.lang.Boolean loading = this.loading;
    boolean focusableBoolean = false;
    boolean loadingBoolean = false;

    if ((dirtyFlags & 0x5L) != 0) {
        // read safeUnbox(focusable)
        focusableBoolean = ViewDataBinding.safeUnbox(focusable);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // read safeUnbox(loading)
        loadingBoolean = ViewDataBinding.safeUnbox(loading);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.focusView.setFocusable(focusableBoolean);
        // Touch-mode focusability takes the same value, so the two settings stay in step.
        this.focusView.setFocusableInTouchMode(focusableBoolean);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        pl.draribex.mobile.tv.utils.binding.ViewBindingsKt.setVisibleOrInvisible(this.loadingView, loadingBoolean);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
