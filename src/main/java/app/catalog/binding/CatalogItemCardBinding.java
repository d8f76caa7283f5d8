/*
 * Finds ten views of a catalog item card, nine of them by id, and hands them to
 * CatalogItemBinding; there is no data variable to apply. The public constructor calls mapBindings
 * and passes the slot array to the second constructor. That constructor casts each slot, tags root
 * with this binding and calls invalidateAll. executeBindings then only clears dirtyFlags, so after
 * construction no view is changed from data.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CatalogItemCardBinding extends CatalogItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each entry sends a view id to its slot in the array that mapBindings returns. Slots 1 to 9
     * are set here, and slot 0 is the only one of the ten not taken from this table.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.mediaContainer, 1);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.image, 2);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.mediaContainerGradient, 3);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.badgeTextView, 4);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.ratingCatalogItem, 5);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.sectionMainProgressBar, 6);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.textContainer, 7);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.title, 8);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.meta, 9);
    }

    public CatalogItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public CatalogItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order; for example, slot 4 comes first as the
        // BadgeView. Each cast must fit the view mapBindings put in that slot, or a
        // ClassCastException ends construction. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (pl.galverex.androidtv.catalog.ui.BadgeView) bindings[4]
            , (pl.galverex.androidtv.catalog.ui.ShimmerImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.infoContainer.setTag(null);
        setRootTag(root);
        // Called last, so every view field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is read or written to views; clearing the flags only ends the pending state.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings runs, since nothing else in this class
        // sets dirtyFlags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with the one mapped bit (0x1) before requestRebind() runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
