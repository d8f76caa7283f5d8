/*
 * Abstract binding for the modal_dialog layout. It exposes eight views as public fields: icon,
 * guideline, frame container, dialog root, title, message, progress bar and confirm button. It
 * also holds a ModalDialogUiModel variable that a subclass binds through setModel. The static
 * inflate helpers inflate modal_dialog and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel;

public abstract class ModalDialogBinding extends ViewDataBinding {
	// views
	public final AppCompatImageView dialogIcon;
	public final Guideline guideline;
	public final FrameLayout frameContainer;
	public final ConstraintLayout dialogRoot;
	public final AppCompatTextView titleText;
	public final AppCompatTextView messageText;
	public final ProgressBar progressBar;
	public final MaterialButton confirmButton;
	// variables
	public ModalDialogUiModel model;

	public ModalDialogBinding(Object bindingComponent, View root, int localFieldCount
			, AppCompatImageView dialogIcon
			, Guideline guideline
			, FrameLayout frameContainer
			, ConstraintLayout dialogRoot
			, AppCompatTextView titleText
			, AppCompatTextView messageText
			, ProgressBar progressBar
			, MaterialButton confirmButton
	) {
		// localFieldCount is passed through unchanged to ViewDataBinding.
		super(bindingComponent, root, localFieldCount);
		this.dialogIcon = dialogIcon;
		this.guideline = guideline;
		this.frameContainer = frameContainer;
		this.dialogRoot = dialogRoot;
		this.titleText = titleText;
		this.messageText = messageText;
		this.progressBar = progressBar;
		this.confirmButton = confirmButton;
	}

	// setters
	public abstract void setModel(ModalDialogUiModel model);

	public static ModalDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Falls back to the default DataBindingComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ModalDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast assumes the binding made for modal_dialog is of this type; attachToRoot decides
		// whether the inflated view is added to root.
		return (ModalDialogBinding) inflateInternal(inflater, LayoutIds.modal_dialog, root, attachToRoot, bindingComponent);
	}
}
