/*
 * Builds the input dialog binding from nine view slots and binds the ModalDialogUiModel's title
 * and message through setHtmlText. setModel stores the model and sets bit 0x1, and invalidateAll
 * sets 0x2. On either bit, executeBindings reads both strings and writes them to titleText and
 * messageText. The inputs, buttons, icon and separator get no data here; callers reach them
 * through the public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.BindingVariables;
import app.res.ResourceIds;
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

public class ModalDialogInputBindingImpl extends ModalDialogInputBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP;

	static {
		// The six mapped ids fill slots 3 to 8. Slots 0 (the ScrollView root), 1 (message) and 2
		// (title) are not in the map, and the constructor clears their tags.
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(ResourceIds.modalDialogIcon, 3);
		VIEW_ID_MAP.put(ResourceIds.modalDialogTitleSeparator, 4);
		VIEW_ID_MAP.put(ResourceIds.modalDialogInputCurrent, 5);
		VIEW_ID_MAP.put(ResourceIds.modalDialogInputNew, 6);
		VIEW_ID_MAP.put(ResourceIds.modalDialogConfirmBtn, 7);
		VIEW_ID_MAP.put(ResourceIds.modalDialogCancelBtn, 8);
	}

	// views
	public final ScrollView rootScroll;

	public ModalDialogInputBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Nine slots: the three unmapped views plus the six mapped ones.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
	}

	public ModalDialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are reordered to the parent's order: cancel 8, confirm 7, icon 3, current input 5,
		// new input 6, title 2, message 1 and separator 4.
		super(bindingComponent, root, 0
				, (MaterialButton) bindings[8]
				, (MaterialButton) bindings[7]
				, (AppCompatImageView) bindings[3]
				, (EditText) bindings[5]
				, (EditText) bindings[6]
				, (AppCompatTextView) bindings[2]
				, (AppCompatTextView) bindings[1]
				, (View) bindings[4]
		);
		this.mDirtyFlags = -1L;
		// The parent type has no root field, so the ScrollView is kept here.
		this.rootScroll = (ScrollView) bindings[0];
		this.rootScroll.setTag(null);
		this.titleText.setTag(null);
		this.messageText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 lies inside the 0x3 mask, so a full invalidation rewrites both texts.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public void setModel(ModalDialogUiModel model) {
		this.model = model;
		synchronized (this) {
			// Bit 0x1 passes the 0x3 checks, so a new model rewrites title and message on the next
			// pass.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.model);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String modelMessage = null;
		String modelTitle = null;
		ModalDialogUiModel model = this.model;

		// A null model leaves both strings null, and those nulls are still passed to setHtmlText
		// below.
		if ((dirtyFlags & 0x3L) != 0) {
			if (model != null) {
				// read model.message
				modelMessage = model.getMessage();
				// read model.title
				modelTitle = model.getTitle();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextBindingsKt.setHtmlText(this.titleText, modelTitle);
			TextBindingsKt.setHtmlText(this.messageText, modelMessage);
		}
	}
	// dirty flag
	public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false.
        if (app.res.BindingVariables.model == variableId) {
            setModel((ModalDialogUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
