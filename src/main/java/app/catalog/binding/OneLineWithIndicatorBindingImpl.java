/*
 * Concrete binding for the one-line-with-indicator layout: the base class maps the inflated tree
 * into a four-slot array, with slot 0 the root and slots 1 to 3 the views registered by ID. The
 * constructor reorders those slots into the base's parameter order. A dirty-flag word, locked on
 * the instance, records pending work from invalidateAll until executeBindings clears it.
 * setCatalog only stores the row, and setVariable accepts no ID.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalog.rows.RowWithDetails;

import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public class OneLineWithIndicatorBindingImpl extends OneLineWithIndicatorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.oneLineIndicator, 1);
        sViewsWithIds.put(ViewIds.oneLineIndicatorTitle, 2);
        // Slot numbers follow registration, not the base constructor's order: the title takes 2
        // and the list takes 3, so the constructor passes slot 3 before slot 2.
        sViewsWithIds.put(ViewIds.oneLineIndicatorList, 3);
    }

    public OneLineWithIndicatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 4 is the root plus the three registered IDs; adding an ID needs both a larger
        // size and a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public OneLineWithIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (ID oneLineIndicator) fills oneLineIndicator, and slot 3 (ID
        // oneLineIndicatorList) fills oneLineIndicatorList.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (NLineHorizontalGridView) bindings[1]
                , (NLineHorizontalGridView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.oneLineIndicatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // word to 0.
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
    public void setCatalog(RowWithDetails Catalog) {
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
