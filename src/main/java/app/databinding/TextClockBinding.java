package app.databinding;

import android.view.View;
import android.widget.TextClock;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder that exposes the layout's TextClock as a public final field supplied by a
 * subclass.
 */
public abstract class TextClockBinding extends ViewDataBinding {
	// views
	public final TextClock clock;

	public TextClockBinding(Object bindingComponent, View root, int localFieldCount
			, TextClock clock
	) {
		super(bindingComponent, root, localFieldCount);
		this.clock = clock;
	}
}
