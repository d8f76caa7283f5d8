/*
 * Concrete binding for the channel scan layout. An ID-to-slot table drives mapBindings, and the
 * resulting array is cast into the base class fields. The root constraint layout is kept in a
 * field of its own here. A single dirty bit tracks pending rebinds. With no binding variables,
 * setVariable rejects all IDs and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class ChannelScanBindingImpl extends ChannelScanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The seven named views take slots 1 to 7, and slot 0 holds the root, so the array size
        // passed to mapBindings is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.guidelineHorizontalLeft, 1);
        sViewsWithIds.put(ResourceIds.guidelineHorizontalRight, 2);
        sViewsWithIds.put(ResourceIds.scanMessage, 3);
        sViewsWithIds.put(ResourceIds.loadingMessage, 4);
        sViewsWithIds.put(ResourceIds.loadingPercentage, 5);
        sViewsWithIds.put(ResourceIds.scanProgress, 6);
        sViewsWithIds.put(ResourceIds.foundChannels, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ChannelScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match sViewsWithIds. For example, foundChannels was put at 7, so
     * bindings[7] becomes foundChannelsText, the first view argument.
     */
    public ChannelScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatSeekBar) bindings[6]
            );
        // The root comes from slot 0. Its tag is cleared before setRootTag records this binding on
        // root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the initial all-ones value, so hasPendingBindings stays
                // true until executeBindings runs.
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
        // The local field count is 0, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variableId gives false.
        boolean variableSet = false;
        return variableSet;
    }
}
