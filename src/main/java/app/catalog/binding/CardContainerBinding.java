/*
 * Binds a card layout whose root is a material card view. VIEW_IDS maps view ids to slots in the
 * array that mapBindings fills, and the constructor casts each slot into the matching base-class
 * field. The binding has no variables and no observed fields. A rebind therefore only resets the
 * dirty flags and never touches a view. invalidateAll sets bit 0x1 and requests a rebind, and
 * hasPendingBindings reports that bit until executeBindings clears it.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.galverex.androidtv.catalog.ViewIds;
import pl.galverex.androidtv.catalog.ui.BadgeView;
import pl.galverex.androidtv.catalog.ui.ShimmerImageView;

public class CardContainerBinding extends CardContainerBindingBase  {

    /**
     * No layouts are included, so null is passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }

    /**
     * Maps each view id to its slot in the bindings array; slot 0 has no entry here, and the
     * constructor reads the root card view from it.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(ViewIds.cardContainer, 1);
        VIEW_IDS.put(ViewIds.image, 2);
        VIEW_IDS.put(ViewIds.gradient, 3);
        VIEW_IDS.put(ViewIds.channelTitle, 4);
        VIEW_IDS.put(ViewIds.badge, 5);
        VIEW_IDS.put(ViewIds.rating, 6);
        VIEW_IDS.put(ViewIds.chipGroupLeftTop, 7);
        VIEW_IDS.put(ViewIds.chipGroupLeftBottom, 8);
        VIEW_IDS.put(ViewIds.chipGroupRightTop, 9);
        VIEW_IDS.put(ViewIds.chipGroupRightBottom, 10);
        VIEW_IDS.put(ViewIds.progress, 11);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x1 at
     * once.
     */
    public long mDirtyFlags = -1;

    public CardContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: slots 1 to 11 from VIEW_IDS plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    public CardContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, bindings[5]
        // is the badge and bindings[6] the rating. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0, (BadgeView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (TextView) bindings[4], (ChipGroup) bindings[8], (ChipGroup) bindings[7], (ChipGroup) bindings[10], (ChipGroup) bindings[9], (android.view.View) bindings[3], (ShimmerImageView) bindings[2], (com.google.android.material.card.MaterialCardView) bindings[0], (LinearProgressIndicator) bindings[11], (AppCompatImageView) bindings[6]);
        // Clears the layout tag on the root card view; setRootTag then records this binding on the
        // root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only bit this binding uses.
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
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and ignores the value.
        return true;
    }
}
