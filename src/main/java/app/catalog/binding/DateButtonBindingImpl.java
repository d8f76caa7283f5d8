package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DateButtonBindingImpl extends DateButtonBinding  {

    public static final ViewDataBinding.i_2 includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.dateButton, 1);
    }

    public DateButtonBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        // Size 2: the root at slot 0 and dateButton at slot 1.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public DateButtonBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        // dateButton is slot 1 and container is slot 0, the root; the casts must match those
        // views.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean D(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void n() {
        synchronized(this) {
                // No variables, so clearing the flags is the whole pass.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized(this) {
            // Only one flag exists (0x1, mapped to null), and this replaces the initial -1.
            this.dirtyFlags = 0x1L;
        }
        H();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
