/*
 * Binds a card layout that includes two nested layouts, a supporting-text card and a media card.
 * Invalidation, pending-state checks and execution are all forwarded to both child bindings. Each
 * child is registered as a contained binding and tracked as a local field, so a change raised by
 * either child sets its own bit in mDirtyFlags. invalidateAll sets the parent's bit 0x4 and also
 * invalidates both children. executeBindings clears all bits and then runs both children, so they
 * update within the parent's pass.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.galverex.androidtv.catalog.BindingIds;
import pl.galverex.androidtv.catalog.LayoutIds;

public class CardSupportingMediaBinding extends CardBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Four slots in total. The include inside the view at slot 0 names card_supporting_text
        // and fills slot 3; the include inside slot 1 names card_media and fills slot 2.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, 
            new String[] {"card_supporting_text"},
            new int[] {3},
            new int[] {LayoutIds.card_supporting_text});
        INCLUDES.setIncludes(1, 
            new String[] {"card_media"},
            new int[] {2},
            new int[] {LayoutIds.card_media});
        // No views are mapped by id.
        VIEW_IDS = null;
    }


    public long mDirtyFlags = -1;

    public CardSupportingMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 4 matches the slot count given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public CardSupportingMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per child binding, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (CardContainerBindingBase) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (CardMediaBindingBase) bindings[3]);
        this.cardCardview.setTag(null);
        // Links the child to this binding so that the child's rebind requests are routed through
        // the parent.
        setContainedBinding(this.supportingTextContainer);
        this.cardLayout.setTag(null);
        setContainedBinding(this.media);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the parent's own bit; 0x1 and 0x2 are the children's change bits, set in
                // onChangeText and onChangeImage.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before requestRebind, so a single pass picks up all three.
        supportingTextContainer.invalidateAll();
        media.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with none of its own bits set, the binding counts as pending while either child has
        // pending work.
        if (supportingTextContainer.hasPendingBindings()) {
            return true;
        }
        if (media.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the supporting-text child and 1 is the media child; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeText((CardContainerBindingBase) object, fieldId);
            case 1 :
                return onChangeImage((CardMediaBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all properties marks the child dirty. For example, fieldId BindingIds.all
     * sets bit 0x1 and returns true; any other fieldId returns false and leaves the flags alone.
     */
    public final boolean onChangeText(CardContainerBindingBase Text, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeText, but using bit 0x2.
     */
    public final boolean onChangeImage(CardMediaBindingBase Image, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute is
            // recorded as new pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(supportingTextContainer);
        executeBindingsOn(media);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
