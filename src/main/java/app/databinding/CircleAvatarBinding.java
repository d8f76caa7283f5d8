/*
 * Holds the two views of a circle-avatar layout, an avatar view and a name text view. Both are
 * fixed at construction, and subclasses do the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView;

public abstract class CircleAvatarBinding extends ViewDataBinding {

    public final CircleAvatarView avatar;

    public final AppCompatTextView name;

    public CircleAvatarBinding(Object bindingComponent, View root, int localFieldCount, CircleAvatarView avatar, AppCompatTextView name) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.name = name;
    }
}
