/*
 * Binds a ModalDialogUiModel to a dialog with an icon, a framed container, title and message
 * texts, a progress bar and a confirm button. setModel stores the model and sets bit 0x1, and
 * invalidateAll sets bit 0x2. Both request a rebind. executeBindings takes and clears the flags
 * under a lock, reads every model property, and derives visibilities, a background color and the
 * button label. It then writes them all to the views. A null model gives a hidden progress bar,
 * message and button, a disabled button labelled with the ok string, icon resource 0 and the
 * backgroundColor resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.res.BindingVariables;
import app.res.ColorResources;
import app.res.ResourceIds;
import app.res.StringIds;

import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel;
import pl.draribex.mobile.tv.utils.binding.ImageBindingsKt;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

public class ModalDialogBindingImpl extends ModalDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the content layout and the guideline need ID lookups, at slots 6 and 7. Slots 0 to
        // 5 hold the six views that expressions write to, so the array has 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.modalDialogContent, 6);
        sViewsWithIds.put(ResourceIds.midHeightGuide, 7);
    }

    public ModalDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order rather than slot order. For example, the
     * guideline from slot 7 is the second argument, and the root frame from slot 0 is the third.
     */
    public ModalDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (Guideline) bindings[7]
            , (FrameLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ProgressBar) bindings[4]
            , (MaterialButton) bindings[5]
            );
        // Tags are cleared on the six views that executeBindings writes to, and then setRootTag
        // records this binding on root.
        this.dialogIcon.setTag(null);
        this.frameContainer.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.progressBar.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag. Together with 0x1 for the model, it forms
                // the mask 0x3 that executeBindings checks.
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
    public void setModel(@Nullable ModalDialogUiModel Model) {
        // The model is stored before the flag is set, so the pending rebind reads it.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a concurrent setModel from being lost, because
        // its bit lands in the fresh flags and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModalDialogUiModel model = this.model;
        java.lang.String buttonText = null;
        boolean showProgress = false;
        java.lang.String title = null;
        // Every local starts at the value used for a null model. The reads below overwrite them
        // only when model is non-null.
        int progressBarAndroidVisibilityShowProgressViewVISIBLEViewGONE = 0;
        boolean modelUseTransparentBackground = false;
        java.lang.String message = null;
        boolean modelShowButton = false;
        int frameContainerBackgroundColor = 0;
        int confirmButtonAndroidVisibilityShowButtonVISIBLEViewGONE = 0;
        boolean messageIsEmpty = false;
        // iconRes is a boxed Integer, so the model may leave it null.
        java.lang.Integer modelIconRes = null;
        boolean buttonTextNotNull = false;
        int messageTextVisibility = 0;
        int modelIconRes1 = 0;
        java.lang.String confirmButtonText = null;

        // Both bits in mask 0x3 lead here: 0x1 from setModel and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.buttonText
                    buttonText = model.getButtonText();
                    // read model.showProgress
                    showProgress = model.getShowProgress();
                    // read model.message
                    message = model.getMessage();
                    // read model.useTransparentBackground
                    modelUseTransparentBackground = model.getUseTransparentBackground();
                    // read model.showButton
                    modelShowButton = model.getShowButton();
                    // read model.iconRes
                    modelIconRes = model.getIconRes();
                    // read model.title
                    title = model.getTitle();
                }
            // Bits from 0x4 upward record which branch each condition took. For example, 0x80 is
            // set when progress is shown and 0x40 when it is hidden. They are set only on this
            // local copy, so mDirtyFlags never holds them.
            if((dirtyFlags & 0x3L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // useTransparentBackground also selects the frame color further down. True gives the
            // transparent color resource and false gives the backgroundColor resource, both
            // resolved through frameContainer on every pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelUseTransparentBackground) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowButton) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read model.buttonText != null
                buttonTextNotNull = (buttonText) != (null);
                // read showProgress ? View.VISIBLE : View.GONE
                progressBarAndroidVisibilityShowProgressViewVISIBLEViewGONE = ((showProgress) ? (View.VISIBLE) : (View.GONE));
                // read model.useTransparentBackground ? transparent : backgroundColor
                frameContainerBackgroundColor = ((modelUseTransparentBackground) ? (getColorFromResource(frameContainer, ColorResources.transparent)) : (getColorFromResource(frameContainer, ColorResources.backgroundColor)));
                // read model.showButton ? View.VISIBLE : View.GONE
                confirmButtonAndroidVisibilityShowButtonVISIBLEViewGONE = ((modelShowButton) ? (View.VISIBLE) : (View.GONE));
                // read model.iconRes ?: 0
                modelIconRes1 = ViewDataBinding.safeUnbox(modelIconRes);
            // buttonTextNotNull decides whether the confirm button shows the model's text or the
            // fallback string chosen below.
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonTextNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read model.message is null or empty
                messageIsEmpty = ((message != null) ? message.length() : 0) == 0;
            // A null message has its length taken as 0, so both null and an empty message hide the
            // message view. Whitespace-only text still has a length, so the view stays visible for
            // it.
            if((dirtyFlags & 0x3L) != 0) {
                if(messageIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read model.message is empty ? View.GONE : View.VISIBLE
                messageTextVisibility = ((messageIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // The fallback is looked up from the confirm button's resources only when the model gives
        // no text. For example, a null model leaves buttonText null, so the label becomes the ok
        // string.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.buttonText, falling back to the "ok" string
                confirmButtonText = ((buttonTextNotNull) ? (buttonText) : (confirmButton.getResources().getString(StringIds.ok)));
        }
        // All six views are written on every pass in which bit 0x1 or 0x2 is set, and no single
        // property is bound on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null iconRes has already been unboxed to 0 before it reaches
            // setImageResourceId.
            ImageBindingsKt.setImageResourceId(this.dialogIcon, modelIconRes1);
            // The color int is converted to a drawable before it is set as the frame background.
            ViewBindingAdapter.setBackground(this.frameContainer, Converters.convertColorToDrawable(frameContainerBackgroundColor));
            TextBindingsKt.setHtmlText(this.titleText, title);
            this.messageText.setVisibility(messageTextVisibility);
            // The title and the message both go through the HTML text helper, not plain setText.
            TextBindingsKt.setHtmlText(this.messageText, message);
            this.progressBar.setVisibility(progressBarAndroidVisibilityShowProgressViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
            // Enabled follows showButton too, so a hidden button is also disabled.
            this.confirmButton.setEnabled(modelShowButton);
            this.confirmButton.setVisibility(confirmButtonAndroidVisibilityShowButtonVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the model ID is accepted. A value of the wrong type under that ID throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (app.res.BindingVariables.model == variableId) {
            setModel((ModalDialogUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
