/*
 * Base binding that keeps final references to an avatar tile's add image and card container,
 * filled once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AvatarItemBaseBinding extends ViewDataBinding {

    public final AppCompatImageView addImageView;

    public final MaterialCardView avatarContainer;

    /**
     * The _localFieldCount argument goes straight to ViewDataBinding; AvatarItemBinding passes 0,
     * so no observable fields are tracked.
     */
    public AvatarItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView addImageView, MaterialCardView avatarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImageView = addImageView;
        this.avatarContainer = avatarContainer;
    }
}
