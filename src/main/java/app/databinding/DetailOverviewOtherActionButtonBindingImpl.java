/*
 * Binds one ActionItem to the action button. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads the label, visibility and icon and writes all
 * three to the button. Bit 0x2 marks a full invalidate, set by the constructor, so the first pass
 * runs even with no item. setVariable routes the item variable id to setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ResourceIds;

public class DetailOverviewOtherActionButtonBindingImpl extends DetailOverviewOtherActionButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by its layout tag at index 1. Only the Flow, at index 2, is found by
        // this id.
        sViewsWithIds.put(ResourceIds.flow, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DetailOverviewOtherActionButtonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DetailOverviewOtherActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(@androidx.annotation.Nullable app.epg2.ActionItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the item property before scheduling the rebind that pushes the
        // item into the views.
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.epg2.ActionItem item = this.item;
        java.lang.String itemLabelGetRootContext = null;
        android.graphics.drawable.Drawable drawableItemIconVar = null;
        boolean itemVisible = false;
        int drawableItemIconRes = 0;
        int visibleInVisible = 0;
        java.lang.Integer itemIcon = null;
        boolean getIcon = false;

        // Mask 0x3 is non-zero when the item changed or everything was invalidated. Only then are
        // the item's values read.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the label stays null, visible stays false and the icon stays null.
            // The button then gets a null label, becomes GONE and has its icon cleared.
            if (item != null) {
                // read item.label(rootContext)
                itemLabelGetRootContext = item.getLabel(getRoot().getContext());
                // read item.visible
                itemVisible = item.isVisible();
                // read item.icon
                itemIcon = item.getIcon();
            }
            // Bits 0x4 and 0x8 record which visibility branch was taken, and 0x10 and 0x20 below
            // record whether an icon exists. Only 0x20 is tested later.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // A hidden item uses GONE rather than INVISIBLE, so the button takes no space in the
            // layout.
            visibleInVisible = ((itemVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (itemIcon != null) {
                    // read (item.icon != null)
                    getIcon = true;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(getIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The drawable is loaded only when the icon Integer is non-null, so safeUnbox never
        // receives null here.
        if ((dirtyFlags & 0x20L) != 0) {

            // read ContextCompat.getDrawable(getRoot().getContext(),item.icon.intValue())
            drawableItemIconRes = androidx.databinding.ViewDataBinding.safeUnbox(itemIcon);
            // read ContextCompat.getDrawable(getRoot().getContext(),item.icon.intValue())
            drawableItemIconVar = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), drawableItemIconRes);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Without an icon the drawable is forced to null, so setIcon below removes any
                // icon left from an item bound earlier.
                if(getIcon) {
                        drawableItemIconVar = drawableItemIconVar;
                }
                else {
                        drawableItemIconVar = null;
                }
        }
        // On any item change all three button properties are written together, so label,
        // visibility and icon always come from the same item.
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.TextBinding.setText(this.actionButton, itemLabelGetRootContext);
            this.actionButton.setVisibility(visibleInVisible);
            this.actionButton.setIcon(drawableItemIconVar);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the item id. Any other id is ignored and reported as not set.
        boolean variableSet = true;
        if (app.res.BindingVariables.item == variableId) {
            setItem((app.epg2.ActionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
