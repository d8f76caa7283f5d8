/*
 * Binds a profile avatar menu item layout. The constructor maps its root ConstraintLayout, the
 * avatar icon and the title into the fields of ProfileMainMenuItemBinding, and binding passes only
 * clear the dirty flags. The menu item variable is accepted through setVariable but is only
 * stored, so no view here is updated from it.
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
import pl.draribex.mobile.tv.ui.gui.core.menu.ProfileMenuItemUiModel;
import pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView;

public class ProfileAvatarItemBinding extends ProfileMainMenuItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Both children are found by id, in slots 1 and 2, while slot 0 is the root, giving the 3 slots
   * passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.icon, 1);
    sViewsWithIds.put(ResourceIds.title, 2);
  }

  public long mDirtyFlags = -1L;
  public ProfileAvatarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ProfileAvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleAvatarView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    this.itemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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
  public void setMenuItem(@Nullable ProfileMenuItemUiModel menuItem) {
    // Unlike the other setters shown, this sets no dirty bit and requests no rebind, since
    // executeBindings reads nothing from the item.
    this.menuItem = menuItem;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the menuItem id is accepted, and a value of another type fails at the cast.
        if (app.res.BindingVariables.menuItem == variableId) {
            setMenuItem((ProfileMenuItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
