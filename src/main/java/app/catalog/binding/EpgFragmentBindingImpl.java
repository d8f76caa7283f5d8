/*
 * Builds the EPG fragment binding, which has no variables. mapBindings fills 16 slots, the root at
 * 0 and the fifteen listed ids at 1 to 15, and the constructor casts each slot into the parent's
 * alphabetical argument order. mDirtyFlags starts with every bit set, invalidateAll sets it to 0x1
 * and requests a rebind, executeBindings clears it, and hasPendingBindings checks whether it is
 * nonzero. setVariable declines every id.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.R;

public class EpgFragmentBindingImpl extends EpgFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: dateEpgSelection maps to slot 2, and bindings[2] is cast to ExtendedButton as
        // the parent's third argument.
        sViewsWithIds.put(R.id.buttonWithNLineContainer, 1);
        sViewsWithIds.put(R.id.dateEpgSelection, 2);
        sViewsWithIds.put(R.id.epgsTabsHorizontalGridView, 3);
        sViewsWithIds.put(R.id.epgTimelineGrid, 4);
        sViewsWithIds.put(R.id.tvSchedulingViewGridView, 5);
        sViewsWithIds.put(R.id.epgCurrentTime, 6);
        sViewsWithIds.put(R.id.epgRowsShimmer, 7);
        sViewsWithIds.put(R.id.catalogShimmerConstraintLayout, 8);
        sViewsWithIds.put(R.id.epgRow1Shimmer, 9);
        sViewsWithIds.put(R.id.epgRow2Shimmer, 10);
        sViewsWithIds.put(R.id.epgRow3Shimmer, 11);
        sViewsWithIds.put(R.id.epgRow4Shimmer, 12);
        sViewsWithIds.put(R.id.epgRow5Shimmer, 13);
        sViewsWithIds.put(R.id.epgRow6Shimmer, 14);
        sViewsWithIds.put(R.id.epgRow7Shimmer, 15);
    }

    public EpgFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the fifteen ids. The count must stay larger than the highest slot
        // number, which is 15 here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public EpgFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view at that slot is not of the
        // listed class.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (pl.galverex.androidtv.catalog.ui.ExtendedButton) bindings[2]
            , (pl.galverex.androidtv.catalog.epg.view.timeline.TimelineCurrentTime) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (pl.galverex.androidtv.catalog.epg.view.timeline.TimelineEpg) bindings[4]
            , (pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (pl.galverex.androidtv.catalog.epg.view.EpgSectionGridView) bindings[5]
            );
        // Clears the root's tag; the next call then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 (0x1) exists, and it marks a full rebind.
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
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions write to views, so clearing the flags completes the pass.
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
        // Declines every variable id, because the flag mapping has no variable.
        return false;
    }
}
