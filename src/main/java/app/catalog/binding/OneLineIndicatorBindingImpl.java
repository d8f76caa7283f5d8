/*
 * Builds the one-line indicator binding by mapping the grid id to slot 1 and the root to slot 0,
 * then passing them to OneLineWithIndicatorSmallBinding grid first. The catalog variable is stored
 * by setCatalog but is not marked dirty or written to any view, so executeBindings only clears
 * mDirtyFlags.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.R;

import app.catalog.rows.RowWithDetails;

public class OneLineIndicatorBindingImpl extends OneLineWithIndicatorSmallBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.oneLineIndicatorSmall, 1);
    }

    public OneLineIndicatorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 2: the root at 0 and the grid at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public OneLineIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the grid before the root, which is the reverse of the slot order.
        super(bindingComponent, root, 0
            , (pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.oneLineIndicatorSmallRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), the full-rebind bit. Flag 0 (catalog) is not set here or in
                // setCatalog.
                mDirtyFlags = 0x2L;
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
    public void setCatalog(@Nullable RowWithDetails Catalog) {
        // Only stores the value. No flag is set and no rebind is requested, because no view reads
        // catalog.
        this.mCatalog = Catalog;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): catalog
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so catalog has to be set by calling setCatalog directly.
        return false;
    }
}
