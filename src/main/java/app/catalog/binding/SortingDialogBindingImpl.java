/*
 * Binds the sorting dialog layout by locating the root, the label and the list. On a full binding
 * pass it sets the label's text from a string resource through setLocalizedText. Only
 * invalidateAll raises the bit that pass checks, so the text is written on the first pass after
 * construction and again after each later invalidateAll.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SortingDialogBindingImpl extends SortingDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Only the list is found by id, in slot 2; slots 0 and 1, the root and the label, have no
        // id entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.sortingSelection, 2);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SortingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public SortingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both the root and the label have their binding tags cleared after mapping.
        this.sortingLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long oldFlags;
        synchronized (this) {
            oldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Within this class, only invalidateAll sets bit 0x1, so a pass requested for any other
        // reason leaves the label text as it is.
        if ((oldFlags & 0x1L) != 0) {

            pl.galverex.androidtv.catalog.utils.binding.ViewBindingsKt.setLocalizedText(this.sortingLabel, this.sortingLabel.getResources().getString(pl.galverex.androidtv.catalog.StringIds.i18n_common_sort));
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; the label text does not depend on a
        // variable.
        return true;
    }
}
