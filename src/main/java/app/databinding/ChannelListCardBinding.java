/*
 * Abstract holder for the seven views of the playback2_channel_list_card layout, exposed as public
 * final fields, plus static inflate helpers. A subclass hands in the views in constructor order,
 * and this class stores them as given. It declares no variables or setters, so callers fill the
 * card through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.gui.core.CarouselProgressBar;
import pl.draribex.mobile.tv.ui.gui.view.ShimmerImageView;

public abstract class ChannelListCardBinding extends ViewDataBinding {
	// views
	public final LinearLayoutCompat detailsBox;
	public final AppCompatImageView lockImage;
	public final ShimmerImageView logoImage;
	public final AppCompatTextView programmeText;
	public final AppCompatTextView titleText;
	public final CarouselProgressBar liveProgressBar;
	public final ConstraintLayout rootLayout;

	public ChannelListCardBinding(Object bindingComponent, View root, int localFieldCount
			, LinearLayoutCompat detailsBox
			, AppCompatImageView lockImage
			, ShimmerImageView logoImage
			, AppCompatTextView programmeText
			, AppCompatTextView titleText
			, CarouselProgressBar liveProgressBar
			, ConstraintLayout rootLayout
	) {
		// localFieldCount goes straight to ViewDataBinding; the channel card subclass passes 0.
		super(bindingComponent, root, localFieldCount);
		this.detailsBox = detailsBox;
		this.lockImage = lockImage;
		this.logoImage = logoImage;
		this.programmeText = programmeText;
		this.titleText = titleText;
		this.liveProgressBar = liveProgressBar;
		this.rootLayout = rootLayout;
	}

	/**
	 * Uses the default DataBindingComponent from DataBindingUtil, so callers need not supply one.
	 */
	public static ChannelListCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ChannelListCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// inflateInternal inflates the channel card layout and attaches it to root only when
		// attachToRoot is true. The cast holds only when the binding made for that layout is of
		// this type.
		return (ChannelListCardBinding) inflateInternal(inflater, LayoutIds.playback2_channel_list_card, root, attachToRoot, bindingComponent);
	}
}
