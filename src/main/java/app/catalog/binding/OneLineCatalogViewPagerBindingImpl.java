package app.catalog.binding;

import android.view.View;

import app.catalog.rows.CatalogRow;

public class OneLineCatalogViewPagerBindingImpl extends OneLineCatalogViewPagerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title takes slot 1 and the list slot 2; slot 0 is the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.oneLineTitle, 1);
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.oneLineList, 2);
    }

    public OneLineCatalogViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OneLineCatalogViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor (list, container, title), not slot order, so
        // the indexes read 2, 0, 1.
        super(bindingComponent, root, 0
            , (pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        M(root);
        y();
    }
    @Override
    public void y() {
        synchronized(this) {
                // Leaves only bit 0x2 set, so w() returns true until n() clears it.
                mDirtyFlags = 0x2L;
        }
        H();
    }

    @Override
    public boolean w() {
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
        this.mViewModel = ViewModel;
    }


    @Override
    public void n() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
