/*
 * Wires the thumbnail view, found by id at index 1, and the root ConstraintLayout at index 0 into
 * the binding, but binds no data. executeBindings only clears the pending flag, setVariable
 * accepts no id, and onFieldChange always reports no change.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class ItemObmeVexBindingImpl extends ItemObmeVexBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.thumbnail, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemObmeVexBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemObmeVexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. The thumbnail was located by id,
        // so it needs no such step.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full invalidate. Its only effect is to make hasPendingBindings
                // true until the next pass.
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
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass, since no view takes a bound
            // value.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so callers always get false.
        boolean variableSet = false;
        return variableSet;
    }
}
