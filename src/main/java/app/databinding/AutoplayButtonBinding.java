/*
 * Abstract binding for the autoplay action button layout. It holds the MaterialButton, the Flow
 * helper and the LinearProgressIndicator as final fields, and its static inflate methods build the
 * concrete binding for LayoutIds.detail_overview_action_autoplay_button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class AutoplayButtonBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flow;

    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;

    /**
     * Subclasses pass the views they have already found in the inflated tree. The local field
     * count goes straight to ViewDataBinding, and AutoplayButtonBindingImpl passes 0 because it
     * observes nothing.
     */
    public AutoplayButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton actionButton,
        androidx.constraintlayout.helper.widget.Flow flow,
        com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.flow = flow;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    public static AutoplayButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AutoplayButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding mapped to that layout id. The cast assumes that binding is
        // an AutoplayButtonBinding.
        return (AutoplayButtonBinding) inflateInternal(inflater, LayoutIds.detail_overview_action_autoplay_button, root, attachToRoot, component);
    }
}
