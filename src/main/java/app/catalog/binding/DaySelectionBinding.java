/*
 * Binds the day-selection layout: a grid section view plus a label that shows the localized
 * select-day string. The constructor takes the root from slot 0, the label from slot 1 and the
 * grid from slot 2, then invalidates. The first executeBindings therefore sees bit 0x1 and puts
 * the string into the label. Later passes set the text again only after invalidateAll, since
 * nothing else sets that bit.
 */
package app.catalog.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.StringIds;
import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.core.GridSectionView;

public class DaySelectionBinding extends DaySelectionBindingBase  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }

    /**
     * Only the grid is mapped by id; the label in slot 1 and the root in slot 0 have no entry
     * here.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(ViewIds.daySelection, 2);
    }

    /**
     * Set from slot 0; the constructor calls setTag on it directly, so the layout root must be a
     * ConstraintLayout.
     */
    @Nullable
    public final ConstraintLayout root;
    public long mDirtyFlags = -1;

    public DaySelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, label and grid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public DaySelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GridSectionView) bindings[2], (AppCompatTextView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.dayLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Flags are copied and cleared under the lock. An invalidateAll that runs during the pass
        // then lands after the reset and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String daySelectionCaptionText = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // The string is read through the label's own resources.
            daySelectionCaptionText = this.dayLabel.getResources().getString(StringIds.i18n_common_select_day);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Checks the same bit again, so the text is set only in a pass where the string was
            // just read.
            pl.galverex.androidtv.catalog.utils.binding.ViewBindingsKt.setLocalizedText(this.dayLabel, daySelectionCaptionText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }
}
