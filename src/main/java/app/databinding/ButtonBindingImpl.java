/*
 * Binds one MaterialButton to a SeasonUiModel. setSeason stores the model and marks it dirty, and
 * a later executeBindings writes the season title into the button text. The same pass calls
 * setActivatedIfEqual with the value of the season's observable titleFlag and the season id.
 * Pending work is a bit mask in mDirtyFlags: 0x1 means the ObservableInt changed, 0x2 means a new
 * season was set, and 0x4 means a full invalidation. executeBindings copies and clears the mask in
 * one locked step, so a change that arrives while binding runs is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.BindingVariables;
import adapters.TextBinding;
import pl.draribex.mobile.tv.ui.model.SeasonUiModel;
import pl.draribex.mobile.tv.utils.binding.TextBindingsKt;

public class ButtonBindingImpl extends SimpleSeasonItemBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP = null;

	public ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a single slot, with no includes and no id map; the other constructor
		// casts that slot, bindings[0], to the button.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
	}

	public ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves observed-field id 0, which executeBindings fills with
		// updateRegistration(0, titleFlag).
		super(bindingComponent, root, 1
				, (MaterialButton) bindings[0]
		);
		// The -1L is replaced at once by invalidateAll, which sets only bit 0x4.
		this.mDirtyFlags = -1L;
		this.button.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 lies inside both the 0x7 and 0x6 masks, so a full invalidation reruns both the
			// text binding and the activated binding.
			mDirtyFlags = 0x4L;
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
			case 0:
			// Id 0 is the titleFlag registration; any other local id reports no change.
			return onChangeObservable((ObservableInt) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeObservable(ObservableInt observable, int fieldId) {
		// Only the catch-all property id sets bit 0x1 and returns true; any other property id
		// returns false and leaves the mask untouched.
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setSeason(SeasonUiModel season) {
		this.season = season;
		synchronized (this) {
			// Bit 0x2 passes both the 0x7 and 0x6 checks, so a new season refreshes the title and
			// the activated state.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingVariables.season);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableInt titleFlag = null;
		String seasonTitle = null;
		int titleFlagValue = 0;
		SeasonUiModel season = this.season;
		int isSelectedSeasonId1 = 0;

		// Example: after only a titleFlag change, dirtyFlags is 0x1, so this block runs, but 0x1 &
		// 0x6 is 0 and the title read below is skipped.
		if ((dirtyFlags & 0x7L) != 0) {
			if (season != null) {
				// read season.titleFlag
				titleFlag = season.getTitleFlag();
				// read season.id
				isSelectedSeasonId1 = season.getId();
			}
			// Registration is redone on every pass that reaches here, so the listener follows the
			// current season's titleFlag; with a null season, titleFlag stays null and null is
			// registered.
			updateRegistration(0, titleFlag);

			if (titleFlag != null) {
				// read season.titleFlag.get()
				titleFlagValue = titleFlag.get();
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
				if (season != null) {
					// read season.title
					seasonTitle = season.getTitle();
				}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextBinding.setText(this.button, seasonTitle);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// With a null season or a null flag, the values passed stay at their defaults of 0.
			TextBindingsKt.setActivatedIfEqual(this.button, titleFlagValue, isSelectedSeasonId1);
		}
	}
	// dirty flag
	public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the season id is accepted; every other id returns false and changes nothing.
        if (app.res.BindingVariables.season == variableId) {
            setSeason((SeasonUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
