/*
 * Binds a grid section header by writing the view model's title, localized, into the title view.
 * setViewModel stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings reads and clears both bits and updates the title when either was set. The
 * header group, up indicator and grid are only exposed for direct use. setVariable sends the
 * viewModel id to setViewModel and rejects all others.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBinding;
import app.ui.grid.AbstractGridSectionUiModel;
import app.ui.grid.HeadedGridSectionUiModel;
import pl.galverex.androidtv.catalog.BindingIds;
import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.core.GridSectionView;

public class GridSectionHeaderBinding extends SectionDetailGridBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }

    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by id; slot 0 holds the container and slot 1 the title.
        VIEW_IDS.put(ViewIds.gridSectionHeaderGroup, 2);
        VIEW_IDS.put(ViewIds.sectionDetailUpIndicator, 3);
        VIEW_IDS.put(ViewIds.gridSectionView, 4);
    }

    public long mDirtyFlags = -1;

    public GridSectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: container, title, header group, up indicator and grid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public GridSectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The grid in slot 4 is passed before the up indicator in slot 3.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.constraintlayout.widget.Group) bindings[2], (GridSectionView) bindings[4], (android.widget.ImageView) bindings[3]);
        // Tags are cleared only on the container and the title, the two slots with no id entry.
        this.gridSectionContainer.setTag(null);
        this.gridSectionDetailTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is kept for view model changes.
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
    public void setViewModel(@Nullable HeadedGridSectionUiModel ViewModel) {
        // The field is assigned before the flag is set, so the pass that reads the flag also sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that the viewModel property changed, then schedules the rebind.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        // Read into a local once, so the whole pass works with a single model.
        AbstractGridSectionUiModel viewModel = mViewModel;

        // Mask 0x3 covers both a new model and a full invalidation; for example, flags 0x2 with a
        // null model leave viewModelTitle null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, null is passed to setLocalizedText.
            TextBinding.setLocalizedText(this.gridSectionDetailTitle, viewModelTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingVariables.viewModel is accepted. The value is cast to
        // HeadedGridSectionUiModel, so a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((HeadedGridSectionUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
