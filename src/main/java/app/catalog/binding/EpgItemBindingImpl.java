/*
 * Finds the row's title and time views by id and hands them, with the container from slot 0, to
 * EpgItemBinding. The program item is kept but no view reads it, so the flag cycle ends with
 * executeBindings clearing the invalidateAll bit.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.epg3.EpgProgramItem;

public class EpgItemBindingImpl extends EpgItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // epgTitle takes slot 1 and epgTime slot 2. The constructor passes slot 2 first because
        // epgTime precedes epgTitle in the superclass parameters.
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.epgTitle, 1);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.epgTime, 2);
    }

    public EpgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: two ids plus slot 0 for the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public EpgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setEpgItem(EpgProgramItem epgItem) {
        // Only stores the item. No dirty bit is set and requestRebind() is not called, so nothing is rebound
        // from here.
        this.mEpgItem = epgItem;
    }

    @Override
    public void executeBindings() {
        // Clears both bits without reading mEpgItem or writing any view.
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): epgItem
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so setEpgItem is the only way the item gets in.
        return false;
    }
}
