/*
 * Maps the more card layout: the view with the more_card_interior id becomes container, and slot 0
 * becomes interiorView. The model is stored but not bound, so each invalidateAll only raises bit
 * 0x2 for executeBindings to clear.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalog.MoreUiModel;

public class MoreCardInteriorBindingImpl extends MoreCardInteriorBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // more_card_interior goes to slot 1, which the constructor passes as container.
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.more_card_interior, 1);
    }

    public MoreCardInteriorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: one from the table plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public MoreCardInteriorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as container and slot 0 as interiorView, so interiorView is the view
        // whose tag is cleared below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.interiorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setCardInteriorModel(MoreUiModel cardInteriorModel) {
        // Only stores the model: it sets no dirty bit and makes no requestRebind() call.
        this.mCardInteriorModel = cardInteriorModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Drops all bits without reading mCardInteriorModel.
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): cardInteriorModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id; the model can only be set through setCardInteriorModel.
        return false;
    }
}
