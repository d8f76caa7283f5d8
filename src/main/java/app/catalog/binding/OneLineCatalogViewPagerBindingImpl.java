/*
 * Fills the OneLineCatalogViewPagerBinding fields from a three-slot array, with the root container
 * at slot 0, the title at 1 and the list at 2, and tracks a pending rebind in a long dirty-flag
 * field. invalidateAll sets the flag and requests a rebind, while executeBindings clears it
 * without updating any view. The CatalogRow model reaches the binding either through setViewModel
 * or through setVariable with the viewModel id.
 */
package app.catalog.binding;

import android.view.View;

import app.catalog.rows.CatalogRow;

public class OneLineCatalogViewPagerBindingImpl extends OneLineCatalogViewPagerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.oneLineTitle, 1);
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.oneLineList, 2);
    }

    public OneLineCatalogViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids, matching indexes 0 to 2 read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OneLineCatalogViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor (oneLineList, container, oneLineTitle), not slot order, so
        // the indexes read 2, 0, 1.
        super(bindingComponent, root, 0
            , (pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2 set, so hasPendingBindings() returns true until executeBindings() clears it.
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
    public void setViewModel(CatalogRow ViewModel) {
        // Only keeps the reference; since no bit changes, a rebind is not requested for a new row.
        this.mViewModel = ViewModel;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole bind step; the title and list are left as the layout
            // set them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the viewModel id; any other id leaves the model unchanged and
        // reports false.
        boolean variableSet = true;
        if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((CatalogRow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
