/*
 * Declares the single thumbnail image view of the LayoutIds.item_binge_watching layout. It offers
 * inflate helpers that build a concrete ItemObmeVexBinding from that layout. There are no
 * variables to set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ItemObmeVexBinding extends ViewDataBinding {

    public final ImageView thumbnail;

    public ItemObmeVexBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
    }

    public static ItemObmeVexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent. The inflated view is attached to root
        // only when attachToRoot is true.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemObmeVexBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemObmeVexBinding>inflateInternal(inflater, LayoutIds.item_binge_watching, root, attachToRoot, bindingComponent);
    }
}
