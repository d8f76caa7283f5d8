/*
 * Binds a SidepanelItem to a layout with a root constraint layout, an icon image and a title text.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2,
 * so the views are bound once even before any item arrives. executeBindings copies and clears the
 * flags under a lock, reads the item's thumbnail URI and text description, and passes them to the
 * image and text helpers whenever either bit was set.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;

import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.SidepanelItem;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;
import pl.draribex.mobile.tv.utils.model.UiRawData;
import pl.galverex.androidtv.catalog.utils.binding.ImageBindingsKt;

public class EpgRecommendationBindingImpl extends LiveEpgItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    public EpgRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers slot 0 for the root, slot 1 for the icon image and slot 2 for
        // the title text. Without an ID table, no view needs an ID entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EpgRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Tags on the three bound views are cleared before setRootTag records this binding on
        // root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, and 0x1 marks a changed item. executeBindings
                // tests both through the mask 0x3.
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
    public void setItem(@Nullable SidepanelItem Item) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about the item change before the rebind is requested.
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setItem that arrives mid-pass sets a fresh
        // bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SidepanelItem item = this.item;
        // Both values stay null for a null item, so the views are bound to a null URI and null
        // text instead of being skipped.
        Uri itemThumbUri = null;
        UiRawData.EpgHorizontalListItemText textDescription = null;

        // Either bit triggers the reads. For example, after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 0x2 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.thumbUri
                    itemThumbUri = item.getThumbUri();
                    // read item.textDescription
                    textDescription = item.getTextDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingsKt.bindImageWithScale(this.iconImage, itemThumbUri, null, 0, null);
            TextBindingsKt.setEpgItemText(this.titleText, textDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item ID is accepted. A value of another type under that ID throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (app.res.BindingVariables.item == variableId) {
            setItem((SidepanelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
