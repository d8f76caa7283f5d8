/*
 * Binds a DeeplinkEntry to the card's button. The text comes from getText, and the entry's
 * observable int and active value go to ViewBindingsKt.setActivatedIf. Three dirty bits drive
 * executeBindings: 0x1 when the observable changes, 0x2 when setViewModel replaces the entry, and
 * 0x4 from invalidateAll. Text is reapplied only for 0x2 or 0x4, while setActivatedIf runs for any
 * bit, so a change to the observable alone leaves the text as it was.
 */
package app.catalog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.TextBinding;
import deeplink.DeeplinkEntry;
import pl.galverex.androidtv.catalog.BindingIds;
import pl.galverex.androidtv.catalog.utils.binding.ViewBindingsKt;

public class ViewPagerCardBindingImpl extends ViewPagerCardBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is found by id; the single slot from mapBindings holds the button itself.
     */
    public static final SparseIntArray viewsWithIds = null;

    public ViewPagerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public ViewPagerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which updateRegistration(0, ...) in executeBindings uses for the
        // entry's observable.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(DeeplinkEntry viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings() reapply both the text and the activation call.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeObservable(androidx.databinding.ObservableInt Observable, int fieldId) {
        // A change reported for BindingIds._all raises 0x1, and returning true makes
        // ViewDataBinding request a rebind; any other field id is dropped.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so bits set while this pass runs wait
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        int viewModelObservableE = 0;
        int viewModelActiveValue = 0;
        androidx.databinding.ObservableInt viewModelObservable = null;
        // Read once, so the whole pass works on one entry. With null, the text stays null and both
        // ints stay 0.
        DeeplinkEntry viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.observable
                    viewModelObservable = viewModel.getObservable();
                    // read viewModel.activeValue
                    viewModelActiveValue = viewModel.getActiveValue();
                }
                // Points slot 0 at the current entry's observable. With null the slot is
                // unregistered, so a replaced entry's observable no longer triggers rebinds.
                updateRegistration(0, viewModelObservable);

                if (viewModelObservable != null) {
                    // read viewModel.observable.get()
                    viewModelObservableE = viewModelObservable.get();
                }
            // Example: flags of 0x1 give 0x1 & 0x6 = 0, so getText is skipped and the button keeps
            // its text, while 0x1 & 0x7 = 1 still reaches setActivatedIf.
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBinding.setText(this.button, viewModelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the observable's value read in this pass and the active value, so a new set
            // on the observable is passed on after the 0x1 pass.
            ViewBindingsKt.setActivatedIf(this.button, viewModelObservableE, viewModelActiveValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x4 only, which lies in both masks, so the first executeBindings() applies both text and
            // activation.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.observable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingVariables.viewModel is accepted, with the value cast to DeeplinkEntry and
        // passed to setViewModel; other ids return false.
        if (app.res.BindingVariables.viewModel == variableId) {
            setViewModel((DeeplinkEntry) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
