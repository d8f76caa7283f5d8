/*
 * Binds the profile header layout. It maps ten slots, passes nine views to CatalogBaseBinding and
 * keeps the root ConstraintLayout itself. Its only binding sets the MaterialButton at slot 1 to
 * the localized sign-out string. It has no variables or observables, so the dirty mask only tracks
 * whether that text still needs applying.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;
import app.res.StringIds;

import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView;
import pl.galverex.androidtv.catalog.ui.ErrorView;
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView;

public class ProfileHeaderBinding extends CatalogBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps eight view ids to slots 2 to 9. Slot 0 is the root and slot 1 the bound button, and
     * neither has an entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.imageViewBackground, 2);
        sViewsWithIds.put(ResourceIds.header_profile, 3);
        sViewsWithIds.put(ResourceIds.verticalGridView, 4);
        sViewsWithIds.put(ResourceIds.mange_profile, 5);
        sViewsWithIds.put(ResourceIds.progress, 6);
        sViewsWithIds.put(ResourceIds.contentGroup, 7);
        sViewsWithIds.put(ResourceIds.multiRowsErrorView, 8);
        sViewsWithIds.put(ResourceIds.horizontalGuideline, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings() is true from construction. The 0x1 check in
     * executeBindings also matches -1.
     */
    public long mDirtyFlags = -1L;

    public ProfileHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View view) {
        // Ten slots: the root, the bound button and the eight id-mapped views.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot 1 fills the button field that executeBindings labels. Slot 5 (mange_profile) is a
        // second MaterialButton passed right after it, so their order must follow the base
        // constructor's parameters.
        super(bindingComponent, root, 0, (Group) bindings[7], (TextView) bindings[3],
            (Guideline) bindings[9], (AspectRatioImageView) bindings[2],
            (MaterialButton) bindings[1], (MaterialButton) bindings[5], (ErrorView) bindings[8],
            (ProgressBar) bindings[6], (NLineHorizontalGridView) bindings[4]);
        // Only the bound button and the root have their tags cleared. The other views are used as
        // they are.
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step. invalidateAll() sets the mask to 0x1, so the next executeBindings() applies the button
        // text.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 drives anything here, and only invalidateAll() sets it. The sign-out label is therefore
        // reapplied only after invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {
            // The string is looked up through the button's own resources, so it follows the
            // configuration of the button's context.
            TextBindingsKt.setMaterialButtonI18nText(this.button,
                this.button.getResources().getString(StringIds.i18n_common_sign_out));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is registered, so nothing is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, because this binding takes no variables.
        boolean variableSet = false;
        return variableSet;
    }
}
