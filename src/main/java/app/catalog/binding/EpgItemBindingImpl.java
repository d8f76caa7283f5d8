package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.epg3.EpgProgramItem;

public class EpgItemBindingImpl extends EpgItemBinding  {

    public static final ViewDataBinding.i_2 includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.epgTitle, 1);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.epgTime, 2);
    }

    public EpgItemBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        // Size 3: the root at slot 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public EpgItemBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // container is slot 0, the root view, so this clears the root's tag.
        this.container.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean D(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setEpgItem(EpgProgramItem epgItem) {
        // Only stores the item. No dirty bit is set and H() is not called, so nothing is rebound
        // from here.
        this.mEpgItem = epgItem;
    }

    @Override
    public void n() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized(this) {
            // Replaces the initial -1 with 0x2. Bit 0x1 (epgItem) is never raised in this class.
            this.dirtyFlags = 0x2L;
        }
        H();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): epgItem
        flag 1 (0x2L): null
    flag mapping end*/
}
