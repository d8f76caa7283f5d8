/*
 * Binds a modal PIN dialog layout and keeps its title and message text in step with a
 * ModalDialogUiModel. The constructor locates eight views through mapBindings and hands them to
 * ModalPinBinding. setModel, called directly or through setVariable, stores the model, sets bit
 * 0x1 and requests a rebind. executeBindings then reads the title and message and writes them to
 * pinTitle and pinErrorText. Writers OR bits into mDirtyFlags, and executeBindings snapshots and
 * clears it under the same lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ResourceIds;

import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel;

public class PinDialogBinding extends ModalPinBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Resource IDs map to slots 3 to 7; slots 1 and 2 have no entry here, and slot 0 is the
        // root.
        sViewsWithIds.put(ResourceIds.modalDialogIcon, 3);
        sViewsWithIds.put(ResourceIds.modalDialogMessagePin, 4);
        sViewsWithIds.put(ResourceIds.pinView, 5);
        sViewsWithIds.put(ResourceIds.modalDialogConfirmBtn, 6);
        sViewsWithIds.put(ResourceIds.modalDialogCancelBtn, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PinDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots span indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PinDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (pl.draribex.mobile.tv.ui.gui.pin.PinView) bindings[5]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on the root and on the two text views that executeBindings writes to.
        this.pinTitle.setTag(null);
        this.pinErrorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 replaces the flags rather than OR-ing into them, so a pending 0x1 from
            // setModel is overwritten. That change is still applied, because executeBindings tests
            // the combined 0x3 mask.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setModel(@Nullable ModalDialogUiModel Model) {
    // The model reference is written outside the lock; only the flag update is synchronized.
    this.uiModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing the flags under one lock means a setModel during
            // the update leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModalDialogUiModel model = this.uiModel;
        java.lang.String modelTitle = null;
        java.lang.String modelMessage = null;

        // Either bit triggers the update. After setModel alone the snapshot is 0x1, and 0x1 & 0x3
        // = 0x1, so both texts are reread. With a null model both strings stay null, and null is
        // passed to both setters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.message
                    modelMessage = model.getMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinTitle, modelTitle);
            pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setHtmlText(this.pinErrorText, modelMessage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model variable ID is accepted. A value that is not a ModalDialogUiModel fails
        // the cast with ClassCastException, and any other ID returns false without side effects.
        if (app.res.BindingVariables.model == variableId) {
            setModel((ModalDialogUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
