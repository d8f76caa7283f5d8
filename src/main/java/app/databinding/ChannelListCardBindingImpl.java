/*
 * Concrete channel card binding: a static map turns six resource ids into view slots, and the
 * resolved views are handed to ChannelListCardBinding. No data is bound. executeBindings only
 * clears the dirty mask and setVariable accepts no id, so the card's views are set by callers
 * through the public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import pl.draribex.mobile.tv.ui.gui.core.CarouselProgressBar;
import pl.draribex.mobile.tv.ui.gui.view.ShimmerImageView;

public class ChannelListCardBindingImpl extends ChannelListCardBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP;

	static {
		// Each id maps to a slot from 1 to 6; slot 0 is the root, which gets no map entry.
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(ResourceIds.channelLogo, 1);
		VIEW_ID_MAP.put(ResourceIds.channelLockImageView, 2);
		VIEW_ID_MAP.put(ResourceIds.channelDetailsBox, 3);
		VIEW_ID_MAP.put(ResourceIds.channelTitle, 4);
		VIEW_ID_MAP.put(ResourceIds.channelProgramme, 5);
		VIEW_ID_MAP.put(ResourceIds.liveProgressBar, 6);
	}

	public ChannelListCardBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Seven slots: the six mapped views plus the root.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
	}

	public ChannelListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are reordered to the parent's constructor order: 3 details box, 2 lock image, 1
		// logo, 5 programme, 4 title, 6 progress bar and 0 root.
		super(bindingComponent, root, 0
				, (LinearLayoutCompat) bindings[3]
				, (AppCompatImageView) bindings[2]
				, (ShimmerImageView) bindings[1]
				, (AppCompatTextView) bindings[5]
				, (AppCompatTextView) bindings[4]
				, (CarouselProgressBar) bindings[6]
				, (ConstraintLayout) bindings[0]
		);
		this.mDirtyFlags = -1L;
		// Only the root's tag is cleared; the children are resolved through VIEW_ID_MAP instead.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// No bit is read anywhere; a nonzero mask only makes hasPendingBindings report true
			// until executeBindings clears it.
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
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so setVariable on this binding never changes anything.
        boolean variableSet = false;
        return variableSet;
    }
}
