/*
 * Concrete binding for the autoplay button layout. The constructor maps the inflated tree into
 * four slots, hands the button, Flow and progress indicator to the base class and keeps the root
 * ConstraintLayout. Its dirty mask only records that a rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.res.ResourceIds;

/**
 * This binding has no variables or expressions: executeBindings() only clears flags, and the three views are
 * exposed as fields.
 */
public class AutoplayButtonBindingImpl extends AutoplayButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array: progress to 1, actionButton to 2 and flow to
     * 3. Slot 0 holds the root, which the constructor reads as rootLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.progress, 1);
        sViewsWithIds.put(ResourceIds.actionButton, 2);
        sViewsWithIds.put(ResourceIds.flow, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true from construction even
     * before invalidateAll() replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public AutoplayButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View view) {
        // Four slots: the root at 0 plus the three id-mapped views at 1 to 3.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public AutoplayButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The base constructor takes button, flow and progress in that order, so slots 2, 3 and 1
        // are passed in that order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2],
            (Flow) bindings[3], (LinearProgressIndicator) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tag used during mapping is cleared. setRootTag(root) then stores this binding
        // on the root view so it can be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because requestRebind() may schedule
        // executeBindings().
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags keeps hasPendingBindings() false until invalidateAll() runs again.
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
        // No observable is ever registered, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding accepts no variables.
        boolean variableSet = false;
        return variableSet;
    }
}
