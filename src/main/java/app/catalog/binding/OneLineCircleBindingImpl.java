/*
 * Concrete binding for the one-line circle layout: the base class maps the inflated tree into a
 * three-slot array. The constructor casts slot 0 to the root, slot 1 to the title and slot 2 to
 * the list before handing them to the base. A dirty-flag word, guarded by the instance lock,
 * records pending work from invalidateAll until executeBindings clears it. setCatalog only stores
 * the row.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalog.rows.CatalogRow;

import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public class OneLineCircleBindingImpl extends OneLineCircleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title goes to slot 1 and the list to slot 2, matching the constructor's casts. The
        // constructor passes slot 2 first because the base takes the list as its first view.
        sViewsWithIds.put(ViewIds.oneLineCircleTitle, 1);
        sViewsWithIds.put(ViewIds.oneLineCircleList, 2);
    }

    public OneLineCircleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OneLineCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NLineHorizontalGridView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        this.oneLineCircleRoot.setTag(null);
        setRootTag(root);
        // Runs last, so the flag set here replaces the all-ones initial value and a rebind is
        // requested only once the views are in place.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCatalog(CatalogRow Catalog) {
        this.mCatalog = Catalog;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
