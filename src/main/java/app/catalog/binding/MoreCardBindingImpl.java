/*
 * Fills the MoreCardBinding fields from a two-slot view array, with the root in slot 0 and the
 * interior frame in slot 1. It keeps a dirty-flag field that invalidateAll sets and
 * executeBindings clears without writing any view. setVariable routes the viewModel variable id to
 * setViewModel and reports false for any other id.
 */
package app.catalog.binding;

import android.view.View;

import app.catalog.MoreUiModel;

public class MoreCardBindingImpl extends MoreCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the interior frame is mapped; slot 0 is the root, which becomes productCard.
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.more_card_interior, 1);
    }

    public MoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the single mapped id at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.productCard.setTag(null);
        setRootTag(root);
        // Runs after the views are stored, since invalidateAll() sets the dirty bits.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(MoreUiModel ViewModel) {
        // Stores the model without setting a dirty bit, so hasPendingBindings() does not change.
        this.mViewModel = ViewModel;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every bit; no view is updated from the model here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and flips to false only when the id is not viewModel, so the return value
        // tells the caller whether this binding took the variable; a value of the wrong type for
        // viewModel throws ClassCastException.
        boolean variableSet = true;
        if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((MoreUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
