/*
 * Base binding for the loading card layout, holding its single FrameLayout container and offering
 * static inflate methods that build the binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class LoadingCardBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    public LoadingCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static LoadingCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the library's default binding component; root and attachToRoot pass
        // through unchanged to the layout inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The deprecated overload takes the component explicitly.
        return (LoadingCardBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.loading_card, root, attachToRoot, component);
    }
}
