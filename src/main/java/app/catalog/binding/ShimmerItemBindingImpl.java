/*
 * Binds the shimmer item layout by locating its root shimmer layout and two inner views. It binds
 * no data, so a binding pass only clears its dirty flag.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShimmerItemBindingImpl extends ShimmerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 is registered under the title id and slot 2 under the meta id; slot 0 is the root
     * ShimmerFrameLayout.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.title, 1);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.meta, 2);
    }

    public long dirtyFlags = -1;

    public ShimmerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ShimmerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (meta id) becomes leadingView and slot 1 (title id) becomes trailingView,
        // matching the base order of leading, shimmer, trailing.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
                , (View) bindings[1]
        );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted and then ignored.
        return true;
    }
}
