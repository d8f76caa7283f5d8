/*
 * Abstract binding for the item_diagnostic layout, holding a key text view and a value text view
 * as public fields and providing inflate helpers. It declares no variables, so callers set both
 * texts directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class DiagnosticItemBinding extends ViewDataBinding {
	// views
	public final AppCompatTextView keyText;
	public final AppCompatTextView valueText;

	public DiagnosticItemBinding(Object bindingComponent, View root, int localFieldCount
			, AppCompatTextView keyText
			, AppCompatTextView valueText
	) {
		super(bindingComponent, root, localFieldCount);
		this.keyText = keyText;
		this.valueText = valueText;
	}

	public static DiagnosticItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Falls back to the default DataBindingComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DiagnosticItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast assumes the binding made for item_diagnostic is of this type.
		return (DiagnosticItemBinding) inflateInternal(inflater, LayoutIds.item_diagnostic, root, attachToRoot, bindingComponent);
	}
}
