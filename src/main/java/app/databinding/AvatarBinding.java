/*
 * Binds a layout whose root is a ConstraintLayout that holds one CircleAvatarView, and it has no
 * variables or expressions to evaluate. The first constructor maps the view tree into a two-slot
 * array, and the second unpacks that array: the avatar view goes to BaseAvatarBinding and the root
 * stays here. The dirty-flag methods then only record and clear a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView;

public class AvatarBinding extends BaseAvatarBinding {

  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;
  public long dirtyFlags;
  public final ConstraintLayout rootLayout;

  static {
    includes = null;

    // Maps the avatar container's id to slot 1 of the mapped array, and slot 0 is the root view.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ResourceIds.avatarImageViewContainer, 1);
  }

  public AvatarBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
  }

  public AvatarBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
    super(bindingComponent, view, 0, (CircleAvatarView) views[1]);
    // The -1 is overwritten at once by invalidateAll below, which sets 1 and requests the first
    // binding pass.
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) views[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, so a pass only clears the pending flag under the lock that
    // hasPendingBindings and invalidateAll also take.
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
