/*
 * Finds the section title and list by id, takes slot 0 as the root layout, and accepts the model
 * through setVariable or setViewModel. The model is only stored. executeBindings clears dirtyFlags
 * without reading it, so no view is filled from it here.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalog2.TypedCatalogItemModel;

public class TwoLineCatalogSectionBindingImpl extends TwoLineCatalogSectionBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The title goes to slot 1 and the list to slot 2; the constructor reads them back by
        // these numbers.
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.twoLineTitle, 1);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.twoLineList, 2);
    }

    public TwoLineCatalogSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: two ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public TwoLineCatalogSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes twoLineList, slot 0 (the root) becomes twoLineRoot and slot 1 becomes
        // twoLineTitle; each cast must match that view.
        super(bindingComponent, root, 0
            , (pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.twoLineRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setViewModel(TypedCatalogItemModel viewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Raises only the null bit 0x2, so hasPendingBindings is true until executeBindings
            // runs.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only app.res.BindingVariables.viewModel is accepted: with that id the value is cast and
        // stored, and the method returns true. A value of another type throws ClassCastException,
        // and any other id returns false without touching the model.
        boolean variableSet = true;
        if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((TypedCatalogItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
