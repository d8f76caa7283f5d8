/*
 * Holds the views of the profile edit screen as final fields: the avatar and its container with
 * the name, a name label, a name edit text, and the cancel, remove and save buttons. The
 * constructor only stores the views a subclass passes in. There are no variables or inflate
 * helpers, so instances come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView;
import pl.draribex.mobile.tv.ui.profile.edit.EditProfileEditText;

public abstract class ProfileEditBinding extends ViewDataBinding {
  public final ConstraintLayout avatarAndNameContainer;

  public final CircleAvatarView avatar;

  public final MaterialButton cancelButton;

  public final MaterialButton removeButton;

  public final TextView nameLabel;

  public final EditProfileEditText nameEditText;

  public final MaterialButton saveButton;

  /**
   * The three MaterialButton parameters share a type, so their order must match the fields or the
   * buttons are swapped without any compile error.
   */
  public ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout avatarAndNameContainer, CircleAvatarView avatar, MaterialButton cancelButton,
      MaterialButton removeButton, TextView nameLabel, EditProfileEditText nameEditText,
      MaterialButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarAndNameContainer = avatarAndNameContainer;
    this.avatar = avatar;
    this.cancelButton = cancelButton;
    this.removeButton = removeButton;
    this.nameLabel = nameLabel;
    this.nameEditText = nameEditText;
    this.saveButton = saveButton;
  }
}
