package app.databinding;

import android.media.tv.TvView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a layout whose only view is an android.media.tv.TvView, exposed as a public
 * final field.
 */
public abstract class TvViewBinding extends ViewDataBinding {
	// views
	public final TvView tvView;

	public TvViewBinding(Object bindingComponent, View root, int localFieldCount
			, TvView tvView
	) {
		super(bindingComponent, root, localFieldCount);
		this.tvView = tvView;
	}
}
