/*
 * Binding for a layout made of one FrameLayout, which it passes to LoadingCardBaseBinding as the
 * container field. It keeps dirty flags only so that it reports pending work until the first
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Single-view binding: the FrameLayout at slot 0 is also the root. There are no variables, so executeBindings()
 * only clears flags.
 */
public class FrameContainerBinding extends LoadingCardBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id lookups are needed, because the only slot is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with every bit set, so the binding reports pending bindings until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public FrameContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View view) {
        // One slot, holding the root FrameLayout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot 0 serves as both the root and the container field, whose tag is cleared next.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, resetting keeps hasPendingBindings() false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is registered, so nothing is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Every id is refused, because this binding takes no variables.
        return variableSet;
    }
}
