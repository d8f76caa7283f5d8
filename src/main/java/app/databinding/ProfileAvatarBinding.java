/*
 * Holds a profile avatar layout's circular avatar view, edit icon and name text as final fields,
 * stored as given by a subclass, with no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView;

public abstract class ProfileAvatarBinding extends ViewDataBinding {
  public final CircleAvatarView avatar;

  public final ImageView editIcon;

  public final AppCompatTextView name;

  public ProfileAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleAvatarView avatar, ImageView editIcon, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.editIcon = editIcon;
    this.name = name;
  }
}
