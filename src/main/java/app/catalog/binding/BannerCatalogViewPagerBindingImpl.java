/*
 * Concrete binding for the banner view-pager layout: the base class walks the inflated tree into a
 * two-slot array, and the constructor casts slot 0 to the ConstraintLayout root and slot 1 to the
 * BannerItemView. A dirty-flag word, guarded by the instance lock, is set by invalidateAll and
 * cleared by executeBindings. The class declares no variables and observes no fields, so a rebind
 * changes no view.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.BannerItemView;

public class BannerCatalogViewPagerBindingImpl extends BannerCatalogViewPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this ID lands in slot 1; slot 0 holds the root, as the constructor reads
        // it.
        sViewsWithIds.put(ViewIds.bannerItemView, 1);
    }
    public final ConstraintLayout viewPagerRoot;

    public BannerCatalogViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BannerCatalogViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BannerItemView) bindings[1]
        );
        this.viewPagerRoot = (ConstraintLayout) bindings[0];
        // Clears the plain tag the layout put on the root once it has served to locate views;
        // setRootTag then records this binding on the root.
        this.viewPagerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the word to 0.
                mDirtyFlags = 0x1L;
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
