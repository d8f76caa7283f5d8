/*
 * Binds the circle-avatar layout. The second constructor takes the view array found by
 * mapBindings, hands the avatar and name views to the base class, then invalidates so that the
 * next rebind pass sets the name label from a string resource. No variables are accepted, so that
 * fixed label is the only value this class ever binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.StringIds;

public class CircleAvatarBindingImpl extends CircleAvatarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 in the bindings array is filled from this view id. Indices 0 and 1 come from the
        // layout's own binding tags.
        sViewsWithIds.put(ResourceIds.avatarImageViewContainer, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CircleAvatarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CircleAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the name view. The avatar was
        // found by id, not by tag, so it keeps its tag.
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. executeBindings therefore runs the text update only
                // after a full invalidate, such as the one in the constructor.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, then applied outside it. A later
            // invalidate sets its bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.name, this.name.getResources().getString(StringIds.i18n_subscriber_add_profile));
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
