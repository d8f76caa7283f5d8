/*
 * Concrete binding for the banner section layout: the base class maps the inflated tree into a
 * two-slot array, with slot 0 becoming the root and slot 1 the grid view. A dirty-flag word
 * records pending work, set by invalidateAll and cleared by executeBindings. setCatalog only
 * stores the item, no step copies it into the views, and setVariable accepts no variable ID.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalog.BannerCatalogItem;

import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public class BannerSectionBindingImpl extends BannerSectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with ID bannerSectionHorizontalGridView becomes the bannerSectionHorizontalGridView field.
        sViewsWithIds.put(ViewIds.bannerSectionHorizontalGridView, 1);
    }

    public BannerSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 2 covers the root plus the one ID listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BannerSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (NLineHorizontalGridView) bindings[1]
        );
        // Clears the layout-placed tag on the root after it has served to find views; setRootTag
        // then stores this binding on the root.
        this.bannerSectionRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag so hasPendingBindings returns true until executeBindings
                // runs; the lock keeps reads and writes of the flag word consistent across
                // threads.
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
    public void setCatalog(BannerCatalogItem Catalog) {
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
