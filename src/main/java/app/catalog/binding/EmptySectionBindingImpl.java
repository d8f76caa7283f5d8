/*
 * Concrete binding for the empty section layout: with no ID table, the base class maps only the
 * root into a one-slot array. A dirty-flag word is set to 0x1 by invalidateAll and cleared to 0 by
 * executeBindings. setVariable returns true for every ID yet stores nothing.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptySectionBindingImpl extends EmptySectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no views with IDs to collect; only the root is mapped.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public EmptySectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 1 leaves room for just the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public EmptySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
        );
        this.emptySectionRoot.setTag(null);
        setRootTag(root);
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
