/*
 * Wires the indicator card layout: slot 0 becomes container and the view with the indicator_view
 * id becomes indicatorView. The card model is stored but never applied to a view, so
 * executeBindings only clears the flags that invalidateAll set.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalog.CatalogItemUiModel;

public class CatalogItemCardIndicatorBindingImpl extends CatalogItemCardIndicatorBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.indicator_view, 1);
    }

    public CatalogItemCardIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count: slot 1 comes from the table and slot 0 goes to container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public CatalogItemCardIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // container is slot 0; its tag is cleared before setRootTag stores this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setCardModel(CatalogItemUiModel cardModel) {
        // Only stores the model; dirtyFlags and requestRebind() are left alone.
        this.mCardModel = cardModel;
    }

    @Override
    public void executeBindings() {
        // Clears every bit without touching a view, including the cardModel bit 0x1 that nothing
        // here sets.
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
            // Sets just the bit mapped to null (0x2). hasPendingBindings() then reports pending work until executeBindings()
            // clears it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): cardModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model reaches this binding only through setCardModel.
        return false;
    }
}
