/*
 * Concrete binding for the profile avatar layout, which has no variables or expressions.
 * sViewsWithIds places the avatar, edit icon and name views in slots 1 to 3, and the constructor
 * passes them to the parent fields. Its dirty flags only report whether the scheduled first rebind
 * has run, since executeBindings just clears them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class ProfileAvatarBindingImpl extends ProfileAvatarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, so the three id-mapped views take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.avatarImageViewContainer, 1);
        sViewsWithIds.put(ResourceIds.editIconImageView, 2);
        sViewsWithIds.put(ResourceIds.name, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProfileAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Resets the all-ones starting flags to 0x1 and schedules a rebind; until it runs,
        // hasPendingBindings returns true.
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
        synchronized(this) {
            // With nothing to bind, this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none.
        boolean variableSet = false;
        return variableSet;
    }
}
