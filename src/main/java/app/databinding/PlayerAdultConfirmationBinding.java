/*
 * Binds the adult confirmation dialog layout, which has no variables; its job is putting four
 * localized strings on the yes and no buttons and the header and content texts. The constructor
 * resolves eight views, clears tags on the bound ones and the root, and calls invalidateAll, whose
 * 0x1 flag makes the first executeBindings write the strings. Later passes write nothing unless
 * invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;
import app.res.StringIds;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

public class PlayerAdultConfirmationBinding extends PlayerAdultConfirmationBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the background, image and agreement views are found by id, in slots 5 to 7; slots 1
        // to 4 are the tagged, text-bound views.
        sViewsWithIds.put(ResourceIds.background, 5);
        sViewsWithIds.put(ResourceIds.image, 6);
        sViewsWithIds.put(ResourceIds.agreement, 7);
    }

    public PlayerAdultConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and seven child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PlayerAdultConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (MaterialButton) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[6]
            );
        this.dirtyFlags = -1L;
        // Tags are cleared only on the four views that carry bindings; setTag is not called on the
        // agreement, background and image views.
        this.yesButton.setTag(null);
        this.ageInfoContentText.setTag(null);
        this.noButton.setTag(null);
        this.ageInfoHeaderText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed under the lock, so an invalidateAll that arrives mid-pass
        // keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Buttons go through the MaterialButton helper and the two texts through the AppCompat
            // helper; each string is looked up from the view's own resources at bind time.
            TextBindingsKt.setMaterialButtonI18nText(this.yesButton, this.yesButton.getResources().getString(StringIds.i18n_common_yes));
            TextBindingsKt.setAppCompatI18nText(this.ageInfoContentText, this.ageInfoContentText.getResources().getString(StringIds.i18n_player_age_info_content));
            TextBindingsKt.setMaterialButtonI18nText(this.noButton, this.noButton.getResources().getString(StringIds.i18n_common_no));
            TextBindingsKt.setAppCompatI18nText(this.ageInfoHeaderText, this.ageInfoHeaderText.getResources().getString(StringIds.i18n_player_age_info_header));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
