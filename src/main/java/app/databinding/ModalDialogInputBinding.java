/*
 * Abstract binding for a modal input dialog. It holds two EditText fields, confirm and cancel
 * buttons, an icon, title and message texts and a plain View separator, plus a ModalDialogUiModel
 * variable. There are no inflate helpers here, so instances come through a subclass constructor
 * such as ModalDialogInputBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel;

public abstract class ModalDialogInputBinding extends ViewDataBinding {
	// views
	public final MaterialButton cancelButton;
	public final MaterialButton confirmButton;
	public final AppCompatImageView iconView;
	public final EditText inputCurrent;
	public final EditText inputNew;
	public final AppCompatTextView titleText;
	public final AppCompatTextView messageText;
	/**
	 * Typed as a plain View, so any view class can fill this slot.
	 */
	public final View titleSeparator;
	// variables
	public ModalDialogUiModel model;

	public ModalDialogInputBinding(Object bindingComponent, View root, int localFieldCount
			, MaterialButton cancelButton
			, MaterialButton confirmButton
			, AppCompatImageView iconView
			, EditText inputCurrent
			, EditText inputNew
			, AppCompatTextView titleText
			, AppCompatTextView messageText
			, View titleSeparator
	) {
		// The views are stored exactly as given, so a subclass must pass them in this parameter
		// order.
		super(bindingComponent, root, localFieldCount);
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.iconView = iconView;
		this.inputCurrent = inputCurrent;
		this.inputNew = inputNew;
		this.titleText = titleText;
		this.messageText = messageText;
		this.titleSeparator = titleSeparator;
	}

	// setters
	public abstract void setModel(ModalDialogUiModel model);
}
