/*
 * Binds a PlaybackRecommendation to a layout with a root constraint layout, a thumbnail and a
 * title. setItem stores the item, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2 so the views are bound once even without an item. executeBindings copies and clears the
 * flags under a lock, reads the title and the thumbnail URI, and pushes them to the title view and
 * the image helper whenever either bit was set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.BindingVariables;

import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.PlaybackRecommendation;
import pl.galverex.androidtv.catalog.utils.binding.ImageBindingsKt;

public class PlaybackRecommendationBindingImpl extends PlaybackRecommendationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    public PlaybackRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots hold the root at 0, the thumbnail at 1 and the title at 2. sViewsWithIds
        // is null because no view needs an ID entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PlaybackRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // The root and both bound views have their tags cleared before setRootTag records this
        // binding on root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value and marks a full invalidate.
                // Bit 0x1 is left for item changes.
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
    public void setItem(@Nullable PlaybackRecommendation Item) {
        // The item is written before the flag is set, so the rebind requested below sees it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the item property are notified before the rebind is requested.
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
        // A setItem that runs after this copy sets a new bit in the cleared flags, so its change
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackRecommendation item = mItem;
        // Both values stay null for a null item, which clears the title text and gives the image
        // helper a null URI.
        java.lang.String itemTitle = null;
        Uri itemThumbUri = null;

        // Either 0x1 or 0x2 passes the mask. For example, 0x1 & 0x3 = 0x1 after setItem.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.thumbUri
                    itemThumbUri = item.getThumbUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingsKt.bindImageWithScale(this.thumbnail, itemThumbUri, null, 0, null);
            TextViewBindingAdapter.setText(this.title, itemTitle);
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
        // Only the item ID is accepted, and any other ID returns false. A wrongly typed value
        // under the item ID throws ClassCastException.
        boolean variableSet = true;
        if (app.res.BindingVariables.item == variableId) {
            setItem((PlaybackRecommendation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
