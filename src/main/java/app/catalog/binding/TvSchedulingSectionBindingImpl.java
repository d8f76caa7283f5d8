/*
 * Finds the EpgView by its tvSchedulingSectionView id and takes the container from slot 0. It
 * stores the schedule page on request and runs a flag cycle that applies nothing. executeBindings
 * never reads mScheduleItem.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.epg3.EpgPage;

public class TvSchedulingSectionBindingImpl extends TvSchedulingSectionBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.tvSchedulingSectionView, 1);
    }

    public TvSchedulingSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 1 from the table and slot 0 for container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public TvSchedulingSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (pl.galverex.androidtv.catalog.epg.view.EpgView) bindings[1]
            );
        // container, from slot 0, has its tag cleared before setRootTag ties this binding to root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setScheduleItem(EpgPage scheduleItem) {
        // Only stores the page. No dirty bit is raised, so executeBindings() has nothing new to apply.
        this.mScheduleItem = scheduleItem;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Resets both bits, including scheduleItem's 0x1, which nothing here sets.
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
            // Sets only the null bit 0x2; hasPendingBindings returns true until the scheduled
            // executeBindings clears it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): scheduleItem
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the page comes in only through setScheduleItem.
        return false;
    }
}
