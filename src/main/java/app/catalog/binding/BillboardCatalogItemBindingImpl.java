/*
 * Builds the billboard item binding from an inflated view tree; it binds no data. sViewsWithIds
 * gives each view id a slot in the array that mapBindings fills, and the second constructor casts
 * those slots into the parent's fields. mDirtyFlags is the only state. invalidateAll sets it to
 * 0x1 and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * clears it without touching any view.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.R;

public class BillboardCatalogItemBindingImpl extends BillboardCatalogItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is an index into the array mapBindings returns and must match a cast in the
        // constructor. For example, billboardButton is slot 9 and is read back as bindings[9].
        // Slot 0 is the root, which has no id entry here.
        sViewsWithIds.put(R.id.titleGuidelineEnd, 1);
        sViewsWithIds.put(R.id.titleGuidelineTop, 2);
        sViewsWithIds.put(R.id.imageGuidelineStart, 3);
        sViewsWithIds.put(R.id.imageGuidelineBottom, 4);
        sViewsWithIds.put(R.id.titleInnerEndGuideline, 5);
        sViewsWithIds.put(R.id.colorLogoEndGuideline, 6);
        sViewsWithIds.put(R.id.catalogMovieTitle, 7);
        sViewsWithIds.put(R.id.catalogMovieLead, 8);
        sViewsWithIds.put(R.id.billboardButton, 9);
        sViewsWithIds.put(R.id.billboardImageView, 10);
    }

    public BillboardCatalogItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 11: the root at slot 0 plus the ten ids at slots 1 to 10. It must exceed
        // the highest slot number. sIncludes is null because no included binding layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BillboardCatalogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (pl.galverex.androidtv.catalog.ui.ShimmerImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending full rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, listed as null in the mapping below, which means a full
                // rebind with no variable behind it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers take, so a value set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is all it takes to mark the
            // bindings as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id; it stores nothing and sets no flag.
        return true;
    }
}
