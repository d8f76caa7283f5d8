/*
 * Binds the live-result card layout. VIEW_IDS maps ten view ids to slots 1 to 10, mapBindings
 * fills an eleven-slot array with the root in slot 0, and the constructor passes the slots to the
 * base class in its parameter order. There are no variables and no observed fields, so
 * executeBindings only clears the flags and no view is updated by binding.
 */
package app.catalog.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.BadgeView;
import pl.galverex.androidtv.catalog.ui.ShimmerImageView;

public class LiveResultItemCardBinding extends LiveResultItemCardBindingBase  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }

    /**
     * Slot numbers follow the order of the ids listed here, not the order of the constructor
     * arguments.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(ViewIds.mediaContainer, 1);
        VIEW_IDS.put(ViewIds.image, 2);
        VIEW_IDS.put(ViewIds.mediaContainerGradient, 3);
        VIEW_IDS.put(ViewIds.badgeTextView, 4);
        VIEW_IDS.put(ViewIds.sectionMainProgressBar, 5);
        VIEW_IDS.put(ViewIds.ratingCatalogItem, 6);
        VIEW_IDS.put(ViewIds.textContainer, 7);
        VIEW_IDS.put(ViewIds.channelLockImageView, 8);
        VIEW_IDS.put(ViewIds.title, 9);
        VIEW_IDS.put(ViewIds.meta, 10);
    }

    public long mDirtyFlags = -1;

    public LiveResultItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: ten mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    public LiveResultItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base constructor's order. For example, the badge from slot 4 comes first,
        // the channel lock image from slot 8 second, and the title from slot 9 last.
        super(bindingComponent, root, 0, (BadgeView) bindings[4], (AppCompatImageView) bindings[8], (ShimmerImageView) bindings[2], (com.google.android.material.card.MaterialCardView) bindings[1], (android.view.View) bindings[3], (AppCompatTextView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (AppCompatImageView) bindings[6], (LinearProgressIndicator) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (AppCompatTextView) bindings[9]);
        // Clears the layout tag on the root container; setRootTag then attaches this binding to
        // the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used; it replaces the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and ignores the value.
        return true;
    }
}
