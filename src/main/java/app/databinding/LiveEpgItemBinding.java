/*
 * Abstract binding for the item_playback_live_epg layout: it holds an icon ImageView and a title
 * text view, plus a SidepanelItem variable whose setter a subclass must implement. The static
 * inflate helpers create the concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.gui.playback2.sidepanel.SidepanelItem;

public abstract class LiveEpgItemBinding extends ViewDataBinding {
	// views
	public final ImageView iconImage;
	public final AppCompatTextView titleText;
	// variables
	public SidepanelItem item;

	public LiveEpgItemBinding(Object bindingComponent, View root, int localFieldCount
			, ImageView iconImage
			, AppCompatTextView titleText
	) {
		super(bindingComponent, root, localFieldCount);
		this.iconImage = iconImage;
		this.titleText = titleText;
	}

	// setters
	public abstract void setItem(SidepanelItem item);

	public static LiveEpgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Falls back to the default DataBindingComponent from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LiveEpgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast assumes the binding made for item_playback_live_epg is of this type.
		return (LiveEpgItemBinding) inflateInternal(inflater, LayoutIds.item_playback_live_epg, root, attachToRoot, bindingComponent);
	}
}
