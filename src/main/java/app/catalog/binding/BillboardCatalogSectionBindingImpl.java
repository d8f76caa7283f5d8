/*
 * Creates the billboard section binding by mapping two ids to slots and casting them, with the
 * root at slot 0. The viewModel variable is stored but never written to a view, so executeBindings
 * only clears mDirtyFlags. setVariable sends the viewModel id from app.res.BindingVariables to
 * setViewModel and returns false for any other id.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.R;

import app.catalog.TitledBannerCatalogItem;

public class BillboardCatalogSectionBindingImpl extends BillboardCatalogSectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids feed the billboardTitle and billboardSectionHorizontalGridView fields.
        sViewsWithIds.put(R.id.billboardTitle, 1);
        // Slot 2 holds the grid, which is cast from bindings[2] as the parent's second view
        // argument.
        sViewsWithIds.put(R.id.billboardSectionHorizontalGridView, 2);
    }

    public BillboardCatalogSectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 3: the root at 0, the title at 1 and the grid at 2. The parent takes them
        // in a different order (root, grid, title), which is why the casts below read 0, 2, 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BillboardCatalogSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer ran after super() and set every bit; invalidateAll now replaces
        // that with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), the full-rebind bit. Flag 0 (viewModel) stays clear.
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
    public void setViewModel(@Nullable TitledBannerCatalogItem ViewModel) {
        // Only stores the value. No dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from viewModel.
        this.mViewModel = ViewModel;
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // For this id the cast throws ClassCastException if the value is not a
        // TitledBannerCatalogItem.
        if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((TitledBannerCatalogItem) variable);
        }
        else {
            // A false result tells the caller this binding did not take the variable.
            variableSet = false;
        }
        return variableSet;
    }
}
