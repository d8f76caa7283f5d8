/*
 * Abstract binding for the empty section layout that exposes only its ConstraintLayout root. The
 * static inflate methods inflate LayoutIds.empty_section_catalog through the data binding library
 * and return the concrete subclass, with the three-argument form supplying the default binding
 * component.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.LayoutIds;

public abstract class EmptySectionBinding extends ViewDataBinding {
    public final ConstraintLayout emptySectionRoot;

    public EmptySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout emptySectionRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so the reference fixed here stays for the whole life of the binding.
        this.emptySectionRoot = emptySectionRoot;
    }

    public static EmptySectionBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptySectionBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        // The library builds the binding object from the layout ID, and the type argument only
        // fixes the returned type.
        return ViewDataBinding.<EmptySectionBinding>inflateInternal(inflater,
                LayoutIds.empty_section_catalog, root, attachToRoot, component);
    }
}
