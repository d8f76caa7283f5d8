/*
 * Concrete diagnostic item binding: the key and value text views are found by id into slots 1 and
 * 2, and the ConstraintLayout root comes from slot 0. The two text views go to
 * DiagnosticItemBinding and the root is kept here. No data is bound, since executeBindings only
 * clears the mask and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class DiagnosticItemBindingImpl extends DiagnosticItemBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP;

	static {
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(ResourceIds.keyText, 1);
		VIEW_ID_MAP.put(ResourceIds.valueText, 2);
	}

	// views
	public final ConstraintLayout rootLayout;

	public DiagnosticItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Three slots: the root plus the two mapped text views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
	}

	public DiagnosticItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (AppCompatTextView) bindings[1]
				, (AppCompatTextView) bindings[2]
		);
		this.mDirtyFlags = -1L;
		// The parent type has no root field, so the ConstraintLayout is kept in this class.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single bit is enough because nothing is bound; it only marks the binding as
			// pending until executeBindings runs.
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
        // No id is accepted.
        boolean variableSet = false;
        return variableSet;
    }
}
