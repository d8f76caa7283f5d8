/*
 * Binds one ActionItem to a MaterialButton inside a ConstraintLayout that also holds a Flow
 * helper. setItem stores the item and sets bit 0x1, and invalidateAll sets 0x2. Either bit passes
 * the 0x3 mask, and executeBindings then builds the button text as the item's label, a space and
 * its subtitle and writes it to actionButton. No observable fields are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.epg2.ActionItem;
import app.res.BindingVariables;
import app.res.ResourceIds;
import adapters.TextBinding;

public class FlowButtonBindingImpl extends DetailOverviewSoonViewBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP;

	static {
		VIEW_ID_MAP = new SparseIntArray();
		// Only the Flow is resolved through this map, in slot 2; the button in slot 1 and the root
		// in slot 0 are found without it, and the constructor clears their tags.
		VIEW_ID_MAP.put(ResourceIds.flow, 2);
	}

	// views
	public final ConstraintLayout constraintRoot;

	public FlowButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Three slots: the root, the button and the Flow.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
	}

	public FlowButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (MaterialButton) bindings[1]
				, (Flow) bindings[2]
		);
		this.mDirtyFlags = -1L;
		this.actionButton.setTag(null);
		// The parent type has no field for the ConstraintLayout root, so it is stored here.
		this.constraintRoot = (ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
	public void setItem(ActionItem item) {
		this.item = item;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.item);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String subtitle = null;
		String label = null;
		String labelWithSpace = null;
		ActionItem item = this.item;
		String buttonText = null;

		// The text is built even when item is null. Example: label "Play" and subtitle "S1" give
		// "Play S1"; a null subtitle gives "Play null", and a null item gives "null null".
		if ((dirtyFlags & 0x3L) != 0) {
			// getLabel needs a Context and is given the root view's context.
			if (item != null) {
				// read item.subtitle
				subtitle = item.getSubtitle();
				// read item.getLabel(getRoot().getContext())
				label = item.getLabel(getRoot().getContext());
			}
			// read (item.getLabel(getRoot().getContext())) + (" ")
			labelWithSpace = (label) + (" ");
			// read ((item.getLabel(getRoot().getContext())) + (" ")) + (item.subtitle)
			buttonText = (labelWithSpace) + (subtitle);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// The built text is written on the same dirty bits that built it.
			TextBinding.setText(this.actionButton, buttonText);
		}
	}
	// dirty flag
	public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false.
        if (app.res.BindingVariables.item == variableId) {
            setItem((ActionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
