/*
 * Binds an image card layout to its views. The static table maps seven view ids to slots 1 to 7 of
 * an eight-slot array that mapBindings fills, with the root in slot 0, and the constructor passes
 * those views to the base class by cast. A long dirty-flag field records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it, and no view is written during a
 * bind. The card model is stored, but no bit is set for it.
 */
package app.catalog.binding;

import android.view.View;

import app.catalog.CatalogItemUiModel;

public class ImageCardBindingImpl extends CarouselItemCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.mediaContainer, 1);
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.image_card_view, 2);
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.image, 3);
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.badgeTextView, 4);
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.sectionMainProgressBar, 5);
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.textContainer, 6);
        sViewsWithIds.put(pl.galverex.androidtv.catalog.ViewIds.title, 7);
    }

    public ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight is the slot count: the root in slot 0 plus the seven mapped ids, so every index
        // read below is under eight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown here. Zero is passed as the count of observed local fields, which fits
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (pl.galverex.androidtv.catalog.ui.BadgeView) bindings[4]
            , (pl.galverex.androidtv.catalog.ui.ShimmerImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (pl.galverex.androidtv.catalog.ui.CarouselProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.textContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2 alone, so hasPendingBindings() stays true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCardModel(CatalogItemUiModel CardModel) {
        this.mCardModel = CardModel;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without touching any view, so hasPendingBindings() returns false
            // after one pass until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the card model is only set by calling setCardModel
        // directly.
        return false;
    }
}
