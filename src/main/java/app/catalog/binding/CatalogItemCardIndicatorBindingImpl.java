package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalog.CatalogItemUiModel;

public class CatalogItemCardIndicatorBindingImpl extends CatalogItemCardIndicatorBinding  {

    public static final ViewDataBinding.i_2 includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.indicator_view, 1);
    }

    public CatalogItemCardIndicatorBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        // Size 2: the root at slot 0 and indicator_view at slot 1.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public CatalogItemCardIndicatorBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // container is slot 0, the root view, whose tag is cleared here.
        this.container.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean D(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setCardModel(CatalogItemUiModel cardModel) {
        // Only stores the model; dirtyFlags and H() are left alone.
        this.mCardModel = cardModel;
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
            // Sets just the bit mapped to null (0x2). w() then reports pending work until n()
            // clears it.
            this.dirtyFlags = 0x2L;
        }
        H();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): cardModel
        flag 1 (0x2L): null
    flag mapping end*/
}
