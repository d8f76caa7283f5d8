/*
 * Wraps a layout whose root is itself the TvView, so there is one slot and no id map. There are no
 * variables and no observed fields, and executeBindings only clears the dirty mask. Callers use
 * tvView directly.
 */
package app.databinding;

import android.media.tv.TvView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TvViewBindingImpl extends TvViewBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP = null;

	public TvViewBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The single slot holds the root, which is the TvView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
	}

	public TvViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TvView) bindings[0]
		);
		this.mDirtyFlags = -1L;
		// The root's tag is cleared here, and setRootTag(root) then sets the root's tag for this
		// binding.
		this.tvView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The nonzero mask only marks the binding as pending until executeBindings clears it.
			mDirtyFlags = 0x1L;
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
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
