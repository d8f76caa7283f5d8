/*
 * Base binding for the player's adult confirmation dialog layout, holding yes and no buttons,
 * header, content and agreement texts, and background and foreground images. It only stores views
 * supplied by a subclass, and its static inflate methods build the binding from the dialog
 * fragment layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;

public abstract class PlayerAdultConfirmationBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backgroundImageView;

    public final AppCompatTextView ageInfoContentText;

    public final AppCompatTextView ageInfoHeaderText;

    public final AppCompatImageView imageView;

    public final MaterialButton yesButton;

    public final MaterialButton noButton;

    public final AppCompatTextView agreementText;

    /**
     * Parameter order, yesButton first and imageView last, differs from field order;
     * PlayerAdultConfirmationBinding passes slots 4, 7, 5, 2, 3, 1, 6 to match it, so both must
     * change together.
     */
    public PlayerAdultConfirmationBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton yesButton, AppCompatTextView agreementText,
        AppCompatImageView backgroundImageView, AppCompatTextView ageInfoContentText,
        MaterialButton noButton, AppCompatTextView ageInfoHeaderText,
        AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yesButton = yesButton;
        this.agreementText = agreementText;
        this.backgroundImageView = backgroundImageView;
        this.ageInfoContentText = ageInfoContentText;
        this.noButton = noButton;
        this.ageInfoHeaderText = ageInfoHeaderText;
        this.imageView = imageView;
    }

    public static PlayerAdultConfirmationBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerAdultConfirmationBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the dialog layout under root, attaching it only when attachToRoot is true.
        return (PlayerAdultConfirmationBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.player_adult_confirmation_dialog_fragment, root, attachToRoot, component);
    }
}
