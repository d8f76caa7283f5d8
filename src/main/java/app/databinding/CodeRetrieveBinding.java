/*
 * Binds a layout whose root is a ConstraintLayout and five ID-tagged views (two text views, an
 * image view, a pin view and a keyboard view) into the fields of LoginWithCodeBinding. The
 * convenience constructor locates these views once through mapBindings and passes them on to the
 * superclass. No variables or observable fields are bound, so executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class CodeRetrieveBinding extends LoginWithCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a resource ID to its slot in the bindings array, and the constructor
        // reads the same slots; for example ResourceIds.keyboard goes to slot 5, and that slot is
        // cast to KeyboardView.
        sViewsWithIds.put(ResourceIds.code_retrieve_link, 1);
        sViewsWithIds.put(ResourceIds.code_retrieve_link_subtitle, 2);
        sViewsWithIds.put(ResourceIds.qrCode, 3);
        sViewsWithIds.put(ResourceIds.pin_view, 4);
        sViewsWithIds.put(ResourceIds.keyboard, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CodeRetrieveBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at index 0 and the ID views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CodeRetrieveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (pl.draribex.mobile.tv.ui.KeyboardView) bindings[5]
                , (pl.draribex.mobile.tv.ui.gui.pin.PinView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call runs after the field initializers, so mDirtyFlags goes from all ones to 0x1
        // and the first pass sees only the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flags is the whole pass, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
