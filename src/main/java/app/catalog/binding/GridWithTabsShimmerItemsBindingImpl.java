/*
 * Binds the shimmer placeholder layout with its ten item views. It keeps a nullable shimmerVisible
 * flag and, during a binding pass, shows the shimmer layout when the flag is true and hides it
 * otherwise. A parent pushes the flag in through setShimmerVisible, which marks it dirty and asks
 * for a rebind.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class GridWithTabsShimmerItemsBindingImpl extends GridWithTabsShimmerItemsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 11 hold the ten items. Slot 0, the root shimmer layout, and slot 1, the inner
     * container, are not listed here.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem1, 2);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem2, 3);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem3, 4);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem4, 5);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem5, 6);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem6, 7);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem7, 8);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem8, 9);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem9, 10);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithTabsShimmerItem10, 11);
    }

    /**
     * Bit 0x1 means shimmerVisible was set and 0x2 means a full invalidation; mask 0x3 in
     * executeBindings covers both.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout shimmerContainer;

    public GridWithTabsShimmerItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public GridWithTabsShimmerItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 11 is passed second,
        // right after slot 2.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (View) bindings[11]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
        );
        this.shimmerContainer = (ConstraintLayout) bindings[1];
        this.shimmerContainer.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Raises bit 0x2 so the first pass applies the current flag.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long oldFlags;
        synchronized (this) {
            oldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean shimmerVisible = this.shimmerVisible;
        int visibility = 0;
        boolean isVisible = false;
        if ((oldFlags & 0x3L) != 0) {

            // safeUnbox turns a null flag into false, so an unset or null flag hides the shimmer
            // layout.
            isVisible = ViewDataBinding.safeUnbox(shimmerVisible);
            if ((oldFlags & 0x3L) != 0) {
                oldFlags = oldFlags | (isVisible ? 0x8L : 0x4L);
            }
            // Example: setShimmerVisible(true) raises 0x1, 0x1 & 0x3 is non-zero, and the layout
            // becomes VISIBLE; false or null gives GONE.
            visibility = (isVisible ? View.VISIBLE : View.GONE);
        }
        if ((oldFlags & 0x3L) != 0) {

            shimmerLayout.setVisibility(visibility);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setShimmerVisible(@Nullable Boolean shimmerVisible) {
        this.shimmerVisible = shimmerVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(pl.galverex.androidtv.catalog.BindingIds.shimmerVisible);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; the parent sets the flag by calling setShimmerVisible
        // directly.
        return false;
    }
}
