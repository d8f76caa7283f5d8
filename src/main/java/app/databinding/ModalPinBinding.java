/*
 * Abstract data binding for a PIN modal with two Material buttons, a logo, title, message and
 * error texts, a PinView and a ModalDialogUiModel slot. inflate loads modal_pin through
 * ViewDataBinding.inflateInternal and casts the result. The model arrives through the abstract
 * setModel, which the concrete binding implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel;
import pl.draribex.mobile.tv.ui.gui.pin.PinView;

public abstract class ModalPinBinding extends ViewDataBinding {
  public final MaterialButton cancelButton;
  public final MaterialButton confirmButton;
  public final AppCompatImageView pinLogo;
  public final AppCompatTextView pinTitle;
  public final AppCompatTextView modalDialogMessagePin;
  public final AppCompatTextView pinErrorText;
  public final PinView pinView;
  /**
   * The constructor does not set this field, so it starts null.
   */
  public ModalDialogUiModel uiModel;

  /**
   * cancelButton and confirmButton share a type, as do the three text views after pinLogo, so only
   * argument position keeps them apart.
   */
  public ModalPinBinding(Object obj, View view, int i, MaterialButton cancelButton, MaterialButton confirmButton, AppCompatImageView pinLogo, AppCompatTextView pinTitle, AppCompatTextView modalDialogMessagePin, AppCompatTextView pinErrorText, PinView pinView) {
    super(obj, view, i);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.pinLogo = pinLogo;
    this.pinTitle = pinTitle;
    this.modalDialogMessagePin = modalDialogMessagePin;
    this.pinErrorText = pinErrorText;
    this.pinView = pinView;
  }

  public static ModalPinBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalPinBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
    return (ModalPinBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.modal_pin, viewGroup, attachToParent, bindingComponent);
  }

  /**
   * The only model entry point declared here, and the concrete subclass decides how the model is
   * stored and applied.
   */
  public abstract void setModel(ModalDialogUiModel modalDialogUiModel);
}
