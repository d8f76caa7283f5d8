/*
 * Base data binding that exposes the layout's CircleAvatarView, which subclasses pass in through
 * the constructor along with the root view and binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView;

public abstract class BaseAvatarBinding extends ViewDataBinding {
  public final CircleAvatarView avatarView;

  public BaseAvatarBinding(Object obj, View view, int i, CircleAvatarView circleAvatarView) {
    super(obj, view, i);
    this.avatarView = circleAvatarView;
  }
}
