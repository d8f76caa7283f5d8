/*
 * Abstract data binding for a code-login screen that holds two text views, a QR image, a keyboard
 * and a PIN view. Both inflate overloads load fragment_login_with_code through
 * ViewDataBinding.inflateInternal, which returns an instance of a concrete subclass that fills
 * these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import pl.draribex.mobile.tv.ui.KeyboardView;
import pl.draribex.mobile.tv.ui.gui.pin.PinView;

public abstract class LoginWithCodeBinding extends ViewDataBinding {
  public final AppCompatTextView codeHintText;
  public final AppCompatTextView codeLabelText;
  public final AppCompatImageView qrCode;
  public final KeyboardView keyboardView;
  public final PinView pinView;

  /**
   * Arguments run codeLabelText, codeHintText, keyboardView, pinView, qrCode, which is not field
   * order. The two text views share a type, so swapping them still compiles.
   */
  public LoginWithCodeBinding(Object obj, View view, int i, AppCompatTextView codeLabelText, AppCompatTextView codeHintText, KeyboardView keyboardView, PinView pinView, AppCompatImageView qrCode) {
    super(obj, view, i);
    this.codeLabelText = codeLabelText;
    this.codeHintText = codeHintText;
    this.keyboardView = keyboardView;
    this.pinView = pinView;
    this.qrCode = qrCode;
  }

  public static LoginWithCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWithCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
    return (LoginWithCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_login_with_code, viewGroup, attachToParent, bindingComponent);
  }
}
