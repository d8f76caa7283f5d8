/*
 * Binds the grid section without tabs by locating its title, container and grid view and
 * registering itself on the root. No view reads the view model: setViewModel only stores it, and
 * executeBindings just clears the dirty flags.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.grid.CatalogGridSectionUiModel;

@SuppressWarnings("WeakerAccess")
public class GridWithoutTabsSectionBindingImpl extends GridWithoutTabsSectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root container and has no id entry; slots 1 and 2 are the title and the grid
     * view.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithoutTabsCatalogTitle, 1);
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.gridWithoutTabsSectionView, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;

    public GridWithoutTabsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public GridWithoutTabsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (pl.galverex.androidtv.catalog.ui.core.GridSectionView) bindings[2]
        );
        // Clears the root's binding tag after mapping, then setRootTag ties this binding to the
        // root view.
        this.gridWithoutTabsSectionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CatalogGridSectionUiModel viewModel) {
        // Raises no dirty bit and requests no rebind, because executeBindings uses no variable.
        this.mViewModel = viewModel;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.res.BindingVariables.viewModel == variableId) {
            // Cast, so an object that is not a CatalogGridSectionUiModel throws
            // ClassCastException; any other id returns false.
            setViewModel((CatalogGridSectionUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
