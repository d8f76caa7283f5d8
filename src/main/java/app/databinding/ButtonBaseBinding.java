/*
 * Holds the one MaterialButton of a data-binding layout, passed in by a subclass constructor and
 * kept final beside the ViewDataBinding state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
