/*
 * Concrete binding for a layout inflated with several root views: the base class maps all roots
 * into a four-slot array, with slot 0 the FrameLayout container and slots 1 to 3 the views
 * registered by ID. The constructor passes those three to the base in the order TextView, Space,
 * View. A dirty-flag word records pending work between invalidateAll and executeBindings.
 * setVariable returns true for every ID and stores nothing.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.ViewIds;

public class EpgCurrentTimeBindingImpl extends EpgCurrentTimeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ID timeFiller fills slot 1, which the constructor casts to Space and passes as epgSpace.
        // timeVerticalLine fills slot 2 (epgLine), and timeCurrTime fills slot 3 (epgTitle).
        sViewsWithIds.put(ViewIds.timeFiller, 1);
        sViewsWithIds.put(ViewIds.timeVerticalLine, 2);
        sViewsWithIds.put(ViewIds.timeCurrTime, 3);
    }
    public final FrameLayout epgContainer;

    public EpgCurrentTimeBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    public EpgCurrentTimeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, while setRootTag(roots) below tags every root.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[3]
                , (Space) bindings[1]
                , (View) bindings[2]
        );
        this.epgContainer = (FrameLayout) bindings[0];
        this.epgContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
