/*
 * Writes the title field inherited from TitleTextBinding into a single AppCompatTextView, which is
 * also the root view. setVariable accepts no id and no setter here sets bit 0x1. Inside this
 * class, only invalidateAll (bit 0x2) causes executeBindings to copy the current title into the
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBinding;

public class SingleTextBindingImpl extends TitleTextBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP = null;

	public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot, the text view itself, with no includes and no id map.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
	}

	public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (AppCompatTextView) bindings[0]
		);
		this.mDirtyFlags = -1L;
		this.titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 passes the 0x3 check in executeBindings, which is how a full invalidation pushes
			// the current title.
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
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// title is read outside the lock, so the view gets whatever value it holds at that moment;
		// null is passed through as is.
		String titleValue = this.title;

		if ((dirtyFlags & 0x3L) != 0) {
			TextBinding.setText(this.titleView, titleValue);
		}
	}
	// dirty flag
	public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so title cannot be set through setVariable.
        boolean variableSet = false;
        return variableSet;
    }
}
