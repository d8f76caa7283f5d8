/*
 * Concrete binding for the catalog layout. A static table maps view IDs to slots in a bindings
 * array, and the constructor casts each slot into the base class fields. A single dirty bit tracks
 * whether a rebind is pending. The layout declares no binding variables, so setVariable rejects
 * every ID and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView;

public class CatalogBindingImpl extends CatalogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to the slot in which mapBindings stores that view. Slot 0 is kept for the
        // root, so the indices run from 1 to 9 and the array size of 10 used below must stay one
        // above the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.catalogShimmer, 1);
        sViewsWithIds.put(ResourceIds.catalogHorizontalGuideline, 2);
        sViewsWithIds.put(ResourceIds.catalogPreviewContainer, 3);
        sViewsWithIds.put(ResourceIds.catalogTitle, 4);
        sViewsWithIds.put(ResourceIds.catalogVerticalGridView, 5);
        sViewsWithIds.put(ResourceIds.progress, 6);
        sViewsWithIds.put(ResourceIds.topBannerGuideline, 7);
        sViewsWithIds.put(ResourceIds.previewBottomGuideline, 8);
        sViewsWithIds.put(ResourceIds.catalogErrorView, 9);
    }

    public CatalogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Indices here must match sViewsWithIds. For example, catalogErrorView was put at 9, so
     * bindings[9] becomes errorView. A mismatch would throw ClassCastException or wire up the
     * wrong view.
     */
    public CatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ErrorView) bindings[9]
            , (Guideline) bindings[2]
            , (FrameLayout) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (CatalogGridView) bindings[5]
            , (Guideline) bindings[8]
            , (ProgressBar) bindings[6]
            , (Guideline) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        // The root layout in slot 0 has its tag cleared before setRootTag records this binding on
        // root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here, and assigning it replaces the initial all-ones
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The check uses the same lock that
            // executeBindings holds while clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so a change
        // notification never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
        // The layout has no variables, so every variableId gives false.
        boolean variableSet = false;
        return variableSet;
    }
}
