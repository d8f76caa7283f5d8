/*
 * Binds one purchase card to a PaymentItem. setItem stores the item and requests a rebind, and
 * executeBindings copies its title, dates, id and active flag into four text views. The root
 * MaterialCardView is kept here, while the text views and three guidelines come from
 * PaymentsItemBaseBinding. No observable is registered, so a change inside an item appears only
 * after setItem or invalidateAll() runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import adapters.TextBinding;
import app.payment.PaymentItem;
import app.res.BindingVariables;
import app.res.ResourceIds;
import org.threeten.bp.ZonedDateTime;

import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

/**
 * Bit 0x1 is set by setItem and bit 0x2 by invalidateAll(). executeBindings() checks both under the 0x3 mask.
 */
public class PurchaseCardBinding extends PaymentsItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Guideline slots 5, 6 and 7 come from this table. The text views in slots 1 to 4 and the root
     * in slot 0 are filled without entries here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.boughtDateGuideline, 5);
        sViewsWithIds.put(ResourceIds.validDateGuideline, 6);
        sViewsWithIds.put(ResourceIds.priceGuideline, 7);
    }

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Starts at -1, so the 0x3 mask matches on the first pass even before invalidateAll() sets it
     * to 0x2.
     */
    public long mDirtyFlags = -1L;

    public PurchaseCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View view) {
        // Eight slots: the root, four text views and three guidelines.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public PurchaseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (Guideline) bindings[5],
            (Guideline) bindings[7], (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
            (Guideline) bindings[6]);
        this.titleText.setTag(null);
        // Slot 0, the root card, is held here rather than in the base class.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so all four views are bound from the same object in one pass.
        PaymentItem item = this.mItem;
        int id = 0;
        ZonedDateTime since = null;
        String title = null;
        ZonedDateTime till = null;
        boolean enabled = false;
        // A null item leaves id 0, null title and dates, and enabled false. Every text view is
        // then disabled and given null values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                id = item.getId();
                since = item.getSince();
                title = item.getTitle();
                till = item.getTill();
                enabled = item.getActive();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text view is enabled only while getActive() is true, so an inactive purchase
            // has all four texts in the disabled state.
            this.titleText.setEnabled(enabled);
            TextBinding.setText(this.titleText, title);
            this.dateText.setEnabled(enabled);
            // dateText shows getSince() and statusText shows getTill(), both through setTitleText.
            TextBindingsKt.setTitleText(this.dateText, since);
            this.amountText.setEnabled(enabled);
            // amountText gets the item id together with both dates, so a null since or till is
            // passed on as it is.
            TextBindingsKt.setPriceAndPeriod(this.amountText, id, since, till);
            this.statusText.setEnabled(enabled);
            TextBindingsKt.setTitleText(this.statusText, till);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable is registered. The item is read as a plain object.
        return false;
    }

    @Override
    public void setItem(@Nullable PaymentItem Item) {
        // The field is written before the bit is set, so the next executeBindings() reads the new item.
        this.mItem = Item;
        synchronized (this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll() is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingVariables.item is accepted. Other ids return false and leave the item
        // unchanged.
        boolean variableSet = true;
        if (app.res.BindingVariables.item == variableId) {
            setItem((PaymentItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
