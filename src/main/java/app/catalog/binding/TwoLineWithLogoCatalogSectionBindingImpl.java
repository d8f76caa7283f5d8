/*
 * Finds the title, background, logo image and list by id, takes the slot 0 layout as well, and
 * passes them to TwoLineWithLogoCatalogSectionBinding in its parameter order. The logo model
 * arrives through setVariable or setViewModel and is only stored. executeBindings just clears the
 * bits that invalidateAll raises.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalog2.LogoCatalogItemModel;

public class TwoLineWithLogoCatalogSectionBindingImpl extends TwoLineWithLogoCatalogSectionBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.twoLineWithLogoTitle, 1);
        // The twoLineWithLogoBackground view lands in slot 2, which the constructor passes as the
        // container field.
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.twoLineWithLogoBackground, 2);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.twoLineWithLogoImageView, 3);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.twoLineWithLogoList, 4);
    }

    public TwoLineWithLogoCatalogSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: four from the table plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public TwoLineWithLogoCatalogSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order container, image, list, root, title, so the slots
        // are read as 2, 3, 4, 0, 1. A cast that does not match the view found in its slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (pl.galverex.androidtv.catalog.ui.AspectRatioImageView) bindings[3]
            , (pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // twoLineWithLogoRoot is slot 0, the root view, so its tag is cleared before setRootTag(root).
        this.twoLineWithLogoRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setViewModel(LogoCatalogItemModel viewModel) {
        // Stores the model only. It raises no dirty bit and does not call requestRebind().
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // Zeroes the flags without reading mViewModel or writing any view.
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches only app.res.BindingVariables.viewModel: that id casts the value to
        // LogoCatalogItemModel and stores it, returning true. Every other id returns false and
        // leaves the model as it was.
        boolean variableSet = true;
        if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((LogoCatalogItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
