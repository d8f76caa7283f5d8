/*
 * Abstract binding for a profile entry in the main menu. It exposes the avatar, the item layout
 * and the name text as final fields, and holds a mutable ProfileMenuItemUiModel. The subclass
 * implements setMenuItem, and the inflate methods build the item from the item_profile_main_menu
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import pl.draribex.mobile.tv.ui.gui.core.menu.ProfileMenuItemUiModel;
import pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView;

public abstract class ProfileMainMenuItemBinding extends ViewDataBinding {
  public final CircleAvatarView avatar;

  public final ConstraintLayout itemLayout;

  public final AppCompatTextView nameText;

  /**
   * The menu item last given to setMenuItem, read by the subclass when it binds; it may be null.
   */
  public ProfileMenuItemUiModel menuItem;

  public ProfileMainMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleAvatarView avatar, ConstraintLayout itemLayout, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  /**
   * Implementations record the item and schedule the view update rather than writing the views
   * directly.
   */
  public abstract void setMenuItem(ProfileMenuItemUiModel menuItem);

  public static ProfileMainMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMainMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The default component form above calls this one, so both inflate paths produce the same
    // binding type.
    return (ProfileMainMenuItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_profile_main_menu, parent, attachToParent, component);
  }
}
