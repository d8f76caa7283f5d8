/*
 * Concrete binding for the profile edit screen. Its only dynamic work is setting localized text on
 * the header title and on the cancel, remove and save buttons. mapBindings finds four views by id
 * and the rest by binding tags, and the constructor passes the slots to the parent fields and
 * keeps the root and header title itself. The single dirty bit 0x1 means invalidate-all, so the
 * texts are written on the first pass after construction and again after each invalidateAll call.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.StringIds;

public class ProfileEditBindingImpl extends ProfileEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 5 to 8; slots 1 to 4 are the tagged header title and the
        // three buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.header_profile, 5);
        sViewsWithIds.put(ResourceIds.avatarAndNameImageViewContainer, 6);
        sViewsWithIds.put(ResourceIds.avatarImageViewContainer, 7);
        sViewsWithIds.put(ResourceIds.name, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView headerTitle;

    public ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides each field: the view with id header_profile in slot 5 becomes
        // nameLabel, slot 6 the container, slot 7 the avatar, and slot 8 the name edit text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (pl.draribex.mobile.tv.ui.profile.edit.EditProfileEditText) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Clears the mapping tags on the views that receive text in executeBindings.
        this.cancelButton.setTag(null);
        this.removeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The header title is kept only by this class, not by the abstract parent, because only
        // this binding sets its text.
        this.headerTitle = (android.widget.TextView) bindings[1];
        this.headerTitle.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so this call is what causes all four texts to be
                // rewritten.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string is fetched from the target view's own resources at bind time, so a rebind
        // after invalidateAll picks up the current resource configuration.
        if ((dirtyFlags & 0x1L) != 0) {
            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setMaterialButtonI18nText(this.cancelButton, this.cancelButton.getResources().getString(StringIds.i18n_common_cancel));
            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setMaterialButtonI18nText(this.removeButton, this.removeButton.getResources().getString(StringIds.i18n_common_remove));
            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setI18nText(this.headerTitle, this.headerTitle.getResources().getString(StringIds.i18n_common_name));
            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setMaterialButtonI18nText(this.saveButton, this.saveButton.getResources().getString(StringIds.i18n_common_save));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }
}
