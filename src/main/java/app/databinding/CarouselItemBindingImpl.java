/*
 * Fills a card layout from a ProgramItem. setCardItem stores the item and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. On either bit, executeBindings reads the item's image URI, title,
 * subtitle, description, age rating and duration and writes them to five views. No observable
 * fields are registered, so the card refreshes only when an item is set or the binding is
 * invalidated. A null item leaves text and image values null and numbers 0, and those defaults are
 * still written to the views.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import adapters.TextBinding;
import pl.draribex.mobile.tv.ui.gui.core.CarouselProgressBar;
import pl.draribex.mobile.tv.ui.model.ProgramItem;
import pl.draribex.mobile.tv.utils.binding.ViewBindingsKt;
import pl.galverex.androidtv.catalog.utils.binding.ImageBindingsKt;

public class CarouselItemBindingImpl extends MainSectionItemCardBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	public static final SparseIntArray VIEW_ID_MAP = null;
	// views
	public final AppCompatTextView titleView;

	public CarouselItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Six slots: 0 is the RelativeLayout container, 1 the poster, 2 the progress bar, 3 the
		// subtitle, 4 the title and 5 the extra titleView held only by this class.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
	}

	public CarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means nothing observable is tracked, which is why onFieldChange
		// has no cases.
		super(bindingComponent, root, 0
				, (AppCompatImageView) bindings[1]
				, (AppCompatTextView) bindings[4]
				, (RelativeLayout) bindings[0]
				, (CarouselProgressBar) bindings[2]
				, (AppCompatTextView) bindings[3]
		);
		this.mDirtyFlags = -1L;
		this.poster.setTag(null);
		// The parent type has no field for slot 5, so it is kept here; this view is given the
		// item's description, not its title.
		this.titleView = (AppCompatTextView) bindings[5];
		this.titleView.setTag(null);
		this.title.setTag(null);
		this.container.setTag(null);
		this.progressBar.setTag(null);
		this.subtitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 falls inside the 0x3 mask used by executeBindings, so a full invalidation
			// rewrites every view.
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
	public void setCardItem(ProgramItem cardItem) {
		this.cardItem = cardItem;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.cardItem);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int ageRating = 0;
		int duration = 0;
		String description = null;
		String cardTitle = null;
		String cardSubtitle = null;
		Uri imageUri = null;
		ProgramItem cardItem = this.cardItem;

		// 0x3 covers a new item (0x1) and a full invalidation (0x2); the read block and the write
		// block below use the same mask, so they run together.
		if ((dirtyFlags & 0x3L) != 0) {
			// The description is read with getDescription(true), and the same value feeds
			// titleView below.
			if (cardItem != null) {
				// read cardItem.ageRating
				ageRating = cardItem.getAgeRating();
				// read cardItem.getDescription(true)
				description = cardItem.getDescription(true);
				// read cardItem.title
				cardTitle = cardItem.getTitle();
				// read cardItem.imageUri
				imageUri = cardItem.getImageUri();
				// read cardItem.duration
				duration = cardItem.getDuration();
				// read cardItem.subtitle
				cardSubtitle = cardItem.getSubtitle();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Only the URI changes from item to item; the other three arguments are fixed at null,
			// 0 and null.
			ImageBindingsKt.bindImageWithScale(this.poster, imageUri, null, 0, null);
			TextBinding.setText(this.titleView, description);
			TextBinding.setText(this.title, cardTitle);
			// Age rating and duration are the two numbers given to bindProgress, and both are 0
			// when the item is null.
			ViewBindingsKt.bindProgress(this.progressBar, ageRating, duration);
			TextBinding.setText(this.subtitle, cardSubtitle);
		}
	}
	// dirty flag
	public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the cardItem id is accepted; any other id returns false.
        if (app.res.BindingVariables.cardItem == variableId) {
            setCardItem((ProgramItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
