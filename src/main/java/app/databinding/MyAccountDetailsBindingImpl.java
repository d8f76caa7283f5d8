/*
 * Concrete account-details binding that shows the account email from an AccountDetailsUi and
 * localized labels for the agreements and current-email texts. setAccountDetails stores the value,
 * sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings then copies and
 * clears the flags under the object lock and updates only the views whose inputs are dirty. Bit
 * 0x2 marks invalidate-all: it is set by the constructor through invalidateAll and forces every
 * view to be refreshed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.TextBinding;

import app.res.BindingVariables;
import app.res.ResourceIds;
import app.res.StringIds;

public class MyAccountDetailsBindingImpl extends MyAccountDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are found by id; slots 1 to 3 are the expression-bound text views, which
        // mapBindings locates by their binding tags.
        sViewsWithIds.put(ResourceIds.accountSeparator, 4);
        sViewsWithIds.put(ResourceIds.recyclerView, 5);
        sViewsWithIds.put(ResourceIds.myAccountErrorView, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MyAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MyAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (pl.draribex.mobile.tv.ui.gui.error.ErrorView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags on the three expression-bound text views once they have been
        // mapped into their fields.
        this.agreementsText.setTag(null);
        this.currentEmailText.setTag(null);
        this.emailText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the flag (not OR-ing it) drops any per-variable bits, but 0x2 is
                // covered by both masks in executeBindings, so every view is still refreshed.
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
    public void setAccountDetails(pl.draribex.mobile.tv.ui.gui.myaccount.details.AccountDetailsUi AccountDetails) {
        this.accountDetails = AccountDetails;
        synchronized(this) {
            // OR keeps an already pending invalidate-all bit, so a setter call cannot shrink a
            // full refresh into a partial one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.accountDetails);
        super.requestRebind();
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
        pl.draribex.mobile.tv.ui.gui.myaccount.details.AccountDetailsUi accountDetails = this.accountDetails;
        java.lang.String accountDetailsEmail = null;
        // Mask 0x3 covers the variable bit and invalidate-all; a null accountDetails leaves the
        // email null, and that null is still passed to the text view below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (accountDetails != null) {
                    // read accountDetails.email
                    accountDetailsEmail = accountDetails.getEmail();
                }
        }
        // Only a full invalidation reloads the static labels. For example, with flags 0x1 after
        // setAccountDetails, 0x1 & 0x2 is 0, so this block is skipped, while 0x1 & 0x3 is 1, so
        // only the email text is rewritten.
        if ((dirtyFlags & 0x2L) != 0) {
            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.agreementsText, this.agreementsText.getResources().getString(StringIds.i18n_common_agreements));
            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.currentEmailText, this.currentEmailText.getResources().getString(StringIds.i18n_common_current_email));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBinding.setText(this.emailText, accountDetailsEmail);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountDetails
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the accountDetails id; the cast throws ClassCastException if a
        // different type is supplied under that id.
        boolean variableSet = true;
        if (app.res.BindingVariables.accountDetails == variableId) {
            setAccountDetails((pl.draribex.mobile.tv.ui.gui.myaccount.details.AccountDetailsUi) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
