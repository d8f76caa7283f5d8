/*
 * Finds the TextClock by resource id into slot 1 and keeps the LinearLayout root from slot 0. No
 * data is bound. The TextClock widget updates its own text, and executeBindings only clears the
 * dirty mask. setVariable rejects every id, so the clock is reached only through the public field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class TextClockBindingImpl extends TextClockBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP;

	static {
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(ResourceIds.textClock, 1);
	}

	// views
	public final LinearLayout rootLayout;

	public TextClockBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Two slots: the root and the mapped clock.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
	}

	public TextClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextClock) bindings[1]
		);
		this.mDirtyFlags = -1L;
		// The parent type has no root field, so the LinearLayout is kept here.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single bit is set because there is nothing to bind; it only keeps
			// hasPendingBindings true until the next executeBindings.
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
