/*
 * Gives typed access to the views of the catalog screen layout: an error view, a preview
 * container, a shimmer, a vertical grid, two guidelines and a progress bar. VIEW_IDS maps each id
 * to a slot, mapBindings fills an eight-slot array, and the constructor passes the slots to the
 * base class. There are no variables and no observed fields, so a rebind only clears the dirty
 * flags.
 */
package app.catalog.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView;

public class CatalogBinding extends CatalogGridBinding  {

    /**
     * No included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }

    /**
     * Slots 1 to 7 come from view ids; slot 0 holds the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(ViewIds.catalogShimmer, 1);
        VIEW_IDS.put(ViewIds.catalogPreviewContainer, 2);
        VIEW_IDS.put(ViewIds.catalogVerticalGridView, 3);
        VIEW_IDS.put(ViewIds.progress, 4);
        VIEW_IDS.put(ViewIds.topBannerGuideline, 5);
        VIEW_IDS.put(ViewIds.previewBottomGuideline, 6);
        VIEW_IDS.put(ViewIds.catalogErrorView, 7);
    }

    public long mDirtyFlags = -1;

    public CatalogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    public CatalogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline slots cross over: slot 6 (previewBottomGuideline) is passed before slot 5
        // (topBannerGuideline).
        super(bindingComponent, root, 0, (ErrorView) bindings[7], (android.widget.FrameLayout) bindings[2], (android.view.View) bindings[1],
                (CatalogGridView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[6], (android.widget.ProgressBar) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the layout tag on the root view before setRootTag records this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, which replaces the initial -1 during construction.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unlike the card bindings, this rejects every variable id by returning false.
        return false;
    }
}
